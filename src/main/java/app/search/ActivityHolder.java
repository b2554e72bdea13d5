/*
 * Keeps a MainActivity in a public final field and declares no methods of its own.
 */
package app.search;

import com.beldatra.jsonplayer.activities.MainActivity;

import d.b.a.a.b_2;

public class ActivityHolder  implements b_2 {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
