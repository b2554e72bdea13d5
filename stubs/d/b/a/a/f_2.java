// Part of a plain stand-in for the billing service client (no store is ever reached; it answers unpaid).
package d.b.a.a;

public class f_2 {

    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public j g;
    public boolean h;

    public f_2() {
    }
}
