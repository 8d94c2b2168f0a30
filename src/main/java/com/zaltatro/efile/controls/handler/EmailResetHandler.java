/*
 * Turns a Message from the e-mail reset request into one IEmailReset callback. A what of 0 is a
 * network error, and 200 with an AccountSuccessInfo in obj is success. Anything else is reported
 * as a failure with its code and the Bundle's "indexUrl".
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEmailReset;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Passes e-mail password reset results to the weakly held IEmailReset. A 200 without the account
 * info falls through to the failure callback.
 */
public class EmailResetHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "EmailResetHandler";
    /**
     * A raw WeakReference does not keep the listener alive, so each read casts the value and
     * checks for null.
     */
    private WeakReference mWeakReference;

    public EmailResetHandler(IEmailReset iEmailReset) {
        mWeakReference = new WeakReference(iEmailReset);
    }

    @Override
    public void handleMessage(Message msg) {
        IEmailReset iEmailReset = (IEmailReset) mWeakReference.get();
        LogsOut.v(TAG,"邮箱重置密码："+msg.what);
        if (iEmailReset == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:
                iEmailReset.networkError();
                break;
            case 200:
                // The break sits inside the if, so when obj is null the code reaches default and
                // emailResetFail receives 200 as its code.
                if (msg.obj != null) {
                    iEmailReset.emailResetSuccess((AccountSuccessInfo) msg.obj);
                    break;
                }
            default:
                // A missing "indexUrl" reads as 0.
                iEmailReset.emailResetFail(bundle.getInt("indexUrl"), msg.what);
                break;
        }
    }
}
