/*
 * Static helpers for services: one starts a service through the given Context, the other checks by
 * class name whether a service is running.
 */
package dongle;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

final class ServiceUtils {

    private ServiceUtils() {
    }

    static void startService(Context ctx, Intent intent) {
        ctx.startService(intent);
    }

    // True when the running services include one of this class name.
    static boolean isServiceRunning(Context ctx, String serviceClassName) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the system will report; on newer
        // Android versions that list holds only the caller's own services.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            // ComponentName.getClassName is the full class name, so a simple name never matches.
            if (serviceClassName.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
