/*
 * Routes email-binding result messages to an IEmailBind kept in a WeakReference, and drops each
 * callback after the listener has been collected. A what of 0 triggers networkError. A what of 200
 * with an AccountSuccessInfo triggers emailBindSuccess with the remaining whole days. A 200 with
 * no payload, or any other what, triggers emailBindFail carrying the bundle's indexUrl and the
 * code.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEmailBind;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

public class EmailBindHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "EmailActivateHandler";
    private WeakReference mWeakReference;

    public EmailBindHandler(IEmailBind iBind) {
        mWeakReference = new WeakReference(iBind);
    }

    @Override
    public void handleMessage(Message msg) {
        IEmailBind iBind = (IEmailBind) mWeakReference.get();
        LogsOut.v(TAG,"邮箱绑定："+msg.what);
        switch (msg.what) {
            case 0:
                if(iBind != null){
                    iBind.networkError();
                }
                break;
            case 200:

                if (msg.obj != null){
                    long day = 0;
                    AccountSuccessInfo info = (AccountSuccessInfo) msg.obj;
                    // Difference between expiry and the info's time, counted in seconds.
                    if (info !=null) { day=info.getExpTime()-info.getTime();}
                    if(iBind != null){
                        // Truncating division: 172799 seconds yields 1 day.
                        iBind.emailBindSuccess((int) day/86400,info);
                    }
                }else{
                    if(iBind != null){
                        // Without an indexUrl entry, getInt supplies 0.
                        iBind.emailBindFail(msg.getData().getInt("indexUrl"),msg.what);
                    }
                }
                break;
            default:
                if(iBind != null){
                    iBind.emailBindFail(msg.getData().getInt("indexUrl"),msg.what);
                }
                break;
        }
    }
}
