// Stand-in for the obfuscated name of androidx's ContextCompat; hands on to the real one.
package c.h.e;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a {

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
