/*
 * Lets the user type a link and opens it in Online, passing the text as the LottieUrl extra. On
 * creation it obtains an ad object through AdsHelper and loads it. It then checks the network
 * permission and connectivity, and enables the load button only when a network is connected. A
 * repeated gate reads a Base64-encoded decimal count from the SharedPref preferences under
 * xdydarkmode, and calls uf.b() on the ad object when uf.a() is true and the count is below 3000.
 * The gate runs in onStart, on every user interaction, on each button click and on back.
 */
package com.beldatra.jsonplayer.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.support.ads.common.AdsHelper;

import com.beldatra.jsonplayer.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import d.d.b.a.a.d_2;
import d.d.b.a.a.y.b_2;
import d.d.b.a.a.y.c_2;
import d.d.b.a.f.a.rf;
import d.d.b.a.f.a.uf;

/**
 * Implements c_2, and after each new ad object is obtained this activity passes itself to uf.a as
 * that listener.
 */
public class Link extends AppCompatActivity implements c_2 {

    /* URL TextInput */
    public TextInputEditText linkInput;

    /* FloatingActionButton--Back */
    public FloatingActionButton floatingActionButton;

    /* Button_how */
    public Button howButton;

    /* Admob ad */
    public b_2 interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);
        /* Admob Init */
        AdsHelper.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        // D and U replace this field with a fresh instance from AdsHelper and load it as here.
        interstitialAd = AdsHelper.getAdInstance(this);
        ((uf) interstitialAd).a(this);
        ((uf) interstitialAd).a("ca-app-pub-0000000000000000/0000000000",new d_2.a().a().a);

        /* Find FAB */
        floatingActionButton = findViewById(R.id.fab);
        howButton = findViewById(R.id.how);
        linkInput = findViewById(R.id.link);

        /* Check Network Usage Permission */
        if(
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
            /* Request Network State Permission */
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_NETWORK_STATE},1);
        }
        else
        {
            // Runs only when ACCESS_NETWORK_STATE is already granted. When the permission has to
            // be requested instead, no snackbar is shown and howButton keeps the enabled state the
            // layout gives it.
            ConnectivityManager connectivityManager =
                    ((ConnectivityManager) getApplicationContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE));
            // getActiveNetworkInfo can return null when no network is active, and the check below
            // treats that the same as not connected.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = false;
            if (networkInfo != null && networkInfo.isConnected()) {
                isConnected = true;
            }
            if (isConnected) {
                Snackbar
                        .make(findViewById(R.id.onlinelay), "Connected", BaseTransientBottomBar.LENGTH_SHORT)
                        .show();
                howButton.setEnabled(true);
            } else {
                // The offline snackbar is indefinite, so it stays until it is dismissed or
                // replaced. howButton is disabled so Online cannot be started from this button
                // while offline.
                Snackbar
                        .make(findViewById(R.id.onlinelay), "No connection, please enable data connection", BaseTransientBottomBar.LENGTH_INDEFINITE)
                        .show();
                howButton.setEnabled(false);
            }
        }

        // The ad gate runs before MainActivity starts, and this activity is not finished here,
        // unlike in onBackPressed.
        floatingActionButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        /* Show Ad Check */
                        SharedPreferences prefs = getSharedPreferences("SharedPref", 0);
                        // A missing key skips the gate entirely. A stored value must be Base64 of
                        // a decimal integer; for example "MTI=" decodes to "12". Invalid Base64
                        // makes Base64.decode throw IllegalArgumentException, and non-numeric text
                        // makes Integer.valueOf throw NumberFormatException.
                        String shadok = prefs.getString("xdydarkmode", null);
                        if (shadok != null) {
                            byte[] text = Base64.decode(shadok, Base64.DEFAULT);
                            if (text != null) {
                                String shadokar = new String(text);
                                Integer shadowisdead = Integer.valueOf(shadokar);
                                // For example, a decoded 12 is below 3000, so uf.b() is called if
                                // uf.a() returns true. A decoded 3000 or more never reaches
                                // uf.b().
                                if (((uf) interstitialAd).a() && shadowisdead < 3000) {
                                    ((uf) interstitialAd).b();
                                }
                            }
                        }

                        /* Intent to start main activity*/
                        Intent intent = new Intent(Link.this, MainActivity.class);
                        Link.this.startActivity(intent);
                        Link.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                }
        );

        // Empty input only shows a toast. Any non-empty text, with or without a scheme, is passed
        // on as typed.
        howButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        /* Empty Input Check */
                        if(linkInput.getText().toString().isEmpty()){
                            Toast.makeText(Link.this, "Please put a viable link...", Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            /* Intent to live JSON loader  */
                            Intent intent = new Intent(Link.this, Online.class);
                            // The text travels to Online under the extra key LottieUrl.
                            intent.putExtra("LottieUrl", linkInput.getText().toString());
                            Link.this.startActivity(intent);
                        }


                        /* Show Ad Check */
                            SharedPreferences prefs = getSharedPreferences("SharedPref", 0);
                            // The gate runs after the empty check whether or not Online was
                            // started, so a click that only shows the toast can still reach
                            // uf.b().
                            String shadok = prefs.getString("xdydarkmode", null);
                            if (shadok != null) {
                                byte[] text = Base64.decode(shadok, Base64.DEFAULT);
                                 if (text != null) {
                                    String shadokar = new String(text);
                                    Integer shadowisdead = Integer.valueOf(shadokar);
                                    if (((uf) interstitialAd).a() && shadowisdead < 3000) {
                                        ((uf) interstitialAd).b();
                                    }
                            }
                        }

                    }
                }
        );
    }

    @Override
    public void a(rf rewardItem) {
        // Converts the reward value to a string and discards it, so this callback keeps nothing
        // from rewardItem.
        String.valueOf(rewardItem.a());
    }

    @Override
    public void Y() {
        // Y shows a thank-you toast. Apart from D and U, it is the only c_2 callback here with a
        // visible effect.
        Toast.makeText(this, "Thank you", Toast.LENGTH_SHORT).show();
    }

    /**
     * c, B, X and d0 have empty bodies, so those events are ignored.
     */
    @Override
    public void c(int i){}

    @Override
    public void B(){}

    @Override
    public void X(){}

    @Override
    public void d0(){}

    @Override
    public void onStart(){
        // onStart runs after onCreate, so interstitialAd is already set when this gate first runs.
        // The gate runs again each time the activity becomes visible.
        super.onStart();

        /* Show Ad Check */
        SharedPreferences prefs = getSharedPreferences("SharedPref", 0);
        String shadok = prefs.getString("xdydarkmode", null);
        if(shadok != null) {
            byte[] text = Base64.decode(shadok, Base64.DEFAULT);
            if(text != null) {
                String shadokar = new String(text);
                Integer shadowisdead = Integer.valueOf(shadokar);
                if(((uf) interstitialAd).a() && shadowisdead < 3000){
                    ((uf) interstitialAd).b();
                }
            }
        }


    }

    @Override
    public void onUserInteraction()
    {
        // The framework calls onUserInteraction for touch, key and trackball events on this
        // activity, so this gate can run many times while the screen is open.
        super.onUserInteraction();

        /* Show Ad Check */
        SharedPreferences prefs = getSharedPreferences("SharedPref", 0);
        String shadok = prefs.getString("xdydarkmode", null);
        if(shadok != null) {
            byte[] text = Base64.decode(shadok, Base64.DEFAULT);
            if(text != null) {
                String shadokar = new String(text);
                Integer shadowisdead = Integer.valueOf(shadokar);
                if(((uf) interstitialAd).a() && shadowisdead < 3000){
                    ((uf) interstitialAd).b();
                }
            }
        }
    }

    @Override
    public void D()
    {
        // The listener is registered again on the new object, because it replaces the object that
        // onCreate set up.
        interstitialAd = AdsHelper.getAdInstance(this);
        ((uf) interstitialAd).a(this);
        ((uf) interstitialAd).a("ca-app-pub-0000000000000000/0000000000",new d_2.a().a().a);
    }

    @Override
    public void U()
    {
        // Same as D, so either callback leaves interstitialAd pointing at a newly obtained object
        // whose load has been requested.
        interstitialAd = AdsHelper.getAdInstance(this);
        ((uf) interstitialAd).a(this);
        ((uf) interstitialAd).a("ca-app-pub-0000000000000000/0000000000",new d_2.a().a().a);
    }

    @Override
    public void onBackPressed()
    {
        // Back starts MainActivity and finishes this activity.
        BackPressHandler.handle();

        /* Intent  */
        Intent intent = new Intent(Link.this, MainActivity.class);
        Link.this.startActivity(intent);
        // finish follows startActivity, so MainActivity is left on top. The ad gate below still
        // runs afterwards, while this activity is finishing.
        finish();

        /* Animation */
        Link.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        /* Show Ad Check */
        SharedPreferences prefs = getSharedPreferences("SharedPref", 0);
        // The gate acts on whatever object interstitialAd holds at the moment Back is pressed.
        String shadok = prefs.getString("xdydarkmode", null);
        if(shadok != null) {
            byte[] text = Base64.decode(shadok, Base64.DEFAULT);
            if(text != null) {
                String shadokar = new String(text);
                Integer shadowisdead = Integer.valueOf(shadokar);
                if(((uf) interstitialAd).a() && shadowisdead < 3000){
                    ((uf) interstitialAd).b();
                }
            }
        }
    }

}
