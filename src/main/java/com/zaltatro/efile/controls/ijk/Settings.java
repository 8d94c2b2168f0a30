/*
 * Reads and writes one boolean player preference, the hardware-decoding switch, in the
 * application's default shared preferences.
 */
package com.zaltatro.efile.controls.ijk;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Player preferences kept in the app's default preferences.
 */
public class Settings {
    private static final String KEY_USING_MEDIA_CODEC = "pref.using_media_codec";
    private final SharedPreferences mSharedPreferences;

    public Settings(Context context) {
        // The application context is used, so a long-lived Settings does not keep the caller's
        // activity.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /** Hardware decoding; off by default. */
    public boolean getUsingMediaCodec() {
        return mSharedPreferences.getBoolean(KEY_USING_MEDIA_CODEC, false);
    }

    public void setUsingMediaCodec(boolean usingMediaCodec) {
        // apply writes to disk in the background, while the new value can be read at once from
        // these preferences.
        mSharedPreferences.edit().putBoolean(KEY_USING_MEDIA_CODEC, usingMediaCodec).apply();
    }
}
