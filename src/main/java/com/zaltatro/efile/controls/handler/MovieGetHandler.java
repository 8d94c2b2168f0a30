/*
 * Turns a movie list Message into one IMovieGet callback. A what of 0 is a network error, 999 is a
 * progress update, and 200 is success with the Bundle's "isNative" flag. Any other value is a
 * failure with its code and "indexUrl".
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Passes movie list download progress and results to the weakly held IMovieGet.
 */
public class MovieGetHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "MovieGetHandler";
    /**
     * A raw WeakReference does not keep the listener alive, so each read casts the value and
     * checks for null.
     */
    private WeakReference mWeakReference;

    public MovieGetHandler(IMovieGet iMovieGet) {
        mWeakReference = new WeakReference(iMovieGet);
    }

    @Override
    public void handleMessage(Message msg) {
        IMovieGet iMovieGet = (IMovieGet) mWeakReference.get();
        LogsOut.v(TAG,"电影下载："+msg.what);
        if (iMovieGet == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:
                iMovieGet.networkError();
                break;
            // arg1 carries the progress, obj the text.
            case 999:
                // String.valueOf turns a null obj into the text "null" instead of throwing.
                iMovieGet.iMovieGetShowProgress(msg.arg1, String.valueOf(msg.obj));
                break;
            case 200:
                // A missing "isNative" key reads as false.
                iMovieGet.iMovieGetSuccess(bundle.getBoolean("isNative"));
                break;
            default:
                iMovieGet.iMovieGetFail(bundle.getInt("indexUrl"), msg.what);
                break;
        }
    }
}
