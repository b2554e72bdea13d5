// Stand-in for the obfuscated name of androidx's FragmentActivity; hands on to AppCompatActivity.
package c.k.a;

import androidx.appcompat.app.AppCompatActivity;

public class e_2 extends AppCompatActivity {

    /** True while a fragment starts an activity through this host. */
    public boolean l;

    /** The host callbacks that a fragment of this activity holds. */
    public static class a implements i {

        public final e_2 this$0;

        public a(e_2 activity) {
            this.this$0 = activity;
        }
    }
}
