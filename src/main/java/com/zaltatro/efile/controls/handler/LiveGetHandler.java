package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Passes live list download progress and results to the weakly held ILiveGet. isNative is true when
 * the list came from the local cache.
 */
public class LiveGetHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "LiveGetHandler";
    private WeakReference mWeakReference;

    public LiveGetHandler(ILiveGet iLiveGet) {
        mWeakReference = new WeakReference(iLiveGet);
    }

    @Override
    public void handleMessage(Message msg) {
        ILiveGet iLiveGet = (ILiveGet) mWeakReference.get();
        LogsOut.v(TAG,"直播下载："+msg.what);
        if (iLiveGet == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:
                iLiveGet.networkError();
                break;
            // arg1 carries the progress, obj the text.
            case 999:
                iLiveGet.liveGetShowProgress(msg.arg1, String.valueOf(msg.obj));
                break;
            case 200:
                iLiveGet.liveGetSuccess(bundle.getBoolean("isNative"));
                break;
            default:
                iLiveGet.liveGetFail(bundle.getInt("indexUrl"), msg.what);
                break;
        }
    }
}
