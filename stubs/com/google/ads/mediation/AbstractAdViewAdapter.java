// Part of a plain stand-in for the ad SDK (never loads an ad).
package com.google.ads.mediation;

import d.d.b.a.f.a.uf;

// The mediation adapter.
public abstract class AbstractAdViewAdapter {

    public d.d.b.a.a.y.d.a a;
    public uf b;

    public static d.d.b.a.a.y.d.a zza(AbstractAdViewAdapter adapter) {
        return adapter.a;
    }

    public static void zza(AbstractAdViewAdapter adapter, d.d.b.a.a.y.d.a listener) {
        adapter.a = listener;
    }

    public static uf zzb(AbstractAdViewAdapter adapter) {
        return adapter.b;
    }
}
