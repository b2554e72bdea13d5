/*
 * Robolectric tests that start MainActivity and drive its billing and ad paths through the billing
 * client d_2 and the rewarded ad uf from the stubs folder, neither of which reaches a store or
 * loads an ad. The tests set the client's a_4 field by hand (2 makes a() report ready) and pass
 * purchase or product lists straight to listener methods. They then check the SharedPref value,
 * the lines logged under the "BillingClient" tag, toasts and started activities.
 */
package com.beldatra.jsonplayer;

import static android.Manifest.permission.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.view.View;

import com.beldatra.jsonplayer.activities.MainActivity;

import app.search.AdvertPurchaseListener;
import d.b.a.a.d_2;
import d.b.a.a.g;
import d.b.a.a.h;
import d.b.a.a.j;
import d.d.b.a.f.a.uf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Builder fields start at 0 and null, so this gives a result with code 0 and no message, which
     * the tests pass to listeners as the success result.
     */
    static g ok() {
        g.a b = g.a();
        return b.a();
    }

    static MainActivity start() {
        // Both storage permissions are granted before the activity is built, so they are already
        // in place during its setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String stored(MainActivity a) {
        // Gives null when the key was never written; the tests compare it with b64 of a number.
        return a.getSharedPreferences("SharedPref", 0).getString("xdydarkmode", null);
    }

    static String b64(String s) {
        // Base64.DEFAULT adds a trailing newline, so expected values must be encoded this same way
        // to compare equal.
        return Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
    }

    static boolean logged(String msg) {
        // Only an exact message match among the "BillingClient" log lines counts.
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("BillingClient")) if (i.msg.equals(msg)) return true;
        return false;
    }

    @Test
    public void withoutStoreNothingIsQueriedAndRemoveDoesNothing() {
        MainActivity a = start();
        // Runs five seconds of main-looper time so delayed work has its chance; the assertion on
        // the next scheduled task time then checks that nothing is left queued.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(logged("Billing service unavailable on device."));
        // The client's state field is still 0, so nothing moved it to ready.
        assertEquals(0, ((d_2) a.billingClient).a_4);
        assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
        // performClick returns false when the view has no click listener, so the remove button has
        // none.
        assertFalse(a.findViewById(R.id.remove).performClick());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.translate).performClick();
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportedPurchaseTurnsTheAdOff() throws Exception {
        MainActivity a = start();
        d_2 client = (d_2) a.billingClient;
        // With a_4 at 2, client.a() reports ready.
        client.a_4 = 2;
        client.n = true;
        // The first item has purchaseState 4 and the second 1; after this list the stored value is
        // expected to be 3000, and after the one-item list below it rises to 6000.
        h pending = new h("{\"purchaseState\":4,\"acknowledged\":false,\"purchaseToken\":\"p\"}");
        h bought = new h("{\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"t\"}");
        a.a(ok(), Arrays.asList(pending, bought));
        assertEquals(b64("3000"), stored(a));
        // The awaited message is logged only by b0, a Callable that can run on another thread, so
        // the test polls up to 50 times, 50 ms apart (about 2.5 s).
        for (int i = 0; i < 50 && !logged("Acknowledge could not reach the billing service: none is available."); i++)
            Thread.sleep(50);
        assertTrue(logged("Acknowledge could not reach the billing service: none is available."));

        a.a(ok(), Collections.singletonList(new h("{\"purchaseState\":1}")));
        assertEquals(b64("6000"), stored(a));

        // onLoaded is the only way to mark the ad loaded; b() would clear that flag, so ad.a()
        // still being true afterwards shows the ad was not shown.
        uf ad = (uf) a.rewardedAd;
        ad.onLoaded();
        a.onUserInteraction();
        a.findViewById(R.id.fab).performClick();
        assertTrue(ad.a());
    }

    @Test
    public void advertProductMakesRemoveStartTheBuyChecks() throws Exception {
        MainActivity a = start();
        List<Integer> heard = new ArrayList<>();
        // The listener records each result code it hears; a new client starts with a_4 at 0.
        d_2 client = new d_2(null, true, 0, a, (r, p) -> heard.add(r.a), 0);
        a.billingClient = client;
        View remove = a.findViewById(R.id.remove);
        AdvertPurchaseListener listener = new AdvertPurchaseListener(a);

        // A product with another id leaves remove without a click listener; the "advert" product
        // is expected to give it one.
        listener.a(ok(), Collections.singletonList(new j("{\"productId\":\"other\",\"type\":\"inapp\"}")));
        assertFalse(remove.performClick());
        listener.a(ok(), Collections.singletonList(new j("{\"productId\":\"advert\",\"type\":\"inapp\"}")));

        // While a_4 is 0, d_2.b() answers t.n with code -1; once it is 2, the buy answer from o
        // carries code 3, giving [-1, 3].
        remove.performClick();
        client.a_4 = 2;
        remove.performClick();
        assertEquals(Arrays.asList(-1, 3), heard);
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
