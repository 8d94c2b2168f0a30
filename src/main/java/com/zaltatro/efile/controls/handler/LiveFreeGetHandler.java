package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ILiveFreeGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Passes free live list download progress and results to the weakly held ILiveFreeGet. A failure
 * hands back the zip password ("pwdM3u") for the retry.
 */
public class LiveFreeGetHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "LiveFreeGetHandler";
    private WeakReference mWeakReference;

    public LiveFreeGetHandler(ILiveFreeGet iLiveFreeGet) {
        mWeakReference = new WeakReference(iLiveFreeGet);
    }

    @Override
    public void handleMessage(Message msg) {
        ILiveFreeGet iLiveFreeGet = (ILiveFreeGet) mWeakReference.get();
        LogsOut.v(TAG,"免费直播下载："+msg.what);
        if (iLiveFreeGet == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:
                iLiveFreeGet.networkError();
                break;
            // arg1 carries the progress, obj the text.
            case 999:
                iLiveFreeGet.iLiveFreeGetShowProgress(msg.arg1, String.valueOf(msg.obj));
                break;
            case 200:
                iLiveFreeGet.iLiveFreeGetSuccess(bundle.getBoolean("isNative"));
                break;
            default:
                iLiveFreeGet.iLiveFreeGetFail(bundle.getInt("indexUrl"), bundle.getString("pwdM3u"));
                break;
        }
    }
}
