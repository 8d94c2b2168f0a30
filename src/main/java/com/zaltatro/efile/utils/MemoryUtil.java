package com.zaltatro.efile.utils;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MemoryUtil {

    /** The recordings folder (created when missing), ending in a separator: app storage on the shared volume, else internal. */
    public static String getRecordPath(Context context) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File dir = new File(base != null ? base : context.getFilesDir(), "record");
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    /** File name part of a new recording: the start time, as an MPEG-TS file. */
    public static String getRecordName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".ts";
    }

    /**
     * True when a removable volume is mounted: type "usb" or "sd" picks volumes whose description names
     * that kind; "" takes any removable one.
     */
    public static boolean isExternelStorageExists(Context context, String type) {
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (sm == null) return false;
        for (StorageVolume volume : sm.getStorageVolumes()) {
            if (!volume.isRemovable() || !Environment.MEDIA_MOUNTED.equals(volume.getState())) continue;
            String des = String.valueOf(volume.getDescription(context)).toLowerCase(Locale.US);
            if (type == null || type.isEmpty() || des.contains(type.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }
}
