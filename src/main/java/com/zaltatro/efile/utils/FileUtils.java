package com.zaltatro.efile.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {
    /** File on shared storage where the company box's player finds the last live and login (JSON). */
    public static final String FILE_PLAYER = Environment.getExternalStorageDirectory().getPath() + "/efile/player.json";

    /** Writes text to path (parent folders created, old content replaced); false on failure. */
    public static boolean writeFileString(String path, String text) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            out.write(text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            LogsOut.e("FileUtils", "write " + path + ": " + e);
            return false;
        }
    }
}
