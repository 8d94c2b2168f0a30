/*
 * Converts login result messages into ILogin callbacks through a weakly held listener, and skips
 * each call once the listener is gone. Code 0 reports a network error. Code 200 with an
 * AccountSuccessInfo reports success with the days left. A 200 without a payload, or any other
 * code, reports failure with indexUrl, the code and an optional parcelable info from the bundle.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * 登陆状态消息
 */
public class LoginHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "LoginHandler";
    private WeakReference mWeakReference;

    public LoginHandler(ILogin iLogin) {
        mWeakReference = new WeakReference(iLogin);
    }

    @Override
    public void handleMessage(Message msg) {
        ILogin iOtpSend = (ILogin) mWeakReference.get();
        LogsOut.v(TAG,"登陆："+msg.what);

        switch (msg.what) {
            case 0:
                if(iOtpSend != null){
                    iOtpSend.loginNetworkError();
                }
                break;
            case 200:

                if (msg.obj != null){
                    // Starts at -1, so a login without a positive expiry passes -1 days to
                    // loginSuccess.
                    long day = -1;
                    AccountSuccessInfo info = (AccountSuccessInfo) msg.obj;
                    if (info !=null) {
                        // Only a positive expiry is converted. toDays truncates, so a span of
                        // 200000 seconds gives 2. An expiry of 0 or less keeps -1.
                        if(info.getExpTime()>0)day= TimeUnit.SECONDS.toDays(info.getExpTime()-info.getTime());
                    }

                    if(iOtpSend != null){
                        iOtpSend.loginSuccess((int) day,info);
                    }
                }else{
                    if(iOtpSend != null){
                        Bundle bundle = msg.getData();
                        // getParcelable yields null when the sender attached no info, and getInt
                        // yields 0 when no indexUrl was attached.
                        iOtpSend.loginFail(bundle.getInt("indexUrl"), msg.what,bundle.getParcelable("info"));
                    }
                }
                break;
            default:
                if(iOtpSend != null){
                    Bundle bundle = msg.getData();
                    iOtpSend.loginFail(bundle.getInt("indexUrl"), msg.what,bundle.getParcelable("info"));
                }
                break;
        }
    }
}
