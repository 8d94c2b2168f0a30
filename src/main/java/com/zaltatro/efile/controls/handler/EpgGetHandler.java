/*
 * Passes EPG download results to an IEpgGet that is referenced weakly and ignored once collected.
 * Code 0 means a network error. Code 200 with a payload hands that payload, cast to EpgInfo, to
 * epgGetSuccess. A 200 without a payload, or any other code, calls epgGetFail with the bundle's
 * indexUrl, which the 200 branch reads as a channel serial.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * epg下载状态消息
 */
public class EpgGetHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "CodeRenewHandler";
    private WeakReference mWeakReference;

    public EpgGetHandler(IEpgGet iEpgGet) {
        mWeakReference = new WeakReference(iEpgGet);
    }

    @Override
    public void handleMessage(Message msg) {
        IEpgGet iEpgGet = (IEpgGet) mWeakReference.get();
        LogsOut.v(TAG,"epg下载："+msg.what);
        switch (msg.what) {
            case 0:
                if(iEpgGet != null){
                    iEpgGet.networkError();
                }
                break;
            case 200:
                // The payload must be an EpgInfo, or the cast below throws ClassCastException on
                // the handler's thread.
                if (msg.obj != null ){
                    if(iEpgGet != null){
                        iEpgGet.epgGetSuccess((EpgInfo)msg.obj);
                    }
                }else{
                    if(iEpgGet != null){
                        // The failure on a 200 reply is only reported when getData returns a
                        // bundle.
                        Bundle bundle = msg.getData();
                        if(bundle != null){
                            // indexUrl defaults to 0 if the sender did not set it.
                            int channelSn = bundle.getInt("indexUrl");
                            iEpgGet.epgGetFail(channelSn,msg.what);
                        }
                    }
                }
                break;
            default:
                if(iEpgGet != null){
                    iEpgGet.epgGetFail(msg.getData().getInt("indexUrl"),msg.what);
                }
                break;
        }
    }
}
