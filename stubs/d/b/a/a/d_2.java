// Part of a plain stand-in for the billing service client (no store is ever reached; it answers unpaid).
package d.b.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * Keeps the billing client's connection state, with 2 counting as ready; it sends results to the
 * purchase listener and runs tasks on one background thread, with a timeout checked on the main
 * thread.
 */
public class d_2 extends c_2 {

    public int a_4 = 0;
    public String b;
    public v d_4;
    public Context e;
    public int f;
    public int g;
    public a i;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean n;
    public boolean r;
    public String t_2;
    public ResultReceiver u;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public d_2(String version, boolean enablePendingPurchases, int childDirected, Context context, i listener, int underAgeOfConsent) {
        b = version == null ? "4.0.0" : version;
        e = context.getApplicationContext();
        d_4 = new v(e, listener);
        f = childDirected;
        g = underAgeOfConsent;
        r = enablePendingPurchases;
        u = new ResultReceiver(mainHandler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                d.b.a.a.g.a builder = d.b.a.a.g.a();
                builder.a = resultCode;
                builder.b = d.b.a.b.a.a(resultData, "BillingClient");
                d_4.b.a_4.a(builder.a(), null);
            }
        };
    }

    @Override
    public boolean a() {
        return a_4 == 2;
    }

    public g b() {
        if (a_4 == 0 || a_4 == 3) {
            return t.n;
        }
        return t.o;
    }

    public g a(g result) {
        d_4.b.a_4.a(result, null);
        return result;
    }

    public Future a(Callable task, long timeoutMillis, final Runnable onTimeout) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        final Future future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException ex) {
            return null;
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone()) {
                    future.cancel(true);
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, timeoutMillis);
        return future;
    }

    public class a implements ServiceConnection {

        private final e_2 listener;

        public a(e_2 listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            a_4 = 2;
            listener.a(t.m);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the state is reset here, while the Play Billing library's connection also tells
            // the client's listener that the service disconnected.
            a_4 = 0;
        }
    }
}
