package com.zaltatro.efile.utils;

import android.content.Context;

import dongle.DongleHelper;
import dongle.KeepAliveHelper;

/** The voice-remote dongle: whether it is plugged in, and the services (com.ccdt.onekeyreach) that read its MAC. */
public class BuglyUtil {

    public static boolean haveVoiceUsb(Context context) {
        return DongleHelper.isDongleConnected(context);
    }

    /** Starts the dongle service (it broadcasts cn.ccdt.VOICE_LOGIN_GETMAC) and keeps its monitor alive. */
    public static void startVoiceMacGetService(Context context) {
        DongleHelper.initialize(context.getApplicationContext());
        KeepAliveHelper.start(context.getApplicationContext());
    }

    /** Stops keeping the dongle services alive. */
    public static void stopAll() {
        KeepAliveHelper.stop();
    }
}
