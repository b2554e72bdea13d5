// Part of a plain stand-in for the ad SDK (never loads an ad).
package d.d.b.a.f.a;

import android.os.Bundle;

import d.d.b.a.a.y.b_2;
import d.d.b.a.a.y.c_2;

// The rewarded ad: only onLoaded() marks it loaded; nothing is ever fetched.
public class uf implements b_2 {

    public ob2 a = new ob2();

    public c_2 listener;
    public String adUnitId;
    public Bundle request;
    private boolean loaded;

    public void a(c_2 listener) {
        this.listener = listener;
    }

    // Records the load request; nothing is fetched.
    public void a(String adUnitId, Bundle request) {
        this.adUnitId = adUnitId;
        this.request = request;
    }

    public boolean a() {
        return loaded;
    }

    // Show: a loaded ad is used up and the listener hears it open; otherwise nothing.
    public void b() {
        if (loaded) {
            loaded = false;
            listener.Y();
        }
    }

    // The one way to mark the ad loaded, for a test's own call.
    public void onLoaded() {
        loaded = true;
        listener.d0();
    }
}
