/*
 * Plays a Lottie animation read from a file path passed in the launching intent, with controls for
 * play and pause, looping, fullscreen, a colour picker panel and a persisted show/hide flag.
 * onCreate looks up the views, starts playback and posts two tasks on the shared handler: a sync
 * loop after 1 ms and a countdown step after 500 ms. The pause and play buttons remove and re-post
 * that countdown through the countdown field, and savedProgress carries the position from pause to
 * play. Start, back, cancel, exit-fullscreen and every user interaction read a Base64-encoded
 * integer from the "SharedPref" preferences and, when it is below 3000 and interstitialAd.a() is
 * true, call interstitialAd.b(). D and U replace interstitialAd with a freshly set-up instance.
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

import app.search.OfflineSyncLoop;
import app.search.OfflineSeekColorListener;
import app.search.OfflinePaletteListener;
import app.search.OfflineCountdownTask;
import app.support.ads.common.AdsHelper;
import d.d.b.a.a.d_2;
import d.d.b.a.a.y.c_2;
import d.d.b.a.f.a.rf;
import d.d.b.a.f.a.uf;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The activity itself is passed to the ad object as its c_2 listener, so the overrides near the
 * end of the class are the callbacks it receives.
 */
public class Offline extends AppCompatActivity implements c_2  {




    /**
     * Created in onCreate and used for every postDelayed and removeCallbacks here, so pause can
     * remove the countdown that onCreate or play posted.
     */
    public Handler handler;

    /**
     * play/pause, loop/loopStop and fullscreen/exit work as pairs: each click handler shows one
     * button of its pair and hides the other.
     */
    public ImageButton playButton, pauseButton, loopButton, loopStopButton,  fullscreenButton, exitButton, colorPickerButton, cancelButton, visibilityButton;

    public LottieAnimationView animationView;

    /**
     * Opened in onCreate from the intent's path and handed to Lottie; it stays null if opening the
     * file threw.
     */
    public InputStream animationStream;
    public ColorPickerView colorPickerView;

    /**
     * Set to 0 in onCreate before the countdown task is first posted.
     */
    public int timeSeconds;

    // The countdown step that is waiting on the handler; pause takes it off and play posts it again.
    public Runnable countdown;

    // Variable to store the current progress value
    public Float savedProgress = null;
    /**
     * Never assigned in this class, so it keeps Java's default of 0.
     */
    public int timeMinutes;

    /**
     * visibilityLayout follows the "bool" preference; colorLayout holds the picker and is shown
     * and hidden by the colour buttons.
     */
    public RelativeLayout colorLayout, boolToggleLayout, visibilityLayout, backLayout;

    public EditText hexInput;

    /**
     * Read once in onCreate, right after inflation, to decide whether the countdown is posted.
     */
    public SeekBar progressSeekBar;

    public TextView pausedText, timeText;

    /**
     * Cast to uf at every use, so AdsHelper.getAdInstance must return a uf or each call site
     * throws ClassCastException.
     */
    public d.d.b.a.a.y.b_2 interstitialAd;


