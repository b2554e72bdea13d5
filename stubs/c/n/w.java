// Stand-in for the obfuscated name of androidx's AndroidViewModelFactory.
package c.n;

import android.app.Application;

public class w implements x {

    /** The shared instance. */
    public static w b;

    public final Application a;

    public w(Application application) {
        this.a = application;
    }

    @Override
    public <T extends v> T a(Class<T> modelClass) {
        try {
            return modelClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
