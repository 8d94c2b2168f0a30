/*
 * Turns a token exchange Message into one ITokenExchange callback. A what of 0 is a network error
 * and 200 is success; any other value is reported as a failure with its code and the Bundle's
 * "indexUrl".
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ITokenExchange;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Passes token exchange results to the weakly held ITokenExchange.
 */
public class TokenExchangeHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "TokenExchangeHandler";
    /**
     * A raw WeakReference does not keep the listener alive, so a collected listener reads back as
     * null.
     */
    private WeakReference mWeakReference;

    public TokenExchangeHandler(ITokenExchange iTokenExchange) {
        mWeakReference = new WeakReference(iTokenExchange);
    }

    @Override
    public void handleMessage(Message msg) {
        ITokenExchange iTokenExchange = (ITokenExchange) mWeakReference.get();
        LogsOut.v(TAG,"更换token："+msg.what);
        // The message is logged before this check, so a late message is logged but not delivered.
        if (iTokenExchange == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:
                iTokenExchange.networkError();
                break;
            case 200:
                iTokenExchange.iTokenExchangeSuccess();
                break;
            default:
                // A missing "indexUrl" reads as 0.
                iTokenExchange.iTokenExchangeFail(bundle.getInt("indexUrl"), msg.what);
                break;
        }
    }
}
