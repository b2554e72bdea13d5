// Part of a plain stand-in for the ad SDK (never loads an ad).
package d.d.b.a.f.a;

import android.os.Bundle;
import android.os.RemoteException;

import d.d.b.a.d.b_2;

// The mediation callbacks.
public interface xf {

    // Loaded.
    void j(b_2<?> adapter) throws RemoteException;

    // Failed to load.
    void c(b_2<?> adapter, int errorCode) throws RemoteException;

    // Opened.
    void r(b_2<?> adapter) throws RemoteException;

    // Closed.
    void I(b_2<?> adapter) throws RemoteException;

    // Left application.
    void p(b_2<?> adapter) throws RemoteException;

    // Video started.
    void B(b_2<?> adapter) throws RemoteException;

    // Video completed.
    void y(b_2<?> adapter) throws RemoteException;

    // Rewarded.
    void a(b_2<?> adapter, bg reward) throws RemoteException;

    // Metadata changed.
    void e(Bundle metadata) throws RemoteException;
}
