/*
 * Links a String observable to MainActivity: each value replaces watchText's text as is, so the
 * latest update wins.
 */
package app.search;

import androidx.lifecycle.Observer;

import com.beldatra.jsonplayer.activities.MainActivity;

/**
 * Shows each received value in watchText.
 */
public class TitleObserver implements Observer<String> {

    public final MainActivity activity;

    public TitleObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String title) {
        activity.watchText.setText(title);
    }
}
