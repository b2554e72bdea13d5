// Part of a plain stand-in for the billing service client (no store is ever reached; it answers unpaid).
package d.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class w extends BroadcastReceiver {

    public i a_4;
    public boolean b;
    public v c;

    public w(v owner, i listener) {
        c = owner;
        a_4 = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        g.a builder = g.a();
        builder.a = d.b.a.b.a.b(extras, "BillingBroadcastManager");
        builder.b = d.b.a.b.a.a(extras, "BillingBroadcastManager");
        a_4.a(builder.a(), null);
    }
}
