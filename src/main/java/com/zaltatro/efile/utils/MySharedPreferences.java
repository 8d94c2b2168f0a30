/*
 * Every method opens the same private preferences file through sp and reads or writes one typed
 * key. Saves use commit, so the write reaches disk on the calling thread before the method
 * returns. The Sec pair passes values through EncryptUtil when saving and decryptStr when reading,
 * so a key written with saveStringSec must be read back with getStringSec.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltatro.efile.utils.security.EncryptUtil;

/**
 * The app's settings in the private file "elinksmart_preferences" (BaseActivity and UseTipsDialog read
 * it directly). The *Sec methods keep the value obfuscated (EncryptUtil) under the same key.
 */
public class MySharedPreferences {
    private static final String NAME = "elinksmart_preferences";

    /**
     * This is fetched anew on each call, but the platform keeps one instance per file name, so all
     * callers share the same data.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }

    /** The stored value decoded; def when nothing (or an empty text) is stored. */
    public static String getStringSec(Context context, String key, String def) {
        // A null default tells a missing key apart from a stored one, and an empty stored text is
        // treated as missing, so it never reaches decryptStr.
        String value = sp(context).getString(key, null);
        return value == null || value.isEmpty() ? def : EncryptUtil.decryptStr(value);
    }

    public static void saveStringSec(Context context, String key, String value) {
        saveString(context, key, EncryptUtil.encryptStr(value));
    }

    public static boolean getBooleanValue(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }

    public static int getIntValue(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    public static void saveIntValue(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).commit();
    }

    public static long getLongValue(Context context, String key, long def) {
        return sp(context).getLong(key, def);
    }

    public static void saveLongValue(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).commit();
    }
}
