/*
 * Plays a Lottie animation loaded from a URL passed in the launching intent, with play and pause,
 * looping, fullscreen, a colour picker panel and a persisted show/hide flag. onCreate checks the
 * URL, starts loading and playback, and posts a sync loop only when the URL parses. It then posts
 * a countdown step whenever the seek bar starts at 99 or less, and the play and pause buttons add
 * and remove that step through the countdown field. savedProgress carries the position from pause
 * to play. Start, back, cancel and every user interaction read a Base64-encoded integer from
 * "SharedPref" and call interstitialAd.b() when it is below 3000 and interstitialAd.a() is true.
 */
package com.beldatra.jsonplayer.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.beldatra.jsonplayer.R;
import com.skydoves.colorpickerview.ColorPickerView;

import app.search.OnlineSyncLoop;
import app.search.OnlineSeekColorListener;
import app.search.OnlinePaletteListener;
import app.search.OnlineCountdownTask;
import app.support.ads.common.AdsHelper;
import d.d.b.a.a.d_2;
import d.d.b.a.a.y.c_2;
import d.d.b.a.f.a.rf;
import d.d.b.a.f.a.uf;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The activity is its own c_2 listener for the ad object; the overrides after onCreate are those
 * callbacks.
 */
public class Online extends AppCompatActivity implements c_2  {


    /**
     * Created in onCreate before the URL is checked, so the countdown can still be posted when the
     * URL is rejected.
     */
    public Handler handler;

    /**
     * Buttons come in visible/invisible pairs as in onCreate, plus downloadButton, which only
     * shows a toast.
     */
    public ImageButton playButton, pauseButton, loopButton, loopStopButton,  fullscreenButton, exitButton, colorPickerButton, cancelButton, downloadButton, visibilityButton;

    public LottieAnimationView animationView;

    public ColorPickerView colorPickerView;

    /**
     * Set to 0 in onCreate before the countdown first runs.
     */
    public int timeSeconds;

    // The countdown step that is waiting on the handler; pause takes it off and play posts it again.
    public Runnable countdown;

    // Variable to store the current progress value
    public Float savedProgress = null;
    /**
     * Never assigned here, so it holds Java's default 0.
     */
    public int timeMinutes;

    public RelativeLayout colorLayout, boolToggleLayout, visibilityLayout;
    public RelativeLayout backLayout;

    public TextView pausedText, timeText;

    public EditText hexInput;

    /**
     * Cast to uf at every use, so a non-uf instance from AdsHelper throws ClassCastException at
     * the first call.
     */
    public d.d.b.a.a.y.b_2 interstitialAd;


