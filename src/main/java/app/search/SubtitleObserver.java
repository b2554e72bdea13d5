package app.search;

import c.n.q;

import com.beldatra.jsonplayer.activities.MainActivity;

/**
 * Shows each received value in jsonFileText. The value must be a String, or the cast throws.
 */
public class SubtitleObserver implements q {

    public final MainActivity activity;

    public SubtitleObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object subTitle) {
        activity.jsonFileText.setText((String) subTitle);
    }
}
