package app.search;

import c.n.q;

import com.beldatra.jsonplayer.activities.MainActivity;

/**
 * Shows each received value in howToUsesText. The value must be a String, or the cast throws.
 */
public class StatusObserver implements q {

    public final MainActivity activity;

    public StatusObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        activity.howToUsesText.setText((String) o);
    }
}
