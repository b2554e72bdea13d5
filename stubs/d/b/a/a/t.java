// Part of a plain stand-in for the billing service client (no store is ever reached; it answers unpaid).
package d.b.a.a;

public class t {

    public static final g b = result(-2, "Client does not support acknowledging purchases.");
    public static final g c = result(3, "Billing service unavailable on device.");
    public static final g d_4 = result(5, "Client is already connecting to billing service.");
    public static final g g_2 = result(5, "SKU type can't be empty.");
    public static final g h = result(-2, "Client does not support extra params for buy intent.");
    public static final g i = result(5, "Invalid purchase token.");
    public static final g k = result(5, "SKU can't be null.");
    public static final g l = result(5, "SKU type can't be null.");
    public static final g m = result(0, "");
    public static final g n = result(-1, "Service disconnected.");
    public static final g o = result(-3, "Timeout communicating with service.");
    public static final g p = result(-2, "Client does not support subscriptions.");
    public static final g q = result(-2, "Client does not support subscriptions update.");

    private static g result(int code, String message) {
        g.a builder = g.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
