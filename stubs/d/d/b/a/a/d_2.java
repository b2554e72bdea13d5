// Part of a plain stand-in for the ad SDK (never loads an ad).
package d.d.b.a.a;

import android.os.Bundle;

// An ad request.
public class d_2 {

    public final Bundle a = new Bundle();

    // Builder.
    public static class a {

        public d_2 a() {
            return new d_2();
        }
    }
}
