// Part of a plain stand-in for the billing service client (no store is ever reached; it answers unpaid).
package d.b.a.a;

import java.util.List;

public interface i {

    void a(g result, List<h> purchases);
}
