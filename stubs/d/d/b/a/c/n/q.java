// Part of a plain stand-in for the ad SDK (never loads an ad).
package d.d.b.a.c.n;

import android.os.Looper;
import android.util.Log;

// Thread check and logging.
public class q {

    private static final String TAG = "Ads";

    // Main-thread check.
    public static void b(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(msg);
        }
    }

    public static void j(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void d(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
