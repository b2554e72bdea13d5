package app.search;

import com.beldatra.jsonplayer.activities.Offline;

import d.e.b.b_2;
import d.e.b.l.a;

public class OfflinePaletteListener implements a {

    public final Offline offline;

    public OfflinePaletteListener(Offline offline) {
        this.offline = offline;
    }

    @Override
    public void a(b_2 color, boolean b) {
        // The background and the hex field are updated from the same pick. The field shows "#"
        // followed by color.b.
        offline.backLayout.setBackgroundColor(color.a);
        offline.hexInput.setText("#" + color.b);
    }
}
