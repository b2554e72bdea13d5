/*
 * Starts the home screen, then checks four of its labels and that the Json Player folder exists on
 * external storage afterwards.
 */
package com.beldatra.jsonplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.TextView;

import com.beldatra.jsonplayer.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeScreenStartsWithItsLabelsAndCreatesTheFolder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the work posted during setup before any view is read.
        shadowOf(getMainLooper()).idle();

        assertEquals("Watch", ((TextView) activity.findViewById(R.id.watch)).getText().toString());
        assertEquals("Json files.", ((TextView) activity.findViewById(R.id.jsonfi)).getText().toString());
        assertEquals("Search json files...", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        assertEquals("How to use ?", ((TextView) activity.findViewById(R.id.how_to_uses)).getText().toString());
        // Nothing in this test writes the folder, so it must exist because of the screen's own
        // start-up.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Json Player").isDirectory());
    }
}
