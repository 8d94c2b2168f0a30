package com.zaltatro.efile.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's cached data: the internal and external caches and the files folder (the cached
 * catalogues), plus any extra paths given. Preferences and the database (favourites, history, locks)
 * are kept: the callers keep the child-lock settings.
 */
public class DataCleanManager {

    public static void cleanApplicationData(Context context, String... filepath) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        deleteContents(context.getFilesDir());
        if (filepath != null) {
            for (String path : filepath) {
                if (path != null) deleteContents(new File(path));
            }
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteContents(f);
            f.delete();
        }
    }
}
