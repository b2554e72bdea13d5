/*
 * Links a String observable to MainActivity: each value replaces jsonFileText's text as is, so the
 * latest update wins.
 */
package app.search;

import androidx.lifecycle.Observer;

import com.beldatra.jsonplayer.activities.MainActivity;

/**
 * Shows each received value in jsonFileText.
 */
public class SubtitleObserver implements Observer<String> {

    public final MainActivity activity;

    public SubtitleObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String subTitle) {
        activity.jsonFileText.setText(subTitle);
    }
}
