// Part of a plain stand-in for the ad SDK (never loads an ad).
package d.d.b.a.f.a;

// The mediation listener, holding the mediation callbacks.
public class yf implements d.d.b.a.a.y.d.a {

    public final xf a;

    public yf(xf a) {
        this.a = a;
    }
}
