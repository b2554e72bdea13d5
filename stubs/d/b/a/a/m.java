// Part of a plain stand-in for the billing service client (no store is ever reached; it answers unpaid).
package d.b.a.a;

// The buy request for a subscription update: answered as o answers.
public class m extends o {

    public m(d_2 client, f_2 params, String sku) {
        super(client, sku, "subs");
    }
}
