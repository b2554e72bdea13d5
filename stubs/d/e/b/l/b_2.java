// Stand-in for the obfuscated name of the colour picker's ColorListener.
package d.e.b.l;

import com.skydoves.colorpickerview.listeners.ColorListener;

public interface b_2 extends ColorListener {

    void a(int color, boolean fromUser);

    @Override
    default void onColorSelected(int color, boolean fromUser) {
        a(color, fromUser);
    }
}
