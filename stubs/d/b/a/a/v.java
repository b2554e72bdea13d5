// Part of a plain stand-in for the billing service client (no store is ever reached; it answers unpaid).
package d.b.a.a;

import android.content.Context;

public class v {

    public Context a;
    public w b;

    public v(Context context, i listener) {
        a = context;
        b = new w(this, listener);
    }
}
