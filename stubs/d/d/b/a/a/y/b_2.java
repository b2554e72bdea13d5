// Part of a plain stand-in for the ad SDK (never loads an ad).
package d.d.b.a.a.y;

// The rewarded ad.
public interface b_2 {
}
