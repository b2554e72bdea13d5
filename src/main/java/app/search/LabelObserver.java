package app.search;

import c.n.q;

import com.beldatra.jsonplayer.activities.MainActivity;

/**
 * Shows each received value in contentText. The value must be a String, or the cast throws.
 */
public class LabelObserver implements q {

    public final MainActivity activity;

    public LabelObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        activity.contentText.setText((String) o);
    }
}
