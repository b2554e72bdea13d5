// Part of a plain stand-in for the ad SDK (never loads an ad).
package d.d.b.a.d;

// An object wrapper.
public class b_2<T> {

    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
