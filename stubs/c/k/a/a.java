// Stand-in for the obfuscated name of androidx's BackStackRecord; hands on to a real transaction.
package c.k.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class a extends r {

    public final FragmentTransaction transaction;

    public a(k manager) {
        transaction = manager.manager.beginTransaction();
    }

    @Override
    public void a(int containerId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
    }

    @Override
    public int a() {
        if (h) {
            transaction.addToBackStack(j);
        }
        return transaction.commit();
    }
}
