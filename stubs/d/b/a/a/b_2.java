// Part of a plain stand-in for the billing service client (no store is ever reached; it answers unpaid).
package d.b.a.a;

public interface b_2 {
}
