// Part of a plain stand-in for the ad SDK (never loads an ad).
package app.support.ads.common;

import android.content.Context;

import d.d.b.a.a.y.b_2;
import d.d.b.a.f.a.uf;

public class AdsHelper {

    private static String appId;

    // The SDK start: records the app id and starts nothing.
    public static void initialize(Context context, String appId) {
        AdsHelper.appId = appId;
    }

    public static b_2 getAdInstance(Context context) {
        return new uf();
    }
}
