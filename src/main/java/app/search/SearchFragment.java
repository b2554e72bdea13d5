/*
 * Builds the search screen, a list of the names FileUtils.listFiles returns for the "Json Player"
 * folder on external storage, shown in a vertical RecyclerView. The adapter field is shared
 * between the setup code and a TextWatcher. On every edit, the watcher rereads the folder, keeps
 * the names that contain the query ignoring case, and swaps that list into the adapter. A badge
 * button opens MainActivity.
 */
package app.search;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldatra.jsonplayer.R;
import com.beldatra.jsonplayer.activities.MainActivity;
import com.google.android.material.textfield.TextInputEditText;

import app.FileListAdapter;
import app.viewmodel.SearchViewModel;
import util.FileUtils;

import java.util.ArrayList;

public class SearchFragment extends Fragment {

    public FileListAdapter adapter;
    public TextInputEditText search;
    public RecyclerView recyclerView;
    public ImageButton searchBadge;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        new SearchViewModel(getContext());
        // Sets the fullscreen flag on the host activity's window, so it affects the whole
        // activity, not just this fragment's views.
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
        }
        // Scoped to this fragment, so the provider hands back the same instance for as long as the
        // fragment's ViewModel store lives.
        SearchViewModel searchViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(SearchViewModel.class);
        View root = inflater.inflate(R.layout.fragment_search, container, false);

        search = root.findViewById(R.id.search);
        searchBadge = root.findViewById(R.id.search_badge);
        // The watcher uses the adapter field, which is only assigned further down this method, so
        // it depends on edits arriving after onCreateView has set it.
        search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String query = s.toString();
                // The folder is read again on each edit, so files added or removed since the
                // screen opened show up in the results.
                ArrayList<String> filesList = FileUtils.listFiles(
                        Environment.getExternalStorageDirectory() +
                                "/Json Player"
                );

                ArrayList<String> filteredList = new ArrayList<>();
                for (String fileName : filesList) {
                    // Both sides are lowercased, so the query "Da" keeps "data.json". An empty
                    // query keeps every name, because contains("") is true.
                    if (fileName.toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(fileName);
                    }
                }

                // Replaces the adapter's list outright, and notifyDataSetChanged then redraws
                // every row.
                adapter.files = filteredList;
                adapter.notifyDataSetChanged();
            }

            // unused methods
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        
        recyclerView = root.findViewById(R.id.recyc);
        ArrayList<String> filesList = FileUtils.listFiles(
                Environment.getExternalStorageDirectory() +
                        "/Json Player"
        );

        adapter = new FileListAdapter(getActivity(), filesList);
        // Called once, after the adapter gets its initial list and before it is attached to the
        // RecyclerView.
        adapter.prepare();
        // false keeps the normal item order.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

        // The hint is the localized search text followed by "...", the same text the view models
        // put in searchHint.
        search.setHint(getActivity().getResources().getString(R.string.search_json_files) + "...");
        searchBadge.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // Start MainActivity through the activity hosting this fragment
            startActivity(intent);
        });

        return root;
    }

}
