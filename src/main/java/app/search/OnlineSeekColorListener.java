/*
 * Applies each colour a ColorListener reports straight to online.backLayout; unlike
 * OnlinePaletteListener it leaves hexInput unchanged.
 */
package app.search;

import com.beldatra.jsonplayer.activities.Online;
import com.skydoves.colorpickerview.listeners.ColorListener;

public class OnlineSeekColorListener implements ColorListener {

    public final Online online;

    public OnlineSeekColorListener(Online online) {
        this.online = online;
    }

    @Override
    public void onColorSelected(int color, boolean fromUser) {
        online.backLayout.setBackgroundColor(color);
    }
}
