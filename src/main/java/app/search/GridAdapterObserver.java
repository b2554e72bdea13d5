package app.search;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.FileListAdapter;

import c.n.q;

import com.beldatra.jsonplayer.activities.MainActivity;

import java.util.ArrayList;

/**
 * Each received value rebuilds the list: a fresh FileListAdapter and a new two-column grid replace
 * the previous ones.
 */
public class GridAdapterObserver implements q {

    public final MainActivity activity;

    public GridAdapterObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        // The value must be an ArrayList, or the cast throws ClassCastException.
        ArrayList hashMap = (ArrayList) o;
        FileListAdapter objectAdapter = new FileListAdapter(activity, hashMap);
        objectAdapter.prepare();
        // Two-column grid
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 2);
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.recyclerView.setAdapter(objectAdapter);
    }
}
