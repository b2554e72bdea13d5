package util;

import java.io.File;
import java.util.ArrayList;

/**
 * Reads the app's folder on external storage.
 */
public class FileUtils {

    /**
     * Returns the names of the files in the folder; a missing folder gives an empty list.
     */
    public static ArrayList<String> listFiles(String folder) {
        ArrayList<String> names = new ArrayList<>();
        File[] files = new File(folder).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    names.add(file.getName());
                }
            }
        }
        return names;
    }
}
