// Stand-in for the obfuscated name of androidx's FragmentTransaction.
package c.k.a;

import androidx.fragment.app.Fragment;

public abstract class r {

    /** Added to the back stack on commit. */
    public boolean h;
    /** Whether it may be added to the back stack. */
    public boolean i = true;
    /** The back stack entry's name. */
    public String j;

    /** Adds an operation: 1 adds the fragment into the container, 2 replaces its content. */
    public abstract void a(int containerId, Fragment fragment, String tag, int op);

    /** Commits the transaction. */
    public abstract int a();
}
