/*
 * Robolectric tests of the ad object each screen keeps in a public field, and of two forwarders
 * that pass callbacks on to an adapter's listener. Helpers store a Base64 value under xdydarkmode,
 * fetch the ad field by reflection, build all four screens and list the user actions to run on
 * each. The tests run those actions and check the ad object, the "Thank you" toast and the exact
 * sequence of events a recording listener receives.
 */
package com.beldatra.jsonplayer;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;

import com.beldatra.jsonplayer.activities.*;
import com.google.ads.mediation.AbstractAdViewAdapter;

import app.ads.AdCallbackForwarder;
import app.ads.AdMetadataForwarder;
import d.d.b.a.a.y.c_2;
import d.d.b.a.d.b_2;
import d.d.b.a.f.a.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    /**
     * putString with null removes the key, so store(null) clears the value. commit() writes it
     * before the next step reads it.
     */
    static void store(String v) {
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPref", 0).edit()
                .putString("xdydarkmode", v == null ? null : Base64.encodeToString(v.getBytes(), Base64.DEFAULT)).commit();
    }

    static uf ad(Activity a) throws Exception {
        // MainActivity keeps its ad in rewardedAd and the other screens in interstitialAd.
        // getField only finds public fields.
        return (uf) a.getClass().getField(a instanceof MainActivity ? "rewardedAd" : "interstitialAd").get(a);
    }

    static List<ActivityController<? extends Activity>> screens() throws Exception {
        Intent online = new Intent(RuntimeEnvironment.getApplication(), Online.class).putExtra("LottieUrl", "x");
        Intent offline = new Intent(RuntimeEnvironment.getApplication(), Offline.class)
                .putExtra("Lottie", LottieFiles.write("a.json").getPath());
        return Arrays.asList(Robolectric.buildActivity(MainActivity.class).setup(),
                Robolectric.buildActivity(Link.class).setup(),
                Robolectric.buildActivity(Online.class, online).setup(),
                Robolectric.buildActivity(Offline.class, offline).setup());
    }

    static List<Runnable> gates(ActivityController<? extends Activity> c) {
        Activity a = c.get();
        // Every screen gets a full pause-to-resume cycle, a user interaction and its own buttons:
        // fab on home, fab and how on Link, cancel on Online, exit and cancel on Offline. Every
        // screen except home also gets a back press.
        List<Runnable> t = new ArrayList<>(Arrays.asList(() -> c.pause().stop().restart().resume(), a::onUserInteraction));
        int[] ids = a instanceof MainActivity ? new int[]{R.id.fab} : a instanceof Link ? new int[]{R.id.fab, R.id.how}
                : a instanceof Online ? new int[]{R.id.cancel} : new int[]{R.id.exit, R.id.cancel};
        for (int id : ids) t.add(() -> a.findViewById(id).performClick());
        if (!(a instanceof MainActivity)) t.add(a::onBackPressed);
        return t;
    }

    @Test
    public void screensAskForAnAdThatNeverLoads() throws Exception {
        store("2999");
        for (ActivityController<? extends Activity> c : screens()) {
            uf ad = ad(c.get());
            assertSame(c.get(), ad.listener);
            assertNotNull(ad.adUnitId);
            assertNotNull(ad.request);
            for (Runnable gate : gates(c)) gate.run();
            // With 2999 stored and no onLoaded call, all the actions leave a() false and the same
            // ad instance in the field, and no toast is shown.
            assertFalse(ad.a());
            assertSame(ad, ad(c.get()));
        }
        assertFalse(ShadowToast.showedToast("Thank you"));
    }

    @Test
    public void loadedAdShowsOnlyBelow3000AndIsReplacedAfterClose() throws Exception {
        for (ActivityController<? extends Activity> c : screens()) {
            Activity a = c.get();
            uf ad = ad(a);
            ad.onLoaded();
            store(null);
            a.onUserInteraction();
            store("3000");
            a.onUserInteraction();
            assertTrue(ad.a());
            store("2999");
            // Each action gets a fresh onLoaded call and a toast reset, so every gate is checked
            // on its own. Each must leave a() false, and on every screen except home it must show
            // "Thank you".
            for (Runnable gate : gates(c)) {
                ad.onLoaded();
                ShadowToast.reset();
                gate.run();
                assertFalse(ad.a());
                assertEquals(a instanceof MainActivity ? null : "Thank you", ShadowToast.getTextOfLatestToast());
            }
            ((c_2) a).U();
            uf closed = ad(a);
            ((c_2) a).D();
            assertNotSame(ad, closed);
            assertNotSame(closed, ad(a));
            store(null);
        }
    }

    /**
     * Records the name of each callback in ev, and the a field of its b_2 argument in from. e only
     * receives a Bundle, so it records that Bundle's key list and nothing in from.
     */
    static class Rec implements xf {
        List<String> ev = new ArrayList<>();
        List<Object> from = new ArrayList<>();
        void add(b_2<?> w, String s) { from.add(w.a); ev.add(s); }
        public void j(b_2<?> w) { add(w, "loaded"); }
        public void c(b_2<?> w, int e) { add(w, "failed" + e); }
        public void r(b_2<?> w) { add(w, "opened"); }
        public void I(b_2<?> w) { add(w, "closed"); }
        public void p(b_2<?> w) { add(w, "left"); }
        public void B(b_2<?> w) { add(w, "started"); }
        public void y(b_2<?> w) { add(w, "completed"); }
        public void a(b_2<?> w, bg r) { add(w, r.a + r.b); }
        public void e(Bundle m) { ev.add("meta" + new ArrayList<>(m.keySet())); }
    }

    @Test
    public void forwardersRelayAdEventsToTheAdaptersListener() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {};
        Rec rec = new Rec();
        adapter.a = new yf(rec);
        AdCallbackForwarder f = new AdCallbackForwarder(adapter);
        f.d0(); f.c(3); f.Y(); f.X(); f.B(); f.D();
        f.a(new rf(() -> "coin", 5));
        // A supplier that throws RemoteException must still produce an event, expected as null4,
        // and a null argument produces "1".
        f.a(new rf(() -> { throw new RemoteException(); }, 4));
        f.a(null);
        f.U();
        assertEquals(Arrays.asList("loaded", "failed3", "opened", "left", "started", "completed",
                "coin5", "null4", "1", "closed"), rec.ev);
        assertEquals(Collections.nCopies(10, adapter), rec.from);
        assertNull(adapter.a);

        rec.ev.clear();
        AdMetadataForwarder m = new AdMetadataForwarder(adapter);
        // Trace: neither a nor b set gives no event, and only b set gives none. Both set gives
        // meta[]. A Bundle holding k gives meta[k]. A throwing supplier still gives meta[].
        // Setting b back to null gives nothing.
        m.a();
        adapter.b = new uf();
        m.a();
        adapter.a = new yf(rec);
        m.a();
        Bundle meta = new Bundle();
        meta.putInt("k", 1);
        adapter.b.a.e = () -> meta;
        m.a();
        adapter.b.a.e = () -> { throw new RemoteException(); };
        m.a();
        adapter.b = null;
        m.a();
        assertEquals(Arrays.asList("meta[]", "meta[k]", "meta[]"), rec.ev);
    }
}
