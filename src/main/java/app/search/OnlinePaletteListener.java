package app.search;

import com.beldatra.jsonplayer.activities.Online;

import d.e.b.b_2;
import d.e.b.l.a;

public class OnlinePaletteListener implements a {

    public final Online online;

    public OnlinePaletteListener(Online online) {
        this.online = online;
    }

    @Override
    public void a(b_2 color, boolean b) {
        // The background and the hex field are updated from the same pick. The field shows "#"
        // followed by color.b.
        online.backLayout.setBackgroundColor(color.a);
        online.hexInput.setText("#" + color.b);
    }
}
