/*
 * Holds the home screen's data as LiveData: the names from the "Json Player" folder on external
 * storage, plus localized labels with fixed suffixes. Only the Context constructor fills the
 * fields. Each is set once with setValue, so the file list is a snapshot taken at construction and
 * is not refreshed.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Environment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.beldatra.jsonplayer.R;

import util.FileUtils;

import java.util.ArrayList;

public class HomeViewModel extends ViewModel {

    public MutableLiveData<ArrayList<String>> files;
    public MutableLiveData<String> searchHint;
    public MutableLiveData<String> jsonFilesLabel;
    public MutableLiveData<String> helpText;
    public MutableLiveData<String> watchLabel;

    /**
     * Leaves every LiveData field null; callers must use the Context constructor before observing
     * anything.
     */
    public HomeViewModel() {}

    /**
     * Uses setValue, which LiveData requires to run on the main thread.
     */
    public HomeViewModel(Context c) {
        watchLabel = new MutableLiveData<>();
        watchLabel.setValue(c.getResources().getString(R.string.watch));

        files = new MutableLiveData<>();
        ArrayList<String> filesList = FileUtils.listFiles(
                Environment.getExternalStorageDirectory() +
                        "/Json Player"
        );
        files.setValue(filesList);
        
        jsonFilesLabel = new MutableLiveData<>();
        // Each label is a string resource plus a fixed suffix: "." here, "..." for the search hint
        // and " ?" for the help text.
        jsonFilesLabel.setValue(c.getResources().getString(R.string.json_files) + ".");

        searchHint = new MutableLiveData<>();
        searchHint.setValue(c.getResources().getString(R.string.search_json_files) + "...");

        helpText = new MutableLiveData<>();
        helpText.setValue(c.getResources().getString(R.string.how_to_use) + " ?");
    }

}
