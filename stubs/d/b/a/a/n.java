// Part of a plain stand-in for the billing service client (no store is ever reached; it answers unpaid).
package d.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class n implements Callable<Bundle> {

    public n(d_2 client, int apiVersion, String sku, String type, Bundle extras) {
    }

    @Override
    public Bundle call() {
        // There is no billing service to ask, so the answer is always "billing unavailable".
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 3);
        bundle.putString("DEBUG_MESSAGE", t.c.b);
        return bundle;
    }
}
