/*
 * Delivers device-activation results to an IDeviceActivate held through a WeakReference, skipping
 * delivery once the listener is gone. Code 0 signals a network error. Code 200 with an
 * AccountSuccessInfo signals success with a day count. A 200 without a payload, or any other code,
 * signals failure with the bundle's indexUrl and the code. Unlike the code-activation handler,
 * this one counts the partial current day as a whole extra day.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IDeviceActivate;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

public class DeviceActivateHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "DeviceActivateHandler";
    private WeakReference mWeakReference;

    public DeviceActivateHandler(IDeviceActivate iDeviceActivate) {
        mWeakReference = new WeakReference(iDeviceActivate);
    }

    @Override
    public void handleMessage(Message msg) {
        IDeviceActivate iDeviceActivate = (IDeviceActivate) mWeakReference.get();
        LogsOut.v(TAG,"设备激活："+msg.what);

        switch (msg.what) {
            case 0:
                if(iDeviceActivate != null){
                    iDeviceActivate.networkError();
                }
                break;
            case 200:
                if (msg.obj != null){
                    long day=0;
                    AccountSuccessInfo info = (AccountSuccessInfo) msg.obj;
                    // Expiry minus the info's time, treated as seconds by the division below.
                    if (info !=null) { day=info.getExpTime()-info.getTime();}
                    if(iDeviceActivate != null){
                        // Whole days plus one: a span of 2592000 gives 30 + 1 = 31, and a span of
                        // 3600 still gives 1.
                        iDeviceActivate.iDeviceActiveSuccess((int) day/86400+1,info);
                    }
                }else{
                    if(iDeviceActivate != null){
                        // A missing indexUrl in the bundle arrives as 0.
                        iDeviceActivate.iDeviceActiveFail(msg.getData().getInt("indexUrl"),msg.what);
                    }
                }
                break;
            default:
                if(iDeviceActivate != null){
                    iDeviceActivate.iDeviceActiveFail(msg.getData().getInt("indexUrl"),msg.what);
                }
                break;
        }
    }
}
