// Part of a plain stand-in for the ad SDK (never loads an ad).
package d.d.b.a.a.y.d;

// The mediation listener.
public interface a {
}
