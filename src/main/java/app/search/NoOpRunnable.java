/*
 * A Runnable whose run does nothing; the MainActivity it keeps is never read here.
 */
package app.search;

import com.beldatra.jsonplayer.activities.MainActivity;

public class NoOpRunnable implements Runnable {

    public final MainActivity activity;

    public NoOpRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

    }
}
