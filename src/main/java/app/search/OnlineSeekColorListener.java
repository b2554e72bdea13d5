package app.search;

import com.beldatra.jsonplayer.activities.Online;

import d.e.b.l.b_2;

public class OnlineSeekColorListener implements b_2 {

    public final Online online;

    public OnlineSeekColorListener(Online online) {
        this.online = online;
    }

    @Override
    public void a(int i, boolean b) {
        // Applies the chosen color int directly as the background; the boolean is ignored.
        online.backLayout.setBackgroundColor(i);
    }
}
