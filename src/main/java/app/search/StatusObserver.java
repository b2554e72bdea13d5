/*
 * Links a String observable to MainActivity: each value replaces howToUsesText's text as is, so
 * the latest update wins.
 */
package app.search;

import androidx.lifecycle.Observer;

import com.beldatra.jsonplayer.activities.MainActivity;

/**
 * Shows each received value in howToUsesText.
 */
public class StatusObserver implements Observer<String> {

    public final MainActivity activity;

    public StatusObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String helpText) {
        activity.howToUsesText.setText(helpText);
    }
}
