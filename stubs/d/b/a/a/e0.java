// Part of a plain stand-in for the billing service client (no store is ever reached; it answers unpaid).
package d.b.a.a;

public class e0 implements Runnable {

    public e0(b_2 listener) {
    }

    @Override
    public void run() {
        d.b.a.b.a.b("BillingClient", "Acknowledge timed out.");
    }
}
