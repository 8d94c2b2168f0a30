/*
 * Turns code-activation result messages into ICodeActivate callbacks. The listener is held through
 * a WeakReference, and each callback is skipped once the listener has been collected. what 0
 * reports a network error. 200 with an AccountSuccessInfo payload reports success with the
 * remaining whole days. 200 without a payload, or any other code, reports failure with the
 * bundle's indexUrl and the code.
 */
package com.zaltatro.efile.controls.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ICodeActivate;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

public class CodeActivateHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "CodeActivateHandler";
    private WeakReference mWeakReference;

    /**
     * The activity must implement ICodeActivate, because handleMessage casts the referent to that
     * interface.
     */
    public CodeActivateHandler(Activity iLogin) {
        mWeakReference = new WeakReference(iLogin);
    }

    @Override
    public void handleMessage(Message msg) {
        ICodeActivate iOtpSend = (ICodeActivate) mWeakReference.get();
        LogsOut.v(TAG,"激活码激活："+msg.what);

        switch (msg.what) {
            case 0:
                if(iOtpSend != null){
                    iOtpSend.loginNetworkError();
                }
                break;
            case 200:
                if (msg.obj != null){
                    long day = 0;
                    AccountSuccessInfo info = (AccountSuccessInfo) msg.obj;
                    // The day span is expiry minus the info's time, divided by 86400 further down,
                    // which treats both values as seconds.
                    if (info !=null) { day=info.getExpTime()-info.getTime();}
                    if(iOtpSend != null){
                        // The cast applies to day before the division, and integer division
                        // truncates: a span of 129600 gives 1 day.
                        iOtpSend.activeSuccess((int) day/86400,info);
                    }
                }else{
                    if(iOtpSend != null){
                        // Bundle.getInt yields 0 when the sender stored no indexUrl.
                        iOtpSend.activeFail(msg.getData().getInt("indexUrl"),msg.what);
                    }
                }
                break;
            default:
                if(iOtpSend != null){
                    iOtpSend.activeFail(msg.getData().getInt("indexUrl"),msg.what);
                }
                break;
        }

    }
}
