/*
 * Routes logging through one static flag. Each helper returns early when the flag is off, and
 * otherwise passes the message to Log or prints the stack trace.
 */
package com.zaltatro.efile.myyahoo;

import android.util.Log;

/**
 * A wrapper for Android Log class. For convenient use and log controller.
 * 
 */
public class YahooWeatherLog {
	/**
	 * Public and mutable; setting it false silences d, e and printStack.
	 */
	public static boolean isDebuggable = true;
	public static final String TAG = "YahooWeatherLog:天气";

	public static void setDebuggable(boolean debug) {
	}

	public static void d(String tag, String msg) {
		if (!isDebuggable) {
			return;
		}
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (!isDebuggable) {
			return;
		}
		Log.e(tag, msg);
	}
	
	public static void printStack(Exception e){
		if (!isDebuggable) {
			return;
		}
		e.printStackTrace();
	}
}
