/*
 * Turns a series list Message into one ISeriesGet callback. A what of 0 is a network error, 999 is
 * a progress update, and 200 is success with the Bundle's "isNative" flag. Any other value is a
 * failure with its code and "indexUrl".
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ISeriesGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Passes series list download progress and results to the weakly held ISeriesGet.
 */
public class SeriesGetHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "SeriesGetHandler";
    /**
     * A raw WeakReference does not keep the listener alive, so each read casts the value and
     * checks for null.
     */
    private WeakReference mWeakReference;

    public SeriesGetHandler(ISeriesGet iSeriesGet) {
        mWeakReference = new WeakReference(iSeriesGet);
    }

    @Override
    public void handleMessage(Message msg) {
        ISeriesGet iSeriesGet = (ISeriesGet) mWeakReference.get();
        LogsOut.v(TAG,"剧集下载："+msg.what);
        if (iSeriesGet == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:
                iSeriesGet.networkError();
                break;
            // arg1 carries the progress, obj the text.
            case 999:
                // String.valueOf turns a null obj into the text "null" instead of throwing.
                iSeriesGet.iSeriesGetShowProgress(msg.arg1, String.valueOf(msg.obj));
                break;
            case 200:
                // A missing "isNative" key reads as false.
                iSeriesGet.iSeriesGetSuccess(bundle.getBoolean("isNative"));
                break;
            default:
                iSeriesGet.iSeriesGetFail(bundle.getInt("indexUrl"), msg.what);
                break;
        }
    }
}
