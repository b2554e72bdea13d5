// Stand-in for the obfuscated name of androidx's AppCompatActivity; hands on to the real one.
package c.b.k;

import c.k.a.e_2;
import c.k.a.k;

public class h extends e_2 {

    /** The activity's fragment manager. */
    public k f() {
        return new k(getSupportFragmentManager());
    }
}
