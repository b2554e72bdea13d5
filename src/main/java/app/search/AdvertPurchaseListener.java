/*
 * Turns a delivered list of items into a purchase button: for the item whose productId is
 * "advert", removeButton is given a click handler that starts buying that item. On each tap the
 * handler fills a parameter object with only that item and checks it against flags of the
 * MainActivity's billingClient. It then packs a Bundle of optional extras, submits one of three
 * tasks to the client and waits up to five seconds for a reply Bundle. A zero response code opens
 * ProxyBillingActivity with the returned PendingIntent. Every other outcome is logged and reported
 * back through the client, and no activity is started.
 */
package app.search;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.beldatra.jsonplayer.activities.MainActivity;

import d.b.a.a.d_2;
import d.b.a.a.f_2;
import d.b.a.a.g;
import d.b.a.a.j;
import d.b.a.a.k;
import d.b.a.a.m;
import d.b.a.a.n;
import d.b.a.a.o;
import d.b.a.a.t;
import d.b.a.b.a;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AdvertPurchaseListener implements k {

    /**
     * Supplies removeButton and billingClient, and is the context and launcher for the
     * ProxyBillingActivity Intent.
     */
    public final MainActivity activity;

    public AdvertPurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g billingResult, List<j> list) {
        // Nothing happens unless billingResult.a is 0 and list is non-null; an empty list also
        // leaves the button untouched.
        if(billingResult.a == 0 && list != null) {
            // Each entry is checked on its own; if several have productId "advert", the last one's
            // listener replaces the earlier ones, since a view keeps a single click listener.
            for(j purchase: list) {
                String sku = purchase.b.optString("productId");
                purchase.b.optString("price");
                if ("advert".equals(sku)) {
                    // Tapping the button runs the billing client's purchase flow for the "advert" product
                    this.activity.removeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            j mOldSku = purchase;
                            // Only g is set, to the matched item; a through e stay null, f is 0
                            // and h is false, and these values settle most of the checks below.
                            f_2 flowParams = new f_2();
                            flowParams.a = null;
                            flowParams.b = null;
                            flowParams.e = null;
                            flowParams.c = null;
                            flowParams.d = null;
                            flowParams.f = 0;
                            flowParams.g = mOldSku;
                            flowParams.h = false;
                            MainActivity activity = AdvertPurchaseListener.this.activity;
                            // The cast requires billingClient to be a d_2 at runtime; otherwise
                            // the tap throws ClassCastException.
                            d_2 billingclient = (d_2) activity.billingClient;
                            // When billingclient.a() is false, t.n is passed to billingclient.a
                            // and the tap ends; the generic catch below reports the same t.n.
                            if (!billingclient.a()) {
                                billingclient.a(t.n);
                            } else {
                                j oldSku = flowParams.g;
                                String skuType = oldSku == null ? null : oldSku.b.optString("type");
                                j oldSku2 = flowParams.g;
                                String sku = oldSku2 == null ? null : oldSku2.b.optString("productId");
                                j oldSku3 = flowParams.g;
                                // Only the presence of the key is tested, so an empty rewardToken
                                // still counts.
                                boolean hasRewardToken = oldSku3 != null && oldSku3.b.has("rewardToken");
                                // The checks run in order and the first failure wins: sku, then
                                // type, then billingclient.j for "subs" items, then k for updates,
                                // then l for extras.
                                if (sku == null) {
                                    a.b("BillingClient", "Please fix the input params. SKU can't be null.");
                                    billingclient.a(t.k);
                                } else if (skuType == null) {
                                    a.b("BillingClient", "Please fix the input params. SkuType can't be null.");
                                    billingclient.a(t.l);
                                } else if (skuType.equals("subs") && !billingclient.j) {
                                    a.b("BillingClient", "Current client doesn't support subscriptions.");
                                    billingclient.a(t.p);
                                } else {
                                    // True only when flowParams.c is set; with c null from above
                                    // it is false here.
                                    boolean isSubscriptionUpdate = flowParams.c != null;
                                    if (isSubscriptionUpdate && !billingclient.k) {
                                        a.b("BillingClient", "Current client doesn't support subscriptions update.");
                                        billingclient.a(t.q);
                                    } else {
                                        boolean isOfferPersonalized = flowParams.h;
                                        // With h false, b, a and e null and f 0, this reduces to
                                        // whether flowParams.g.a() is non-null.
                                        boolean areSubscriptionsSupported = isOfferPersonalized || flowParams.b != null || flowParams.a != null || flowParams.e != null || flowParams.f != 0 || flowParams.g.a() != null;
                                        // && binds tighter than ||, so this reads (extras and not
                                        // l) or (reward token and not l); either case needs
                                        // billingclient.l to pass.
                                        if (areSubscriptionsSupported && !billingclient.l || hasRewardToken && !billingclient.l) {
                                            a.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                                            billingclient.a(t.h);
                                        } else {
                                            a.a("BillingClient", "Constructing buy intent for " + sku + ", item type: " + skuType);
                                            // When l is true the request carries a Bundle of
                                            // extras; otherwise isSubscriptionUpdate picks between
                                            // the m and o tasks.
                                            boolean extraParamsTest = billingclient.l;
                                            Callable<Bundle> callable;
                                            Future submit;
                                            if (extraParamsTest) {
                                                boolean extraBillingFlowEnabled = billingclient.n;
                                                boolean queryProductDetailsEnabled = billingclient.r;
                                                String playBillingLibraryVersion = billingclient.b;
                                                // Optional keys are added only when set, and
                                                // TextUtils.isEmpty treats null and "" alike, so the
                                                // null fields above add nothing. For an item with no
                                                // token, package name or account name, the bundle
                                                // holds just playBillingLibraryVersion, plus
                                                // enablePendingPurchases when both flags are on.
                                                Bundle bundle = new Bundle();
                                                bundle.putString("playBillingLibraryVersion", playBillingLibraryVersion);
                                                if (flowParams.f != 0) {
                                                    bundle.putInt("prorationMode", flowParams.f);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.b)) {
                                                    bundle.putString("accountId", flowParams.b);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.e)) {
                                                    bundle.putString("obfuscatedProfileId", flowParams.e);
                                                }
                                                if (flowParams.h) {
                                                    bundle.putBoolean("vr", true);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.c)) {
                                                    // The single value c is wrapped in a one-element
                                                    // list.
                                                    bundle.putStringArrayList("skusToReplace", new ArrayList<String>(Arrays.asList(flowParams.c)));
                                                }
                                                if (!TextUtils.isEmpty(flowParams.d)) {
                                                    bundle.putString("oldSkuPurchaseToken", flowParams.d);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.a)) {
                                                    bundle.putString("developerId", flowParams.a);
                                                }
                                                if (extraBillingFlowEnabled && queryProductDetailsEnabled) {
                                                    bundle.putBoolean("enablePendingPurchases", true);
                                                }
                                                // oldSku3 is non-null here, because reaching this
                                                // point needs a non-null sku, which is read from the
                                                // same flowParams.g.
                                                if (!oldSku3.b.optString("skuDetailsToken").isEmpty()) {
                                                    bundle.putString("skuDetailsToken", oldSku3.b.optString("skuDetailsToken"));
                                                }
                                                if (!TextUtils.isEmpty(oldSku3.a())) {
                                                    bundle.putString("skuPackageName", oldSku3.a());
                                                }
                                                // childDirected and underAgeOfConsent are sent only
                                                // alongside a reward token, and each only when
                                                // non-zero.
                                                if (hasRewardToken) {
                                                    bundle.putString("rewardToken", oldSku3.b.optString("rewardToken"));
                                                    if (billingclient.f != 0) {
                                                        bundle.putInt("childDirected", billingclient.f);
                                                    }
                                                    if (billingclient.g != 0) {
                                                        bundle.putInt("underAgeOfConsent", billingclient.g);
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(billingclient.t_2)) {
                                                    bundle.putString("accountName", billingclient.t_2);
                                                }
                                                // Precedence is 9 when extraBillingFlowEnabled, else
                                                // 7 when flowParams.h, else 6; with h false here the
                                                // result is 9 or 6.
                                                int vrId = 6;
                                                if (extraBillingFlowEnabled) {
                                                    vrId = 9;
                                                } else if (flowParams.h) {
                                                    vrId = 7;
                                                }
                                                callable = new n(billingclient, vrId, sku, skuType, bundle);
                                                // Each route submits with 5000L and null, and the
                                                // future is awaited in the try below.
                                                submit = billingclient.a(callable, 5000L, null);
                                            } else if (isSubscriptionUpdate) {
                                                submit = billingclient.a(new m(billingclient, flowParams, sku), 5000L, null);
                                            } else {
                                                callable = new o(billingclient, sku, skuType);
                                                submit = billingclient.a(callable, 5000L, null);
                                            }
                                            try {
                                                // get waits at most 5000 ms and then throws
                                                // TimeoutException into the first catch; a null
                                                // future throws NullPointerException, which reaches
                                                // the generic catch.
                                                Bundle buyIntentBundle = (Bundle) submit.get(5000, TimeUnit.MILLISECONDS);
                                                int responseCode = a.b(buyIntentBundle, "BillingClient");
                                                String debugMessage = a.a(buyIntentBundle, "BillingClient");
                                                // Any nonzero code ends the tap here: the code and
                                                // debug message are reported and no activity is
                                                // started.
                                                if (responseCode != 0) {
                                                    // The capacity of 52 is the 41 characters of fixed
                                                    // text plus up to 11 for an int such as -2147483648;
                                                    // a longer text only grows the builder.
                                                    StringBuilder sb = new StringBuilder(52);
                                                    sb.append("Unable to buy item, Error response code: ");
                                                    sb.append(responseCode);
                                                    a.b("BillingClient", sb.toString());
                                                    g.a newBuilder = g.a();
                                                    newBuilder.a = responseCode;
                                                    newBuilder.b = debugMessage;
                                                    g result = newBuilder.a();
                                                    billingclient.d_4.b.a_4.a(result, null);
                                                    return;
                                                }
                                                // ProxyBillingActivity receives billingclient.u
                                                // under "result_receiver" and the bundle's
                                                // PendingIntent under "BUY_INTENT", and it is
                                                // started from the activity.
                                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                                intent.putExtra("result_receiver", billingclient.u);
                                                intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                                activity.startActivity(intent);
                                            } catch (TimeoutException | CancellationException e) {
                                                // The capacity fits the text exactly: 50 fixed
                                                // characters before sku and 18 after, 68 in all.
                                                StringBuilder sb2 = new StringBuilder(sku.length() + 68);
                                                sb2.append("Time out while launching billing flow: ; for sku: ");
                                                sb2.append(sku);
                                                sb2.append("; try to reconnect");
                                                a.b("BillingClient", sb2.toString());
                                                billingclient.a(t.o);
                                            } catch (Exception e2) {
                                                // The capacity is 69 here because "Exception" is one
                                                // character longer than "Time out".
                                                StringBuilder sb3 = new StringBuilder(sku.length() + 69);
                                                sb3.append("Exception while launching billing flow: ; for sku: ");
                                                sb3.append(sku);
                                                sb3.append("; try to reconnect");
                                                a.b("BillingClient", sb3.toString());
                                                billingclient.a(t.n);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }
}
