package com.zaltatro.efile.utils;

import android.content.Context;

import com.zaltatro.efile.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Date and time texts; times in seconds unless the name says ms. Local time zone. */
public class TimeUtils {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Today as "yyyy-MM-dd", the form of EpgData.getTime_date(). */
    public static String getCurrDate() {
        return format("yyyy-MM-dd", System.currentTimeMillis());
    }

    /** Clock time "HH:mm" of an epoch second (EPG start/stop). */
    public static String getHMSTime(int seconds) {
        return format("HH:mm", seconds * 1000L);
    }

    /** Date and time "yyyy-MM-dd HH:mm:ss" of an epoch second. */
    public static String getMiaoDateToString(long seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds * 1000L);
    }

    /** Date "yyyy/MM/dd" of an epoch second. */
    public static String getYMDTime2(long seconds) {
        return format("yyyy/MM/dd", seconds * 1000L);
    }

    /** A play position in ms as "HH:mm:ss". */
    public static String msecToTime(int ms) {
        int s = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** Remaining time of a span in seconds: days and hours, else hours and minutes, else minutes. */
    public static String getResetDateStr(long seconds, Context context) {
        long s = Math.max(seconds, 0);
        long days = s / 86400, hours = s / 3600 % 24, minutes = s / 60 % 60;
        if (days > 0) return context.getString(R.string.reset_time_days, days, hours);
        if (hours > 0) return context.getString(R.string.reset_time_hours, hours, minutes);
        return context.getString(R.string.reset_time_minutes, minutes);
    }

    /** The device time zone id, e.g. "Europe/Berlin". */
    public static String getLocalTimeZone() {
        return TimeZone.getDefault().getID();
    }
}
