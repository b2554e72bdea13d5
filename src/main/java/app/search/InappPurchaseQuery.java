/*
 * When g's field a is 0 and activity.billingClient.a() is true, starts an "inapp" query over the
 * activity's productIds and routes the answer to a new AdvertPurchaseListener. When the query is
 * not submitted, the listener is called directly with a result and a null list, which it ignores.
 */
package app.search;

import android.text.TextUtils;

import com.beldatra.jsonplayer.activities.MainActivity;

import d.b.a.a.c_2;
import d.b.a.a.d_2;
import d.b.a.a.e_2;
import d.b.a.a.g;
import d.b.a.a.t;
import d.b.a.a.x;
import d.b.a.a.z;
import d.b.a.b.a;

import java.util.ArrayList;
import java.util.concurrent.Future;

public class InappPurchaseQuery implements e_2 {

    public final MainActivity activity;

    public InappPurchaseQuery(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g responseCode) {
        if (responseCode.a == 0 && activity.billingClient.a()) {
            // The query gets a fresh copy of productIds.
            ArrayList products = new ArrayList<>(activity.productIds);
            c_2 billingClient = activity.billingClient;
            AdvertPurchaseListener listener = new AdvertPurchaseListener(activity);
            d_2 mBillingClient = (d_2) billingClient;
            g result;
            if (!mBillingClient.a()) {
                result = t.n;
            } else if (TextUtils.isEmpty("inapp")) {
                a.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                result = t.g_2;
            } else {
                // A submitted query reports back to the listener itself
                if ((Future) mBillingClient.a(new x(mBillingClient, "inapp", products, null, listener), 30000L, new z(listener)) != null) {
                    return;
                }
                // A null return from submission falls through to here, and mBillingClient.b()
                // supplies the result sent to the listener.
                result = mBillingClient.b();
            }
            listener.a(result, null);
        }
    }
}
