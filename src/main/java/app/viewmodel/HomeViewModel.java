package app.viewmodel;

import android.content.Context;
import android.os.Environment;

import c.n.p;
import c.n.v;

import com.beldatra.jsonplayer.R;

import util.FileUtils;

import java.util.ArrayList;

/**
 * Holds the home screen's file list and label strings, each set once by the Context constructor.
 */
public class HomeViewModel extends v {

    public p<ArrayList<String>> files;
    public p<String> searchHint;
    public p<String> jsonFilesLabel;
    public p<String> helpText;
    public p<String> watchLabel;

    /**
     * Leaves every field null; only the Context constructor fills them.
     */
    public HomeViewModel() {}

    public HomeViewModel(Context c) {
        watchLabel = new p<>();
        watchLabel.a(c.getResources().getString(R.string.watch));

        files = new p<>();
        // The list is a snapshot taken at construction, so later changes to the folder are not
        // reflected.
        ArrayList<String> filesList = FileUtils.listFiles(
                Environment.getExternalStorageDirectory() +
                        "/Json Player"
        );
        files.a(filesList);
        
        jsonFilesLabel = new p<>();
        jsonFilesLabel.a(c.getResources().getString(R.string.json_files) + ".");

        searchHint = new p<>();
        searchHint.a(c.getResources().getString(R.string.search_json_files) + "...");

        helpText = new p<>();
        helpText.a(c.getResources().getString(R.string.how_to_use) + " ?");
    }

}
