package app.search;

import com.beldatra.jsonplayer.activities.Online;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

public class OnlinePaletteListener implements ColorEnvelopeListener {

    public final Online online;

    public OnlinePaletteListener(Online online) {
        this.online = online;
    }

    @Override
    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        // The background and the hex field are updated from the same pick. The field shows "#"
        // followed by the colour's hex code.
        online.backLayout.setBackgroundColor(envelope.getColor());
        online.hexInput.setText("#" + envelope.getHexCode());
    }
}
