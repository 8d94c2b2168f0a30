/*
 * Turns a recommendation Message into one IRecGet callback. A what of 0 is a network error, 999 is
 * progress and 200 is success; any other value is a failure with its code and the Bundle's
 * "indexUrl".
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Passes recommendation download progress and results to the weakly held IRecGet.
 */
public class RecGetHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "RecGetHandler";
    /**
     * A raw WeakReference does not keep the listener alive, so a collected listener reads back as
     * null.
     */
    private WeakReference mWeakReference;

    public RecGetHandler(IRecGet iRecGet) {
        mWeakReference = new WeakReference(iRecGet);
    }

    @Override
    public void handleMessage(Message msg) {
        IRecGet iRecGet = (IRecGet) mWeakReference.get();
        LogsOut.v(TAG,"推荐下载："+msg.what);
        if (iRecGet == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:
                iRecGet.networkError();
                break;
            // arg1 carries the progress, obj the text.
            case 999:
                // String.valueOf turns a null obj into the text "null" instead of throwing.
                iRecGet.iRecGetShowProgress(msg.arg1, String.valueOf(msg.obj));
                break;
            case 200:
                // Unlike the other download handlers, success carries no "isNative" flag.
                iRecGet.iRecGetSuccess();
                break;
            default:
                iRecGet.iRecGetFail(bundle.getInt("indexUrl"), msg.what);
                break;
        }
    }
}
