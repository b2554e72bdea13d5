// Stand-in for the obfuscated name of androidx's FragmentManager; hands on to the real one.
package c.k.a;

import androidx.fragment.app.FragmentManager;

public class k {

    public final FragmentManager manager;

    public k(FragmentManager manager) {
        this.manager = manager;
    }
}
