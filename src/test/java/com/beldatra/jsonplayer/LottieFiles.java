package com.beldatra.jsonplayer;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A small valid Lottie composition (one shape layer, 120 frames at 60 fps: 2 s) for the tests. */
public class LottieFiles {

    public static final String JSON = "{\"v\":\"5.5.0\",\"fr\":60,\"ip\":0,\"op\":120,\"w\":100,\"h\":100,"
            + "\"layers\":[{\"ty\":4,\"ind\":1,\"ip\":0,\"op\":120,\"st\":0,\"ks\":{},\"shapes\":[]}]}";

    /** Writes the composition under the given name into the app's folder on external storage. */
    public static File write(String name) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "Json Player");
        folder.mkdirs();
        File file = new File(folder, name);
        Files.write(file.toPath(), JSON.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
