/*
 * Turns a keepalive Message into one IKeepAlive callback. A what of 0 is a network error and 200
 * is success with obj; any other value is a failure with its code and the Bundle's "indexUrl".
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IKeepAlive;
import com.zaltatro.efile.data.account.AliveInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Passes keepalive results to the weakly held IKeepAlive. HttpPostKeepAlive stores the reply in
 * SeparateS1Product and sends 200 without obj.
 */
public class KeepAliveHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "KeepAliveHandler";
    /**
     * A raw WeakReference does not keep the listener alive, so a collected listener reads back as
     * null.
     */
    private WeakReference mWeakReference;

    public KeepAliveHandler(IKeepAlive iKeepAlive) {
        mWeakReference = new WeakReference(iKeepAlive);
    }

    @Override
    public void handleMessage(Message msg) {
        IKeepAlive iKeepAlive = (IKeepAlive) mWeakReference.get();
        LogsOut.v(TAG,"保活："+msg.what);
        // The message is already logged at this point, so a call that arrives late is logged but
        // dropped.
        if (iKeepAlive == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:
                iKeepAlive.networkError();
                break;
            case 200:
                // obj is passed through as it is, so when 200 is sent without obj,
                // keepAliveSuccess receives null and must accept it.
                iKeepAlive.keepAliveSuccess((AliveInfo) msg.obj);
                break;
            default:
                iKeepAlive.keepAliveFail(bundle.getInt("indexUrl"), msg.what);
                break;
        }
    }
}
