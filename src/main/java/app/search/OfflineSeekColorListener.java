/*
 * Applies each colour a ColorListener reports straight to offline.backLayout; unlike
 * OfflinePaletteListener it leaves hexInput unchanged.
 */
package app.search;

import com.beldatra.jsonplayer.activities.Offline;
import com.skydoves.colorpickerview.listeners.ColorListener;

public class OfflineSeekColorListener implements ColorListener {

    public final Offline offline;

    public OfflineSeekColorListener(Offline offline) {
        this.offline = offline;
    }

    @Override
    public void onColorSelected(int color, boolean fromUser) {
        offline.backLayout.setBackgroundColor(color);
    }
}
