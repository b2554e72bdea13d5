/*
 * Launches the package's launcher activity under Robolectric and prints the text of every visible,
 * non-empty TextView in its window, parent before children. When the json system property is set,
 * the files in that folder are first copied into "Json Player" under external storage.
 */
package com.beldatra.jsonplayer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Starts the app in its host, as a device's launcher would, and prints what the home screen shows.
 * Run with: mvn -B -q test -Dtest=Start [-Djson=folder whose files go into the app's folder first]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        String json = System.getProperty("json");
        // Without -Djson nothing is copied and the app starts with whatever its folder already
        // holds.
        if (json != null) {
            File folder = new File(Environment.getExternalStorageDirectory(), "Json Player");
            folder.mkdirs();
            // Entries are copied by name with REPLACE_EXISTING, so same-named files are
            // overwritten; the contents of subfolders are not copied.
            for (File file : new File(json).listFiles()) {
                Files.copy(file.toPath(), new File(folder, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent's component names the home activity; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> home = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(home, launch).setup().get();
        // Runs the tasks that setup queued on the main looper, so text they set is in place before
        // printing.
        shadowOf(getMainLooper()).idle();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
