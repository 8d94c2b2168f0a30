/*
 * Turns a Message from the e-mail code request into one IEmailCode callback. A what of 0 is a
 * network error and 200 is success; any other value is passed on as the failure code, together
 * with the Bundle's "indexUrl" and "time".
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEmailCode;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Passes e-mail verification code results to the weakly held IEmailCode. A failure carries "time",
 * the seconds the server asks to wait (453).
 */
public class EmailCodeHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "EmailCodeHandler";
    /**
     * A raw WeakReference does not keep the listener alive, so every read must cast the value and
     * allow for null.
     */
    private WeakReference mWeakReference;

    public EmailCodeHandler(IEmailCode iEmailCode) {
        mWeakReference = new WeakReference(iEmailCode);
    }

    @Override
    public void handleMessage(Message msg) {
        IEmailCode iEmailCode = (IEmailCode) mWeakReference.get();
        LogsOut.v(TAG,"邮箱验证码："+msg.what);
        // The log comes before this check, so a message that arrives after the listener is gone is
        // still logged but dropped.
        if (iEmailCode == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:
                iEmailCode.networkError();
                break;
            case 200:
                iEmailCode.emailCodeSuccess();
                break;
            default:
                // Bundle.getInt returns 0 for a missing key, so a failure sent without "time"
                // reports no wait.
                iEmailCode.emailCodeFail(bundle.getInt("indexUrl"), msg.what, bundle.getInt("time"));
                break;
        }
    }
}
