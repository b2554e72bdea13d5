// Part of a plain stand-in for the ad SDK (never loads an ad).
package d.d.b.a.f.a;

// A reward item.
public class bg {

    public final String a;
    public final int b;

    public bg(String type, int amount) {
        this.a = type;
        this.b = amount;
    }
}
