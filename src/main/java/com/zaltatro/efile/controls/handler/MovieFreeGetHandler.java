package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IMovieFreeGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Passes free movie list download progress and results to the weakly held IMovieFreeGet. A failure
 * hands back the zip password ("pwdM3u") when the request carried it.
 */
public class MovieFreeGetHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "MovieFreeGetHandler";
    private WeakReference mWeakReference;

    public MovieFreeGetHandler(IMovieFreeGet iMovieFreeGet) {
        mWeakReference = new WeakReference(iMovieFreeGet);
    }

    @Override
    public void handleMessage(Message msg) {
        IMovieFreeGet iMovieFreeGet = (IMovieFreeGet) mWeakReference.get();
        LogsOut.v(TAG,"免费电影下载："+msg.what);
        if (iMovieFreeGet == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:
                iMovieFreeGet.networkError();
                break;
            // arg1 carries the progress, obj the text.
            case 999:
                iMovieFreeGet.iMovieFreeGetShowProgress(msg.arg1, String.valueOf(msg.obj));
                break;
            case 200:
                iMovieFreeGet.iMovieFreeGetSuccess(bundle.getBoolean("isNative"));
                break;
            default:
                iMovieFreeGet.iMovieFreeGetFail(bundle.getInt("indexUrl"), bundle.getString("pwdM3u"));
                break;
        }
    }
}
