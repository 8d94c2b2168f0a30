/*
 * Static wrappers over android.util.Log at verbose, info and error levels that pass the tag and
 * message through unchanged.
 */
package com.zaltatro.efile.utils;

import android.util.Log;

public class LogsOut {
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
