// Part of a plain stand-in for the billing service client (no store is ever reached; it answers unpaid).
package d.b.a.a;

import android.os.Bundle;

// The buy request with extra parameters: answered as o answers.
public class n extends o {

    public n(d_2 client, int apiVersion, String sku, String type, Bundle extras) {
        super(client, sku, type);
    }
}
