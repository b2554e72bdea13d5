// Part of a plain stand-in for the billing service client (no store is ever reached; it answers unpaid).
package d.b.a.a;

import java.util.concurrent.Callable;

public class b0 implements Callable<Void> {

    public b0(d_2 client, a params, b_2 listener) {
    }

    @Override
    public Void call() {
        d.b.a.b.a.b("BillingClient", "Acknowledge could not reach the billing service: none is available.");
        return null;
    }
}
