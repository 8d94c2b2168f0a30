/*
 * Reads the "DongleMac" string extra from each received broadcast, logs it, and posts it as a
 * plain String event on the default EventBus, skipping values that are null, empty or only
 * whitespace.
 */
package com.zaltatro.efile.activity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.utils.LogsOut;

import org.greenrobot.eventbus.EventBus;

/**
 * 接收语音设备mac，并通过事件总线分发
 */
public class VoiceReceiver extends BroadcastReceiver {
    private static final String TAG = VoiceReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String mac = intent.getStringExtra("DongleMac");
        LogsOut.v(TAG, "获取语音mac:" + mac);
        if (!StringUtils.isTrimEmpty(mac)) {
            EventBus.getDefault().post(mac);
        }
    }
}
