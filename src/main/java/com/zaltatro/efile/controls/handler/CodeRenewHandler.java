/*
 * Converts renewal result messages into ICodeRenew callbacks, reading the listener from a
 * WeakReference and doing nothing once it has been collected. Code 0 becomes networkError. Code
 * 200 with an AccountSuccessInfo becomes renewSuccess with the whole days left. A 200 without a
 * payload, or any other code, becomes renewFail with indexUrl from the message bundle and the code
 * itself.
 */
package com.zaltatro.efile.controls.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ICodeRenew;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

public class CodeRenewHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "CodeRenewHandler";
    private WeakReference mWeakReference;

    /**
     * The passed activity has to implement ICodeRenew, since handleMessage casts it to that
     * interface.
     */
    public CodeRenewHandler(Activity iCodeRenew) {
        mWeakReference = new WeakReference(iCodeRenew);
    }

    @Override
    public void handleMessage(Message msg) {
        ICodeRenew iCodeRenew = (ICodeRenew) mWeakReference.get();
        LogsOut.v(TAG,"激活与续费："+msg.what);
        switch (msg.what) {
            case 0:
                if(iCodeRenew != null){
                    iCodeRenew.networkError();
                }
                break;
            case 200:
                if (msg.obj != null){
                    AccountSuccessInfo info = (AccountSuccessInfo) msg.obj;
                    long day=0;
                    // The span is taken as seconds between the info's time and its expiry.
                    if (info !=null) { day=info.getExpTime()-info.getTime();}

                    if(iCodeRenew != null){
                        // Truncated to whole days: 259199 seconds gives 2, not 3.
                        iCodeRenew.renewSuccess((int) day/86400,info);
                    }
                }else{
                    if(iCodeRenew != null){
                        // indexUrl reads as 0 when the bundle lacks it.
                        iCodeRenew.renewFail(msg.getData().getInt("indexUrl"),msg.what);
                    }
                }
                break;
            default:
                if(iCodeRenew != null){
                    iCodeRenew.renewFail(msg.getData().getInt("indexUrl"),msg.what);
                }
                break;
        }
    }
}
