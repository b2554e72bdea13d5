/*
 * Forwards an ad adapter's lifecycle callbacks (loaded, failed to load, opened, closed, left
 * application, video started and completed, rewarded) to a mediation listener. Each method fetches
 * the listener through AbstractAdViewAdapter.zza(adapter), casts it to yf and calls a method on
 * its field a, passing the adapter wrapped in a new b_2. Before forwarding, each logs through q.b
 * and q.j. A RemoteException from the forward is logged through q.e and not rethrown, so a failing
 * listener never breaks the caller. The close callback also clears the listener held for the
 * adapter.
 */
package app.ads;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import d.d.b.a.a.y.c_2;
import d.d.b.a.c.n.q;
import d.d.b.a.d.b_2;
import d.d.b.a.f.a.bg;
import d.d.b.a.f.a.ef;
import d.d.b.a.f.a.rf;
import d.d.b.a.f.a.xf;
import d.d.b.a.f.a.yf;

public final class AdCallbackForwarder implements c_2 {

    /**
     * Source of both the listener lookup and the object wrapped in every b_2 sent to the listener;
     * set once in the constructor.
     */
    public final AbstractAdViewAdapter adapter;

    @Override
    public void d0() {
        AbstractAdViewAdapter obj = adapter;
        // The listener is looked up again on every callback rather than cached, so it follows
        // whatever zza(adapter) returns at call time.
        d.d.b.a.a.y.d.a mediationListener = AbstractAdViewAdapter.zza(adapter);
        yf listener = (yf) mediationListener;
        q.b("#008 Must be called on the main UI thread.");
        q.j("Adapter called onAdLoaded.");
        try {
            listener.a.j(new b_2<>(obj));
        } catch (RemoteException e) {
            q.e("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void c(int errorCode) {
        AbstractAdViewAdapter obj = adapter;
        d.d.b.a.a.y.d.a mediationListener = AbstractAdViewAdapter.zza(adapter);
        yf listener = (yf) mediationListener;
        q.b("#008 Must be called on the main UI thread.");
        q.j("Adapter called onAdFailedToLoad.");
        try {
            // The error code is passed through unchanged, with no mapping or range check.
            listener.a.c(new b_2<>(obj), errorCode);
        } catch (RemoteException e) {
            q.e("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void Y() {
        AbstractAdViewAdapter obj = adapter;
        d.d.b.a.a.y.d.a mediationListener = AbstractAdViewAdapter.zza(adapter);
        yf listener = (yf) mediationListener;
        q.b("#008 Must be called on the main UI thread.");
        q.j("Adapter called onAdOpened.");
        try {
            listener.a.r(new b_2<>(obj));
        } catch (RemoteException e) {
            q.e("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void U() {
        AbstractAdViewAdapter obj = adapter;
        d.d.b.a.a.y.d.a mediationListener = AbstractAdViewAdapter.zza(adapter);
        yf listener = (yf) mediationListener;
        q.b("#008 Must be called on the main UI thread.");
        q.j("Adapter called onAdClosed.");
        try {
            listener.a.I(new b_2<>(obj));
        } catch (RemoteException e) {
            q.e("#007 Could not call remote method.", e);
        }

        // Runs after the forward, so this call still uses the listener it already fetched; only
        // later lookups through zza(adapter) see the cleared value.
        AbstractAdViewAdapter.zza(adapter, null);
    }

    @Override
    public void X() {
        AbstractAdViewAdapter obj = adapter;
        d.d.b.a.a.y.d.a mediationListener = AbstractAdViewAdapter.zza(adapter);
        yf listener = (yf) mediationListener;
        q.b("#008 Must be called on the main UI thread.");
        q.j("Adapter called onAdLeftApplication.");
        try {
            listener.a.p(new b_2<>(obj));
        } catch (RemoteException e) {
            q.e("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void B() {
        d.d.b.a.a.y.d.a mediationListener = AbstractAdViewAdapter.zza(adapter);
        AbstractAdViewAdapter obj = adapter;
        yf listener = (yf) mediationListener;
        q.b("#008 Must be called on the main UI thread.");
        q.j("Adapter called onVideoStarted.");
        try {
            listener.a.B(new b_2<>(obj));
        } catch (RemoteException e) {
            q.e("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void D() {
        d.d.b.a.a.y.d.a mediationListener = AbstractAdViewAdapter.zza(adapter);
        AbstractAdViewAdapter obj = adapter;
        yf listener = (yf) mediationListener;
        q.b("#008 Must be called on the main UI thread.");
        q.j("Adapter called onVideoCompleted.");
        try {
            listener.a.y(new b_2<>(obj));
        } catch (RemoteException e) {
            q.e("#007 Could not call remote method.", e);
        }
    }

    /**
     * Builds a bg from the reward's type and amount and sends it with the wrapped adapter.
     */
    @Override
    public void a(rf rwd) {
        AbstractAdViewAdapter obj = adapter;
        d.d.b.a.a.y.d.a mediationListener = AbstractAdViewAdapter.zza(adapter);
        yf listener = (yf) mediationListener;
        q.b("#008 Must be called on the main UI thread.");
        q.j("Adapter called onRewarded.");
        try {
            if (!(rwd != null)) {
                // With no reward object, a fixed bg with amount 1 is sent, so the listener still
                // gets a reward call.
                listener.a.a(new b_2<>(obj), new bg("", 1));
            } else {
                xf target = listener.a;
                b_2<AbstractAdViewAdapter> wrapper = new b_2<>(obj);
                // Stays null when the reward has no item or reading its type fails, and is then
                // sent as null.
                String type = null;

                // get the type of the rewarded item
                ef item = rwd.a;
                if (item != null) {
                    try {
                        type = item.z();
                    } catch (RemoteException e) {
                        q.d("Could not forward getType to RewardItem", e);
                    }
                }
                int amount = rwd.a();

                // Any RemoteException from this forward falls to the outer catch and is logged
                // through q.e.
                target.a(wrapper, new bg(type, amount));
            }
        } catch (RemoteException e) {
            q.e("#007 Could not call remote method.", e);
        }
    }

    public AdCallbackForwarder(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }

}
