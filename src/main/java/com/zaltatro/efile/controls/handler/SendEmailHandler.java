/*
 * Routes send-email result messages to an ISendEmail held by WeakReference, and does nothing once
 * the listener has been collected. Code 0 calls networkError. Code 200 with a SendMailInfo payload
 * calls sendEmailSuccess with that object. A 200 without a payload, or any other code, calls
 * sendEmailFail with indexUrl from the bundle and the code.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ISendEmail;
import com.zaltatro.efile.data.account.SendMailInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

public class SendEmailHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "SendEmailHandler";
    private WeakReference mWeakReference;

    public SendEmailHandler(ISendEmail iEmailSend) {
        mWeakReference = new WeakReference(iEmailSend);
    }

    @Override
    public void handleMessage(Message msg) {
        ISendEmail iEmailSend = (ISendEmail) mWeakReference.get();
        LogsOut.v(TAG,"发送邮件："+msg.what);
        switch (msg.what) {
            case 0:
                if(iEmailSend != null){
                    iEmailSend.networkError();
                }
                break;
            case 200:
                if (msg.obj != null){

                    // The payload must be a SendMailInfo, otherwise this cast throws on the
                    // handler's thread.
                    SendMailInfo info = (SendMailInfo) msg.obj;

                    if(iEmailSend != null){
                        iEmailSend.sendEmailSuccess(info);
                    }
                }else{
                    if(iEmailSend != null){
                        // If the bundle carries no indexUrl, getInt returns 0.
                        iEmailSend.sendEmailFail(msg.getData().getInt("indexUrl"),msg.what);
                    }
                }
                break;
            default:
                if(iEmailSend != null){
                    iEmailSend.sendEmailFail(msg.getData().getInt("indexUrl"),msg.what);
                }
                break;
        }
    }
}
