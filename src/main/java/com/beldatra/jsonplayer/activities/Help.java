/*
 * Shows a full-screen help screen with one button that opens an email composer. Clicking the
 * button fires an ACTION_VIEW intent with a mailto URI that carries a preset subject and body, so
 * an installed app that handles mailto links takes over.
 */
package com.beldatra.jsonplayer.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.beldatra.jsonplayer.R;

public class Help extends AppCompatActivity {

    public Button sendMailButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // The full-screen flag is set after setContentView and hides the status bar for this
        // window only.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sendMailButton = findViewById(R.id.sendmail);
        sendMailButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The subject and body are appended as mailto query parameters after the
                        // address, with "&" separating them.
                        Uri data = Uri.parse("mailto:support@mail.example?subject=" + "Troubleshoot" + "&body=" + "Please Input Complaint:");
                        intent.setData(data);
                        startActivity(intent);
                    }
                }
        );
    }
}
