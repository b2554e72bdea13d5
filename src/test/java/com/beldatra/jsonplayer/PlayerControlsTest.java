/*
 * Tests the Offline player's controls on a 2-second composition with the Choreographer paused, so
 * the animation moves only as the test advances the looper. offline() writes c.json, starts
 * Offline with its path and keeps the activity in o for the helpers. until() polls in 100 ms steps
 * for up to 5 seconds, repeats() reads the repeat count of the drawable's private animator, and
 * shown() checks visibility. The tests cover pause and play, the end of playback, the time label,
 * looping, fullscreen, a broken file, colour, the vanish setting and navigation.
 */
package com.beldatra.jsonplayer;

import static android.os.Looper.getMainLooper;
import static com.beldatra.jsonplayer.LinkOnlineTest.idle;
import static com.beldatra.jsonplayer.LocalFilesTest.play;
import static android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.beldatra.jsonplayer.activities.MainActivity;
import com.beldatra.jsonplayer.activities.Offline;
import com.beldatra.jsonplayer.activities.Online;

import app.search.OfflineCountdownTask;
import app.search.OfflineCountdownTick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {

    private Offline o;

    private Offline offline() throws Exception {
        ShadowChoreographer.setPaused(true);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Offline.class)
                .putExtra("Lottie", LottieFiles.write("c.json").getPath());
        return o = Robolectric.buildActivity(Offline.class, i).setup().get();
    }

    private static void until(BooleanSupplier done) {
        for (int k = 0; k < 50 && !done.getAsBoolean(); k++) idle(100);
    }

    private int repeats() {
        // Reads the private animator field by reflection. -1 is ValueAnimator.INFINITE, and 0
        // means a single pass.
        return shadowOf((ValueAnimator) ReflectionHelpers.getField(o.animationView.getDrawable(), "animator"))
                .getActualRepeatCount();
    }

    private boolean shown(int id) {
        return o.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pausePlayAndTheEndOfTheAnimation() throws Exception {
        offline();
        until(() -> o.animationView.getProgress() >= 0.2f);
        o.pauseButton.performClick();
        // savedProgress keeps the point where pause stopped. Neither progress nor the time label
        // may move during the 500 ms idle that follows.
        float p = o.savedProgress;
        assertTrue(p >= 0.2f && shown(R.id.play) && !shown(R.id.pause));
        String t = o.timeText.getText().toString();
        idle(500);
        assertEquals(p, o.animationView.getProgress(), 0f);
        assertEquals(t, o.timeText.getText().toString());
        o.playButton.performClick();
        // Play resumes within 0.001 of the saved progress, not from zero.
        assertEquals(p, o.animationView.getProgress(), 0.001f);
        assertTrue(shown(R.id.pause) && !shown(R.id.play));
        until(() -> o.animationView.getProgress() > p);
        assertTrue(o.animationView.getProgress() > p);

        // After the single pass ends, the play button comes back. Play then restarts near the
        // beginning, and the label counts again from zero, reading 00:05 after 500 ms.
        until(() -> !o.animationView.isAnimating());
        idle(1000);
        assertFalse(o.animationView.isAnimating());
        assertTrue("play not shown at the end, seek bar " + o.progressSeekBar.getProgress(),
                shown(R.id.play) && !shown(R.id.pause));
        o.playButton.performClick();
        assertTrue(o.animationView.getProgress() < 0.05f && shown(R.id.pause));
        idle(500);
        assertEquals("00:05", o.timeText.getText().toString());
        o.pauseButton.performClick();
        idle(1000);
        assertEquals("00:05", o.timeText.getText().toString());
        o.playButton.performClick();
        // A 1000 ms play adds 10 to 00:05, giving 00:15.
        play(1000);
        assertEquals("00:15", o.timeText.getText().toString());
    }

    @Test
    public void timeLabelRollsOverToMinutes() throws Exception {
        offline();
        // Starting from 55, one OfflineCountdownTask run gives 60, shown as 01:00, and one
        // OfflineCountdownTick run gives 01:05.
        o.timeSeconds = 55;
        new OfflineCountdownTask(o).run();
        assertEquals("01:00", o.timeText.getText().toString());
        new OfflineCountdownTick(o).run();
        assertEquals("01:05", o.timeText.getText().toString());
    }

    private void loopShown(int on, int off) {
        TextView paused = o.findViewById(R.id.paused);
        assertTrue(shown(on) && !shown(off) && shown(R.id.paused));
        assertEquals("Paused", paused.getText().toString());
        assertEquals(View.GONE, o.timeText.getVisibility());
        // Resets both views so the next check starts from a hidden Paused label.
        paused.setVisibility(View.INVISIBLE);
        o.timeText.setVisibility(View.VISIBLE);
    }

    @Test
    public void loopControls() throws Exception {
        offline();
        // loopstop sets infinite repeats and shows loop; loop sets 0 repeats and shows loopstop.
        // Both taps put "Paused" in place of the time label, which becomes GONE.
        o.loopStopButton.performClick();
        assertEquals(-1, repeats());
        loopShown(R.id.loop, R.id.loopstop);
        o.loopButton.performClick();
        assertEquals(0, repeats());
        loopShown(R.id.loopstop, R.id.loop);
    }

    @Test
    public void fullscreenAndExitWithAndWithoutAPurchase() throws Exception {
        offline();
        o.fullscreenButton.performClick();
        // Fullscreen sets FLAG_FULLSCREEN and swaps the full button for exit. Exit sets
        // FLAG_FORCE_NOT_FULLSCREEN and swaps them back.
        assertTrue((o.getWindow().getAttributes().flags & FLAG_FULLSCREEN) != 0 && !shown(R.id.full) && shown(R.id.exit));
        o.exitButton.performClick();
        assertTrue((o.getWindow().getAttributes().flags & FLAG_FORCE_NOT_FULLSCREEN) != 0);
        assertTrue(shown(R.id.full) && !shown(R.id.exit));
        o.getSharedPreferences("SharedPref", 0).edit()
                .putString("xdydarkmode", Base64.encodeToString("2999".getBytes(), Base64.DEFAULT)).commit();
        // With 2999 stored, exit is tapped again and only its completion is checked. Online's
        // fullscreen then shows its exit button.
        o.exitButton.performClick();
        Online online = Robolectric.buildActivity(Online.class,
                new Intent(RuntimeEnvironment.getApplication(), Online.class).putExtra("LottieUrl", "bad")).setup().get();
        online.fullscreenButton.performClick();
        assertEquals(View.VISIBLE, online.exitButton.getVisibility());
    }

    @Test
    public void brokenFileSaysInvalidFile() throws Exception {
        File broken = LottieFiles.write("broken.json");
        // The file exists but holds HTML, so after 100 ms the toast reads "Invalid file".
        Files.write(broken.toPath(), "<html>".getBytes());
        Robolectric.buildActivity(Offline.class,
                new Intent(RuntimeEnvironment.getApplication(), Offline.class).putExtra("Lottie", broken.getPath())).setup();
        idle(100);
        assertEquals("Invalid file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void colourPanelAndPick() throws Exception {
        offline();
        o.colorPickerButton.performClick();
        assertTrue(shown(R.id.cololayout));
        o.colorPickerView.fireColorListener(Color.RED, true);
        // The picked colour becomes the back view's background, and its hex text appears in
        // #AARRGGBB form.
        assertEquals(Color.RED, ((ColorDrawable) o.findViewById(R.id.back).getBackground()).getColor());
        assertEquals("#FFFF0000", ((TextView) o.findViewById(R.id.hex)).getText().toString());
        o.visibilityButton.performClick();
        assertFalse(shown(R.id.cololayout));
    }

    @Test
    public void disappearFlipsTheStoredSettingAndShowsIt() throws Exception {
        offline();
        SharedPreferences prefs = o.getSharedPreferences("Bool", 0);
        // Three taps store "false", "true", "false" in turn, and vanish is visible only after the
        // tap that stores "true".
        String[] stored = {"false", "true", "false"};
        boolean[] vanish = {false, true, false};
        for (int k = 0; k < 3; k++) {
            o.findViewById(R.id.disappear).performClick();
            assertEquals(stored[k], prefs.getString("bool", null));
            assertEquals(vanish[k], shown(R.id.vanish));
        }
    }

    @Test
    public void cancelOpensHomeAndOnlineDownloadIsComingSoon() throws Exception {
        offline();
        o.cancelButton.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(o).getNextStartedActivity().getComponent().getClassName());
        Online online = Robolectric.buildActivity(Online.class,
                new Intent(RuntimeEnvironment.getApplication(), Online.class).putExtra("LottieUrl", "bad")).setup().get();
        // Online built with the link "bad" still answers download with "Coming soon".
        online.findViewById(R.id.download).performClick();
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
    }
}
