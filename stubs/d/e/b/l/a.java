// Stand-in for the obfuscated name of the colour picker's ColorEnvelopeListener.
package d.e.b.l;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import d.e.b.b_2;

public interface a extends ColorEnvelopeListener {

    void a(b_2 envelope, boolean fromUser);

    @Override
    default void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        a(new b_2(envelope.getColor()), fromUser);
    }
}
