package app.search;

import com.beldatra.jsonplayer.activities.Offline;

import d.e.b.l.b_2;

public class OfflineSeekColorListener implements b_2 {

    public final Offline offline;

    public OfflineSeekColorListener(Offline offline) {
        this.offline = offline;
    }

    @Override
    public void a(int i, boolean b) {
        // Applies the chosen color int directly as the background; the boolean is ignored.
        offline.backLayout.setBackgroundColor(i);
    }
}
