/*
 * Links a String observable to MainActivity: each value replaces contentText's text as is, so the
 * latest update wins.
 */
package app.search;

import androidx.lifecycle.Observer;

import com.beldatra.jsonplayer.activities.MainActivity;

/**
 * Shows each received value in contentText.
 */
public class LabelObserver implements Observer<String> {

    public final MainActivity activity;

    public LabelObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String hint) {
        activity.contentText.setText(hint);
    }
}
