/*
 * Passes ad metadata changes from the adapter to its mediation listener. The forward happens only
 * when zzb(adapter) and zza(adapter) both return non-null. The metadata Bundle comes from the
 * inner ad's e.y(), and an empty Bundle is used when e is null or that remote call fails. The
 * Bundle is then sent to the listener's e method.
 */
package app.ads;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import d.d.b.a.c.n.q;
import d.d.b.a.f.a.ob2;
import d.d.b.a.f.a.yf;

public final class AdMetadataForwarder extends d.d.b.a.a.y.a {

    public final AbstractAdViewAdapter adapter;

    @Override
    public void a() {
        if ((AbstractAdViewAdapter.zzb(adapter) != null) &&
                (AbstractAdViewAdapter.zza(adapter)  != null)) {
            ob2 internalAd = AbstractAdViewAdapter.zzb(adapter).a;
            Bundle metadata;
            if (internalAd == null) {
                // Throwing null raises a NullPointerException, so a missing inner ad is never
                // treated as empty metadata.
                throw null;
            }
            try {
                metadata = internalAd.e != null ? internalAd.e.y() : new Bundle();
            } catch (RemoteException e) {
                q.e("#008 Must be called on the main UI thread.", e);
                metadata = new Bundle();
            }
            yf listener = (yf) AbstractAdViewAdapter.zza(adapter);
            q.b("#008 Must be called on the main UI thread.");
            q.j("Adapter called onAdMetadataChanged.");
            try {
                listener.a.e(metadata);
            } catch (RemoteException e) {
                q.e("#007 Could not call remote method.", e);
            }
        }
    }

    public AdMetadataForwarder(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }

}
