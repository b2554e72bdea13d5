// Part of a plain stand-in for the billing service client (no store is ever reached; it answers unpaid).
package d.b.a.a;

public class g {

    public int a;
    public String b;

    public static a a() {
        return new a();
    }

    public static class a {

        public int a;
        public String b;

        public g a() {
            g result = new g();
            result.a = a;
            result.b = b;
            return result;
        }
    }
}
