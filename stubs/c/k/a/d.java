// Stand-in for the obfuscated members of androidx's Fragment; hands on to the real one.
package c.k.a;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public class d extends Fragment {

    /** The host while attached, else null. */
    public i t;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        t = new e_2.a((e_2) getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        t = null;
    }

    /** The fragment's context. */
    public Context k() {
        return getContext();
    }

    /** The fragment's activity. */
    public Activity g() {
        return getActivity();
    }
}
