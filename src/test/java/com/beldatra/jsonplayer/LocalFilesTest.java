/*
 * Tests the home grid of files from the Json Player folder, opening one of them in Offline, and
 * the search fragment that filters them. Helpers lay out a RecyclerView at a fixed 1000 by 2000
 * size so its rows exist as children, collect the row texts in sorted order, step the looper in 10
 * ms slices and tap the first row. Each test writes its files before building home, so the list
 * includes them.
 */
package com.beldatra.jsonplayer;

import static android.os.Looper.getMainLooper;
import static com.beldatra.jsonplayer.HomeTipsTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchFragment;
import com.beldatra.jsonplayer.activities.MainActivity;
import com.beldatra.jsonplayer.activities.Offline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalFilesTest {

    static RecyclerView laidOut(View root) {
        shadowOf(getMainLooper()).idle();
        RecyclerView rv = root.findViewById(R.id.recyc);
        // Measuring and laying out with exact sizes gives the RecyclerView room to create its
        // child rows before they are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i)).getText().toString());
        }
        // Sorted because row order follows the folder listing, which need not be alphabetical, and
        // the tests compare against sorted lists.
        out.sort(null);
        return out;
    }

    static void play(int ms) {
        // Steps of 10 ms give the paused Choreographer a frame at each step; play(500) runs 50
        // steps.
        for (int t = 0; t < ms; t += 10) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    static Intent tapFirst(MainActivity a, RecyclerView rv) {
        rv.getChildAt(0).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void homeGridShowsEachFileInTwoColumnsAndStartsWithNoFolder() throws Exception {
        // Before any file is written the folder is empty or missing, and the grid has no rows.
        assertEquals(0, names(laidOut(home().getWindow().getDecorView())).size());
        for (String n : new String[] {"a.json", "b.json", "c.json"}) LottieFiles.write(n);
        RecyclerView rv = laidOut(home().getWindow().getDecorView());
        assertEquals(Arrays.asList("a.json", "b.json", "c.json"), names(rv));
        View first = rv.getChildAt(0), second = rv.getChildAt(1), third = rv.getChildAt(2);
        assertEquals(first.getTop(), second.getTop());
        // Two columns: the second row shares the first row's top and sits to its right, and the
        // third row starts lower down.
        assertTrue(second.getLeft() > first.getLeft() && third.getTop() > first.getTop());
    }

    @Test
    public void tappedFileOpensOfflineWhichPlaysIt() throws Exception {
        File file = LottieFiles.write("a.json");
        MainActivity a = home();
        Intent intent = tapFirst(a, laidOut(a.getWindow().getDecorView()));
        assertEquals(Offline.class.getName(), intent.getComponent().getClassName());
        assertEquals(file.getPath(), intent.getStringExtra("Lottie"));

        ShadowChoreographer.setPaused(true);
        Offline o = Robolectric.buildActivity(Offline.class, intent).setup().get();
        SeekBar seek = o.findViewById(R.id.sneekBar);
        TextView time = o.findViewById(R.id.time);
        play(500);
        assertTrue(seek.getProgress() > 0);
        assertEquals(o.animationView.getProgress() * 100, seek.getProgress(), 2);
        // 500 ms of play reads 00:05 and 1000 ms reads 00:10, the same 5 per 500 ms as the Online
        // timer.
        assertEquals("00:05", time.getText().toString());
        play(500);
        assertEquals("00:10", time.getText().toString());
    }

    @Test
    public void searchListsNarrowsAndOpensFiles() throws Exception {
        File data = LottieFiles.write("my_data.json");
        LottieFiles.write("intro.json");
        MainActivity a = home();
        a.findViewById(R.id.serch).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SearchFragment);
        View box = a.findViewById(R.id.container);
        assertEquals(Arrays.asList("intro.json", "my_data.json"), names(laidOut(box)));

        EditText search = box.findViewById(R.id.search);
        // Upper-case "DATA" still matches my_data.json, so the filter ignores case. Clearing the
        // text brings back every file.
        search.setText("DATA");
        RecyclerView rv = laidOut(box);
        assertEquals(Arrays.asList("my_data.json"), names(rv));
        assertEquals(data.getPath(), tapFirst(a, rv).getStringExtra("Lottie"));
        search.setText("");
        assertEquals(Arrays.asList("intro.json", "my_data.json"), names(laidOut(box)));

        // The search badge returns home by starting MainActivity.
        box.findViewById(R.id.search_badge).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
