package app.search;

import com.beldatra.jsonplayer.activities.Offline;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

public class OfflinePaletteListener implements ColorEnvelopeListener {

    public final Offline offline;

    public OfflinePaletteListener(Offline offline) {
        this.offline = offline;
    }

    @Override
    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        // The background and the hex field are updated from the same pick. The field shows "#"
        // followed by the colour's hex code.
        offline.backLayout.setBackgroundColor(envelope.getColor());
        offline.hexInput.setText("#" + envelope.getHexCode());
    }
}
