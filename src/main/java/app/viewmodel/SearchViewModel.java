package app.viewmodel;

import android.content.Context;
import android.os.Environment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.beldatra.jsonplayer.R;

import util.FileUtils;

import java.util.ArrayList;

/**
 * Holds the search screen's data as LiveData: the names from the "Json Player" folder on external
 * storage, plus localized labels. Only the Context constructor fills the fields. Each is set once
 * with setValue, so the file list reflects the folder only at construction.
 */
public class SearchViewModel extends ViewModel {

    public MutableLiveData<ArrayList<String>> files;
    public MutableLiveData<String> searchPlaceholder;
    public MutableLiveData<String> searchHint;
    public MutableLiveData<String> jsonFilesLabel;
    public MutableLiveData<String> watchLabel;

    /**
     * Leaves every field null, so nothing can be observed until the Context constructor has run.
     */
    public SearchViewModel() {}

    /**
     * Uses setValue, which LiveData requires to run on the main thread.
     */
    public SearchViewModel(Context c) {
        watchLabel = new MutableLiveData<>();
        watchLabel.setValue(c.getResources().getString(R.string.watch));

        files = new MutableLiveData<>();
        ArrayList<String> filesList = FileUtils.listFiles(
                Environment.getExternalStorageDirectory() +
                        "/Json Player"
        );
        files.setValue(filesList);

        jsonFilesLabel = new MutableLiveData<>();
        jsonFilesLabel.setValue(c.getResources().getString(R.string.json_files) + ".");

        searchHint = new MutableLiveData<>();
        searchHint.setValue(c.getResources().getString(R.string.search_json_files) + "...");

        // Holds exactly the same text as searchHint, the search string resource followed by "...".
        searchPlaceholder = new MutableLiveData<>();
        searchPlaceholder.setValue(c.getResources().getString(R.string.search_json_files) + "...");
    }

}