    /**
     * Read once in onCreate, straight after inflation, to decide whether the countdown is posted.
     */
    public SeekBar progressSeekBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_online);

        AdsHelper.initialize(this, "YOUR_ADMOB_APP_ID");

        // As in onCreate elsewhere, this activity is passed as listener before the load request is
        // made.
        interstitialAd = AdsHelper.getAdInstance(this);
        ((uf) interstitialAd).a(this);
        d_2 adRequest = new d_2.a().a();
        ((uf) interstitialAd).a("YOUR_REWARDED_AD_UNIT_ID", adRequest.a);



        this.timeSeconds = 0;
        this.backLayout = findViewById(R.id.back);
        this.animationView = findViewById(R.id.validator);
        this.playButton = findViewById(R.id.play);
        this.pauseButton = findViewById(R.id.pause);
        this.loopButton = findViewById(R.id.loop);
        this.colorPickerView = findViewById(R.id.colorPickerView);
        this.visibilityButton = findViewById(R.id.visibility);
        this.colorLayout = findViewById(R.id.cololayout);
        this.hexInput = findViewById(R.id.hex);
        this.loopStopButton = findViewById(R.id.loopstop);
        this.fullscreenButton = findViewById(R.id.full);
        this.exitButton = findViewById(R.id.exit);
        this.colorPickerButton = findViewById(R.id.colorpicker);
        this.cancelButton = findViewById(R.id.cancel);
        this.downloadButton = findViewById(R.id.download);
        this.timeText = findViewById(R.id.time);
        this.boolToggleLayout = findViewById(R.id.disappear);
        this.visibilityLayout = findViewById(R.id.vanish);
        this.pausedText = findViewById(R.id.paused);
        this.progressSeekBar = findViewById(R.id.sneekBar);
        // Starts in the playing state: pause and loopStop show, play and loop are hidden.
        pauseButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.INVISIBLE);
        loopButton.setVisibility(View.INVISIBLE);
        loopStopButton.setVisibility(View.VISIBLE);



        Bundle extras = getIntent().getExtras();
        // With assertions off, a missing "LottieUrl" extra reaches new URL(null), which throws
        // MalformedURLException and shows the invalid-link toast.
        assert extras != null;
        String lottieUrl = extras.getString("LottieUrl");

        assert lottieUrl != null;

        handler = new Handler();
        try {
                // Constructing the URL only checks its syntax. Text such as "abc" fails here,
                // while a well-formed link to a non-Lottie file gets past it and is reported by
                // the failure listener.
                URL url = new URL(lottieUrl);
                // A link that gives no Lottie JSON is reported like a malformed one.
                animationView.setFailureListener(new LottieListener<Throwable>() {
                    @Override
                    public void onResult(Throwable result) {
                        Toast.makeText(Online.this, "Invalid link", Toast.LENGTH_SHORT).show();
                    }
                });
                // Lottie fetches and parses the URL itself; the URL text also serves as its cache
                // key.
                animationView.setAnimationFromUrl(lottieUrl, lottieUrl);
                animationView.playAnimation();
                // The sync loop is posted only when the URL parses; the countdown below is posted
                // either way.
                handler.postDelayed(new OnlineSyncLoop(this), 1);
            }catch (
                    MalformedURLException connection) {

                Toast.makeText(this, "Invalid link",Toast.LENGTH_SHORT).show();// then the connection is invalid

            }
                catch (IOException e) {

                    e.printStackTrace();
                }



        // At the initial progress of 0 the countdown is posted after 500 ms; above 99 countdown
        // stays null.
        if (progressSeekBar.getProgress() <= 99) {
            handler.postDelayed(countdown = new OnlineCountdownTask(this), 500);
        }
        this.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(Online.this, "Coming soon", Toast.LENGTH_SHORT).show();
            }
        });

        // Define a click listener for the button
        this.playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // play only appears after pause has stored savedProgress. A null savedProgress
                // would fail on unboxing to float.
                animationView.playAnimation();
                // Set the progress to the saved value
                animationView.setProgress(savedProgress);
                handler.postDelayed(countdown, 500);

                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.INVISIBLE);
            }
        });

        this.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Grab the current progress value
                // Lottie progress is a fraction from 0f to 1f.
                savedProgress = animationView.getProgress();

                // Stop playing the animation
                animationView.pauseAnimation();
                // Removes the pending countdown so play can re-post it without doubling the timer.
                handler.removeCallbacks(countdown);
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.INVISIBLE);
            }
        });
        this.loopStopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeText.setVisibility(View.GONE);
                loopButton.setVisibility(View.VISIBLE);
                loopStopButton.setVisibility(View.INVISIBLE);
                pausedText.setVisibility(View.VISIBLE);
                pausedText.setText(getResources().getString(R.string.paused));
                // loopStop switches to endless repeats; loop below sets the count back to 0 so the
                // animation plays once.
                animationView.setRepeatCount(LottieDrawable.INFINITE);


            }
        });
        this.loopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeText.setVisibility(View.GONE);
                loopButton.setVisibility(View.INVISIBLE);
                loopStopButton.setVisibility(View.VISIBLE);
                pausedText.setVisibility(View.VISIBLE);
                pausedText.setText(getResources().getString(R.string.paused));
                animationView.setRepeatCount(0);

            }
        });

        this.fullscreenButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exitButton.setVisibility(View.VISIBLE);
                fullscreenButton.setVisibility(View.INVISIBLE);
                // Same value and mask, so only FLAG_FULLSCREEN changes.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

        });

        this.exitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fullscreenButton.setVisibility(View.VISIBLE);
                exitButton.setVisibility(View.INVISIBLE);
                // Unlike the same button elsewhere, exiting fullscreen here runs no ad gate, and
                // FLAG_FULLSCREEN is left set alongside FORCE_NOT_FULLSCREEN.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity is started without finishing this activity, so this screen stays on
                // the back stack.
                Intent intent = new Intent(Online.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                String encryptedData = getSharedPreferences("SharedPref", MODE_PRIVATE).getString("xdydarkmode",null);
                if (encryptedData != null) {
                    // Invalid Base64 makes decode throw IllegalArgumentException. For example,
                    // decoded text "1200" gives 1200, which passes the < 3000 test, while
                    // non-numeric text throws NumberFormatException.
                    byte[] decodedBytes = Base64.decode(encryptedData, Base64.DEFAULT);
                    if (decodedBytes != null) {
                        Integer storedValue = Integer.valueOf(new String(decodedBytes));

                        if (((uf) interstitialAd).a() && storedValue < 3000) {
                            ((uf) interstitialAd).b();
                        }
                    }
                }    }
        });

        this.boolToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor;
                // The flag is flipped to its opposite, and anything other than "false" becomes
                // "false". updateLayoutVisibility below then shows the new value.
                if (getBoolSetting().equals("false")) {
                    editor = getSharedPreferences("Bool", MODE_PRIVATE).edit();
                    editor.putString("bool", "true");
                } else {
                    editor = getSharedPreferences("Bool", MODE_PRIVATE).edit();
                    editor.putString("bool", "false");
                }
                // apply queues the write, then commit writes synchronously, so the value is on
                // disk before updateLayoutVisibility reads it back.
                editor.apply();
                editor.commit();
                updateLayoutVisibility(Online.this);

            }
        });

        this.colorPickerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shown here and hidden by visibilityButton.
                colorLayout.setVisibility(View.VISIBLE);

            }
        });
        this.visibilityButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                colorLayout.setVisibility(View.INVISIBLE);

            }
        });
        // Both colour listeners get this activity; the palette one is set second.
        this.colorPickerView.setColorListener(new OnlineSeekColorListener(this));
        this.colorPickerView.setColorListener(new OnlinePaletteListener(this));
    }

    /**
     * B, c, d0 and X have empty bodies and exist only to implement c_2.
     */
    @Override
    public void B() {


    }

    @Override
    public void c(int i) {


    }

    @Override
    public void d0() {

    }

    @Override
    public void X() {


    }

    @Override
    public void Y() {

        // The only c_2 callback here that gives the user feedback.
        Toast.makeText(this, "Thank you", Toast.LENGTH_SHORT).show();   }


    /**
     * Uses the same set-up sequence as onCreate, so the next gate check works on the new instance.
     */
    @Override
    public void D() {
        // A fresh instance replaces the used one and, as in onCreate, gets this listener and a
        // load request.
        interstitialAd = AdsHelper.getAdInstance(this);
        ((uf) interstitialAd).a(this);
        ((uf) interstitialAd).a("YOUR_REWARDED_AD_UNIT_ID", new d_2.a().a().a);
    }

    /**
     * Identical to D: replace the instance, register this listener and request a load.
     */
    @Override
    public void U() {
        interstitialAd = AdsHelper.getAdInstance(this);
        ((uf) interstitialAd).a(this);
        ((uf) interstitialAd).a("YOUR_REWARDED_AD_UNIT_ID", new d_2.a().a().a);
    }


    @Override
    public void a(rf rewardItem) {

        String.valueOf(rewardItem.a());

        }


        /**
         * With the flag at "true" the layout is shown and at "false" it is hidden. getBoolSetting
         * never returns null, and any other stored text leaves the visibility unchanged.
         */
        public static void updateLayoutVisibility(Online online) {  //update logic responsible for changing the defined layout Visibility.
            if (online.getBoolSetting().equals("true")) {
                online.visibilityLayout.setVisibility(View.VISIBLE);
            } else if (online.getBoolSetting().equals("false")) {
                online.visibilityLayout.setVisibility(View.INVISIBLE);
            }
    }
    /**
     * The first call finds no key, stores "true" and returns it, so the layout starts visible.
     */
    public final String getBoolSetting() {
        String result = getSharedPreferences("Bool", MODE_PRIVATE).getString("bool", null);

        if (result == null) {
            SharedPreferences.Editor editor = getSharedPreferences("Bool", MODE_PRIVATE).edit();
            editor.putString("bool", "true");
            editor.apply();
            editor.commit();
            result = "true";


        }
        return result;

    }

    /**
     * The gate runs on every start, so returning to this screen from another activity can trigger
     * the call to b().
     */
    @Override
    public void onStart() {
        super.onStart();
        // Show the ad if it is loaded and the stored value is below 3000
        String encryptedData = getSharedPreferences("SharedPref", MODE_PRIVATE).getString("xdydarkmode",null);
        if (encryptedData != null){
            byte[] decodedBytes = Base64.decode(encryptedData,Base64.DEFAULT);
            if (decodedBytes != null) {
                Integer storedValue = Integer.valueOf(new String(decodedBytes));
                if (((uf) interstitialAd).a() && storedValue < 3000){
                    ((uf) interstitialAd).b();
                }
            }

        }
    }
    /**
     * Back opens Link rather than MainActivity. finish precedes overridePendingTransition so the
     * fade covers the exit, and the gate runs afterward.
     */
    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        // Back opens Link rather than MainActivity and finishes this activity.
        Intent intent = new Intent(this, Link.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        String encryptedData = getSharedPreferences("SharedPref", MODE_PRIVATE).getString("xdydarkmode",null);
        if (encryptedData != null){
            byte[] decodedBytes = Base64.decode(encryptedData,Base64.DEFAULT);
            if (decodedBytes != null) {
                Integer storedValue = Integer.valueOf(new String(decodedBytes));
                if (((uf) interstitialAd).a() && storedValue < 3000){
                    ((uf) interstitialAd).b();
                }
            }
        }


    }

    /**
     * Runs for every touch or key event sent to the activity, so this gate is checked on each
     * interaction, not only on navigation.
     */
    @Override
    public void onUserInteraction() {
        String encryptedData = getSharedPreferences("SharedPref", MODE_PRIVATE).getString("xdydarkmode",null);
        if (encryptedData != null){
            byte[] decodedBytes = Base64.decode(encryptedData,Base64.DEFAULT);
            if (decodedBytes != null) {
                Integer storedValue = Integer.valueOf(new String(decodedBytes));
                if (((uf) interstitialAd).a() && storedValue < 3000){
                    ((uf) interstitialAd).b();
                }
            }
        }
    }

}
