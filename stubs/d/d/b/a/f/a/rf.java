// Part of a plain stand-in for the ad SDK (never loads an ad).
package d.d.b.a.f.a;

// A reward.
public class rf {

    public final ef a;
    private final int amount;

    public rf(ef item, int amount) {
        this.a = item;
        this.amount = amount;
    }

    public int a() {
        return amount;
    }
}
