package app.search;

import c.n.q;

import com.beldatra.jsonplayer.activities.MainActivity;

/**
 * Shows each received value in watchText. The value must be a String, or the cast throws.
 */
public class TitleObserver implements q {

    public final MainActivity activity;

    public TitleObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object title) {
        activity.watchText.setText((String) title);
    }
}
