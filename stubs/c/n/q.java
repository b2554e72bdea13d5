// Stand-in for the obfuscated name of androidx's Observer.
package c.n;

public interface q {

    void a(Object value);
}
