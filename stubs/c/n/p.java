// Stand-in for the obfuscated members of androidx's MutableLiveData; hands on to the real one.
package c.n;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class p<T> extends MutableLiveData<T> {

    /** Sets the value. */
    public void a(T value) {
        setValue(value);
    }

    /** Observes the value while the owner is started. */
    public void a(LifecycleOwner owner, q observer) {
        observe(owner, observer::a);
    }
}