    /**
     * Static, so the toggle listener can call it with the activity. getBoolSetting never returns
     * null, and any stored value other than exactly "true" or "false" (for example "TRUE") leaves
     * visibilityLayout as it was.
     */
    public static void updateLayoutVisibility(Offline offline){
        if (offline.getBoolSetting().equals("true")) {
            offline.visibilityLayout.setVisibility(View.VISIBLE);
        } else if (offline.getBoolSetting().equals("false")) {
            offline.visibilityLayout.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_offline);

        // Initialisation comes before getAdInstance. This activity is registered as listener
        // before the load request is made.
        AdsHelper.initialize(this, "YOUR_ADMOB_APP_ID");

        interstitialAd = AdsHelper.getAdInstance(this);
        ((uf) interstitialAd).a(this);
        d_2 adRequest = new d_2.a().a();
        ((uf) interstitialAd).a("YOUR_REWARDED_AD_UNIT_ID", adRequest.a);


        // Resets the counter for this launch before the countdown task starts using the activity.
        this.timeSeconds = 0;

        this.colorPickerView = findViewById(R.id.colorPickerView);
        this.animationView = findViewById(R.id.validator);
        this.backLayout = findViewById(R.id.back);
        this.playButton = findViewById(R.id.play);
        this.visibilityButton = findViewById(R.id.visibility);
        this.pauseButton = findViewById(R.id.pause);
        this.loopButton = findViewById(R.id.loop);
        this.loopStopButton = findViewById(R.id.loopstop);
        this.fullscreenButton = findViewById(R.id.full);
        this.exitButton = findViewById(R.id.exit);
        this.colorPickerButton = findViewById(R.id.colorpicker);
        this.cancelButton = findViewById(R.id.cancel);
        this.timeText = findViewById(R.id.time);
        this.hexInput = findViewById(R.id.hex);
        this.boolToggleLayout = findViewById(R.id.disappear);
        this.visibilityLayout = findViewById(R.id.vanish);
        this.colorLayout = findViewById(R.id.cololayout);
        this.pausedText = findViewById(R.id.paused);
        this.progressSeekBar = findViewById(R.id.sneekBar);
        // Opens in the playing state, so pause shows and play is hidden. Pressing the visible
        // loopStop switches to endless repeats.
        pauseButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.INVISIBLE);
        loopButton.setVisibility(View.INVISIBLE);
        loopStopButton.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        // Java assertions are off unless enabled. A launch without extras therefore fails with a
        // NullPointerException at getString, and a missing "Lottie" string fails inside new
        // FileInputStream.
        assert extras != null;
        String jsonPath = extras.getString("Lottie");


        assert jsonPath != null;
        try {
            // An unreadable path raises FileNotFoundException, which is only logged; the failure
            // listener below is what reports it to the user.
            animationStream = new FileInputStream(jsonPath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A missing, unreadable or broken file is reported instead of failing the screen.
        animationView.setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {
                Toast.makeText(Offline.this, "Invalid file", Toast.LENGTH_SHORT).show();
            }
        });
        // The second argument is Lottie's cache key, and the file path is used for it.
        animationView.setAnimation(animationStream, jsonPath);
        animationView.playAnimation();
        handler = new Handler();
        // Starts the sync loop almost at once; it receives the activity and so can reach its
        // public fields.
        handler.postDelayed(new OfflineSyncLoop(this), 1);
        // Right after inflation the bar holds its initial progress. At 0 the countdown is posted;
        // above 99 it is not, and countdown stays null.
        if (progressSeekBar.getProgress() <= 99) {
            handler.postDelayed(countdown = new OfflineCountdownTask(this), 500);
        }


