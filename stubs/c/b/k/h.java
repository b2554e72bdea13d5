// Stand-in for the obfuscated name of androidx's AppCompatActivity; hands on to the real one.
package c.b.k;

import androidx.lifecycle.ViewModelProvider;

import c.k.a.e_2;
import c.k.a.k;
import c.n.a0;

public class h extends e_2 {

    /** The activity's view model store. */
    public a0 e() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(a0.class);
    }

    /** The activity's fragment manager. */
    public k f() {
        return new k(getSupportFragmentManager());
    }
}
