// Part of a plain stand-in for the billing service client (no store is ever reached; it answers unpaid).
package d.b.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Callable;

public class x implements Callable<Void> {

    private final k listener;

    public x(d_2 client, String type, List skus, String unused, k listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        // There is no billing service to ask, so the listener hears "billing unavailable".
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(t.c, null);
            }
        });
        return null;
    }
}
