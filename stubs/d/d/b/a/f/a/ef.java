// Part of a plain stand-in for the ad SDK (never loads an ad).
package d.d.b.a.f.a;

import android.os.RemoteException;

// A reward item.
public interface ef {

    // The reward type.
    String z() throws RemoteException;
}
