package com.beldatra.jsonplayer.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.beldatra.jsonplayer.R;

public class Howtouse extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The flag is stored as the string "false", not a boolean, so readers must use getString;
        // getBoolean on this key throws ClassCastException.
        SharedPreferences prefer = getSharedPreferences("Bool", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefer.edit();
        editor.putString("boolhow", "false");
        editor.apply();
        editor.commit();
    }
}
