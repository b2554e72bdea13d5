// Stand-in for the obfuscated name of androidx's ViewModelStore; kept by the real one, so it
// outlives configuration changes and clears its view models with its owner.
package c.n;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public class a0 extends ViewModel {

    public final HashMap<String, v> a = new HashMap<>();

    @Override
    protected void onCleared() {
        for (v model : a.values()) {
            model.b();
        }
        a.clear();
    }
}
