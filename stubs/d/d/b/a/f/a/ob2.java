// Part of a plain stand-in for the ad SDK (never loads an ad).
package d.d.b.a.f.a;

import android.os.Bundle;
import android.os.RemoteException;

// The ad's internal state.
public class ob2 {

    // The metadata source; null until something sets it.
    public a e;

    public interface a {

        Bundle y() throws RemoteException;
    }
}
