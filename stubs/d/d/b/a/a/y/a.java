// Part of a plain stand-in for the ad SDK (never loads an ad).
package d.d.b.a.a.y;

// The ad metadata listener.
public abstract class a {

    public abstract void a();
}
