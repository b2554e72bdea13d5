package app.search;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.FileListAdapter;

import com.beldatra.jsonplayer.activities.MainActivity;

import java.util.ArrayList;

/**
 * Each received value rebuilds the list: a fresh FileListAdapter and a new two-column grid replace
 * the previous ones.
 */
public class GridAdapterObserver implements Observer<ArrayList<String>> {

    public final MainActivity activity;

    public GridAdapterObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ArrayList<String> files) {
        FileListAdapter adapter = new FileListAdapter(activity, files);
        adapter.prepare();
        // Two-column grid
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 2);
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.recyclerView.setAdapter(adapter);
    }
}
