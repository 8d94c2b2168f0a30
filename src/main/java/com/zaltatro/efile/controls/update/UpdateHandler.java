package com.zaltatro.efile.controls.update;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Passes update check results to the weakly held UpdateInterface: 200 with the UpdateInfo is a
 * success, anything else (offline included) a failure of that URL index. "byUser" rides in the
 * bundle.
 */
public class UpdateHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "UpdateHandler";
    private WeakReference mWeakReference;

    public UpdateHandler(UpdateInterface updateInterface) {
        mWeakReference = new WeakReference(updateInterface);
    }

    @Override
    public void handleMessage(Message msg) {
        UpdateInterface updateInterface = (UpdateInterface) mWeakReference.get();
        LogsOut.v(TAG, "升级检测：" + msg.what);
        if (updateInterface == null) {
            return;
        }
        Bundle bundle = msg.getData();
        if (msg.what == 200 && msg.obj != null) {
            updateInterface.checkSuccess((UpdateInfo) msg.obj, bundle.getBoolean("byUser"));
        } else {
            updateInterface.checkFail(bundle.getInt("indexUrl"), bundle.getBoolean("byUser"));
        }
    }
}
