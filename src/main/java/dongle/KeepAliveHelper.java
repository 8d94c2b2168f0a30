/*
 * Periodic watchdog driven by one Handler message. start stores a context and queues the first
 * check three seconds later. Each check asks ServiceUtils whether a named monitor service is
 * running. If it is not, the check starts that service and sends a broadcast, and then it queues
 * the next check. An exception during a check calls stop, which clears the queue and the context
 * and so ends the loop until start is called again.
 */
package dongle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

@SuppressLint("StaticFieldLeak")
public abstract class KeepAliveHelper {

    /**
     * This what-code identifies the check message so that scheduleCheck and the handler can find
     * it.
     */
    private static final int MSG_DELAY_CHECK_WHAT = 10001;

    private static Context context;

    @SuppressLint("HandlerLeak")
    private static final Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            try {
                switch (msg.what) {
                    case MSG_DELAY_CHECK_WHAT:
                        boolean isServiceAlive = ServiceUtils.isServiceRunning(getContext(), "com.ccdt.onekeyreach.keepalive.UsbMonitorService");

                        Log.i(KeepAliveHelper.class.getSimpleName(), "isServiceAlive = " + isServiceAlive);

                        if (!isServiceAlive) {
                            startMonitorService();
                            sendKeepAlive();
                        }

                        // Check again in ten seconds.
                        scheduleCheck(10000L);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Nothing reschedules after a failure, so any exception in a check ends the loop.
                stop();
            }
        }
    };

    private static Context getContext() {
        if (context == null) {
            throw new RuntimeException("context is null,please call startAlive(Context context) first");
        }
        return context;
    }

    private static void scheduleCheck(final long delay) {
        try {
            // Removing the pending check before posting keeps at most one check queued, so
            // repeated start calls do not stack parallel loops.
            handler.removeMessages(MSG_DELAY_CHECK_WHAT);
            handler.sendEmptyMessageDelayed(MSG_DELAY_CHECK_WHAT, delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context ctx) {
        context = ctx;
        // Calling start again replaces the pending check and restarts the three-second wait.
        scheduleCheck(3000L);
    }

    private static void sendKeepAlive() {
        try {
            Intent intent = new Intent();
            intent.setAction("ccdt.onekeyreach.receiver.keepalive");
            intent.setClassName("com.ccdt.onekeyreach", "com.ccdt.onekeyreach.keepalive.KeepAliveReceiver");
            intent.setFlags(32);

            // Sending requires a context, and a failure is only printed.
            getContext().sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void startMonitorService() {
        try {
            Intent intent = new Intent();
            intent.setAction("ccdt.onekeyreach.service.keepalive");
            intent.setClassName("com.ccdt.onekeyreach", "com.ccdt.onekeyreach.keepalive.UsbMonitorService");
            ServiceUtils.startService(getContext(), intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stop() {
        try {
            // A null token removes every queued message. Clearing the context afterwards makes
            // getContext throw until start sets it again.
            handler.removeCallbacksAndMessages(null);
            context = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
