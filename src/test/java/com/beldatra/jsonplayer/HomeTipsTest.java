/*
 * Tests the home screen's two tip panels, its help and translate buttons, and the dialog shown on
 * back. Helpers build a fresh home screen, click a view and return the activity that click
 * started, read a view's visibility, and read a key from the Bool preferences. After each change
 * the tip tests build a new home screen, showing which choices stay stored as "false" for later
 * launches.
 */
package com.beldatra.jsonplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.beldatra.jsonplayer.activities.Help;
import com.beldatra.jsonplayer.activities.Howtouse;
import com.beldatra.jsonplayer.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTipsTest {

    static MainActivity home() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        // Idling first lets anything the click posted run before the next started activity is
        // read. The result is null when the click started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    static String bool(Activity a, String key) {
        return a.getSharedPreferences("Bool", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void tipsShowFirstHideOnTapAndHowToUseKeepsHowTipHidden() {
        MainActivity a = home();
        assertEquals(View.VISIBLE, shown(a, R.id.whylay));
        assertEquals(View.VISIBLE, shown(a, R.id.howlay));
        // Tapping a tip hides it as INVISIBLE, not GONE. A later home screen shows the why tip
        // again, so this tap stores nothing that hides it.
        click(a, R.id.whylay);
        click(a, R.id.howlay);
        assertEquals(View.INVISIBLE, shown(a, R.id.whylay));
        assertEquals(View.INVISIBLE, shown(a, R.id.howlay));

        a = home();
        Intent how = click(a, R.id.howlays);
        assertEquals(View.INVISIBLE, shown(a, R.id.howlay));
        assertEquals(Howtouse.class.getName(), how.getComponent().getClassName());
        // Howtouse is started from the captured intent, and after that boolhow reads "false". The
        // next home screen keeps only the how tip hidden.
        Robolectric.buildActivity(Howtouse.class, how).setup();
        assertEquals("false", bool(a, "boolhow"));
        a = home();
        assertEquals(View.INVISIBLE, shown(a, R.id.howlay));
        assertEquals(View.VISIBLE, shown(a, R.id.whylay));
    }

    @Test
    public void notificationSwitchOffKeepsWhyTipHidden() {
        MainActivity a = home();
        // The notification switch stores boolwhy as "false", which hides only the why tip on the
        // next launch.
        click(a, R.id.notifi);
        assertEquals("false", bool(a, "boolwhy"));
        a = home();
        assertEquals(View.INVISIBLE, shown(a, R.id.whylay));
        assertEquals(View.VISIBLE, shown(a, R.id.howlay));
    }

    @Test
    public void helpOpensAndSendsMail() {
        Intent help = click(home(), R.id.help);
        assertEquals(Help.class.getName(), help.getComponent().getClassName());
        Intent mail = click(Robolectric.buildActivity(Help.class, help).setup().get(), R.id.sendmail);
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:support@mail.example?subject=Troubleshoot&body=Please Input Complaint:",
                mail.getDataString());
    }

    @Test
    public void translateSaysComingSoonAndBackAsksBeforeExit() {
        MainActivity a = home();
        click(a, R.id.translate);
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        shadowOf(getMainLooper()).idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are sure you want to exit Json Player ?", shadowOf(d).getTitle().toString());
        assertEquals("Yes", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Pressing No must close the dialog without finishing home; the looper is idled first so
        // the dismissal has run.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("No", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertFalse(d.isShowing() || a.isFinishing());
    }
}
