package com.zaltatro.efile.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Update through Google Play. The Play in-app update library is not available, so both update types
 * open this app's page in the Play Store app (market: link, no web host), where the update is done.
 */
public class GooglePlayApkUpdateUtils {
    /** The Play update type "flexible" (update in the background). */
    public static final int UPDATETYPE_FLEXIBLE = 0;

    public static void update(Activity activity, int updateType) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.setPackage("com.android.vending");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogsOut.e("GooglePlayApkUpdateUtils", "no Play Store for update type " + updateType);
        }
    }
}
