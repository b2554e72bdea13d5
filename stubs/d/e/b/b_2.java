// Stand-in for the obfuscated members of the colour picker's ColorEnvelope.
package d.e.b;

import com.skydoves.colorpickerview.ColorEnvelope;

public class b_2 extends ColorEnvelope {

    /** The colour. */
    public final int a;
    /** Its hex code, without "#". */
    public final String b;

    public b_2(int color) {
        super(color);
        a = getColor();
        b = getHexCode();
    }
}
