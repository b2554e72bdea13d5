// Part of a plain stand-in for the ad SDK (never loads an ad).
package d.d.b.a.a.y;

import d.d.b.a.f.a.rf;

// The rewarded ad listener.
public interface c_2 {

    // Video started.
    void B();

    // Video completed.
    void D();

    // Closed.
    void U();

    // Left application.
    void X();

    // Opened.
    void Y();

    // Rewarded.
    void a(rf reward);

    // Failed to load.
    void c(int errorCode);

    // Loaded.
    void d0();
}