        // Define a click listener for the button
        this.playButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // play is only visible after pause has run, which sets savedProgress. Pressing it
                // earlier would unbox a null Float and throw.
                animationView.playAnimation();
                // Set the progress to the saved value
                animationView.setProgress(savedProgress);
                // pause removed the pending run, so this re-post leaves a single countdown
                // waiting.
                handler.postDelayed(countdown, 500);

                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.INVISIBLE);
            }
        });

        this.pauseButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Grab the current progress value
                // Lottie progress is a fraction from 0f to 1f, so 0.5f means halfway through.
                savedProgress = animationView.getProgress();

                // Stop playing the animation
                animationView.pauseAnimation();
                // Takes the pending countdown off the handler so the timer stops with the
                // animation.
                handler.removeCallbacks(countdown);
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.INVISIBLE);
            }
        });

        this.loopStopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation repeats endlessly. The time text is removed with GONE and no longer
                // takes space.
                timeText.setVisibility(View.GONE);
                loopButton.setVisibility(View.VISIBLE);
                loopStopButton.setVisibility(View.INVISIBLE);
                // Both loop handlers show the same paused string; only the repeat count and which
                // button shows differ.
                pausedText.setVisibility(View.VISIBLE);
                pausedText.setText(getResources().getString(R.string.paused));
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
                // A repeat count of 0 plays once to the end without restarting.
                animationView.setRepeatCount(0);

            }
        });


        this.fullscreenButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exitButton.setVisibility(View.VISIBLE);
                fullscreenButton.setVisibility(View.INVISIBLE);
                // Passing the flag as both value and mask sets just that bit and leaves the other
                // window flags alone.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        });

        this.exitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                fullscreenButton.setVisibility(View.VISIBLE);
                exitButton.setVisibility(View.INVISIBLE);
                // This sets FLAG_FORCE_NOT_FULLSCREEN without clearing FLAG_FULLSCREEN, so after a
                // round trip both bits are set.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                // Same gate as in onStart. A missing key skips it. Text that is not valid Base64
                // makes Base64.decode throw IllegalArgumentException.
                String encryptedData = getSharedPreferences("SharedPref", MODE_PRIVATE).getString("xdydarkmode",null);
                if (encryptedData != null) {
                    byte[] decodedBytes = Base64.decode(encryptedData,Base64.DEFAULT);
                    // The decoded bytes must spell a decimal integer, or Integer.valueOf throws
                    // NumberFormatException. For example, the text "2500" gives 2500, which passes
                    // the < 3000 test, while "3000" does not.
                    Integer storedValue = Integer.valueOf(new String(decodedBytes));

                    if (((uf) interstitialAd).a() && storedValue < 3000){
                        ((uf) interstitialAd).b();
                    }
                }

            }
        });

        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onBackPressed, this starts MainActivity without finishing this activity,
                // so it stays on the back stack.
                Intent intent = new Intent(Offline.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                String encryptedData = getSharedPreferences("SharedPref", MODE_PRIVATE).getString("xdydarkmode",null);
                if (encryptedData != null) {
                    byte[] decodedBytes = Base64.decode(encryptedData, Base64.DEFAULT);
                    if (decodedBytes != null) {
                        Integer storedValue = Integer.valueOf(new String(decodedBytes));

                        if (((uf) interstitialAd).a() && storedValue < 3000) {
                            ((uf) interstitialAd).b();
                        }
                    }
                }    }
        });



        // Tapping this layout flips the persisted "bool" flag and applies it straight away.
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
                // apply queues an asynchronous write, and the commit that follows writes
                // synchronously on the main thread.
                editor.apply();
                editor.commit();
                updateLayoutVisibility(Offline.this);
            }
        });

        // The colour panel is opened here and closed by visibilityButton; neither button changes
        // the other.
        this.colorPickerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                colorLayout.setVisibility(View.VISIBLE);
            }
        });
        this.visibilityButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                colorLayout.setVisibility(View.INVISIBLE);


            }
        });
        // Both listeners receive this activity; the seek-colour one is set first and the palette
        // one second.
        this.colorPickerView.setColorListener(new OfflineSeekColorListener(this));
        this.colorPickerView.setColorListener(new OfflinePaletteListener(this));
    }


    /**
     * B, X, c and d0 have empty bodies and only satisfy c_2.
     */
    @Override
    public void B() {

    }

    @Override
    public void X() {


    }

    @Override
    public void Y() {

        // The only c_2 callback that gives the user feedback.
        Toast.makeText(this, "Thank you", Toast.LENGTH_SHORT).show();   }

    @Override
    public void c(int i) {

    }

    @Override
    public void d0() {

    }

    @Override
    public void D() {
        // A fresh instance replaces the used one and, as in onCreate, gets this listener and a
        // load request.
        interstitialAd = AdsHelper.getAdInstance(this);
        ((uf) interstitialAd).a(this);
        ((uf) interstitialAd).a("YOUR_REWARDED_AD_UNIT_ID", new d_2.a().a().a);
    }

    /**
     * Does the same as D: a new instance gets this listener and a load request.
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
     * Never returns null. On the first call the key is missing, so "true" is stored and returned,
     * which makes visibilityLayout visible by default.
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
     * Runs on each start, including returns from other activities, so the gate is checked each
     * time the screen comes back.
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
     * finish comes before overridePendingTransition so the fade applies to leaving this activity.
     * The gate then runs while the activity is finishing.
     */
    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        // Back opens MainActivity with a fade and finishes this activity.
        Intent intent = new Intent(this, MainActivity.class);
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
     * Called for every touch, key or trackball event sent to this activity, so this gate is
     * checked far more often than the others.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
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
