/*
 * Maps email-activation result messages onto IEmailActivate callbacks through a weakly held
 * activity, dropping each callback if the activity has been collected. Code 0 leads to
 * networkError. Code 200 with an AccountSuccessInfo leads to emailActiveSuccess with the days left
 * rounded up. A 200 with no payload, or any other code, leads to emailActiveFail with indexUrl and
 * the code.
 */
package com.zaltatro.efile.controls.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEmailActivate;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

public class EmailActivateHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "EmailActivateHandler";
    private WeakReference mWeakReference;

    /**
     * The activity must implement IEmailActivate, since handleMessage casts it.
     */
    public EmailActivateHandler(Activity iEmailActivate) {
        mWeakReference = new WeakReference(iEmailActivate);
    }

    @Override
    public void handleMessage(Message msg) {
        IEmailActivate iOtpSend = (IEmailActivate) mWeakReference.get();
        LogsOut.v(TAG,"邮箱激活："+msg.what);
        switch (msg.what) {
            case 0:
                if(iOtpSend != null){
                    iOtpSend.networkError();
                }
                break;
            case 200:

                if (msg.obj != null){
                    long day = 0;
                    AccountSuccessInfo info = (AccountSuccessInfo) msg.obj;
                    if (info !=null) { day=info.getExpTime()-info.getTime();}
                    if(iOtpSend != null){
                        // Rounds up instead of truncating: 90000 seconds is about 1.04 days and
                        // gives 2, exactly 86400 gives 1, and 0 gives 0.
                        iOtpSend.emailActiveSuccess((int) Math.ceil((double) day/86400),info);
                    }
                }else{
                    if(iOtpSend != null){
                        // getInt returns 0 when indexUrl was not put in the bundle.
                        iOtpSend.emailActiveFail(msg.getData().getInt("indexUrl"),msg.what);
                    }
                }
                break;
            default:
                if(iOtpSend != null){
                    iOtpSend.emailActiveFail(msg.getData().getInt("indexUrl"),msg.what);
                }
                break;
        }
    }
}
