package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IMovieXtreamGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Passes xtream movie list download progress and results to the weakly held IMovieXtreamGet. A
 * failure hands back the zip password ("pwdM3u") when the request carried it.
 */
public class MovieXtreamGetHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "MovieXtreamGetHandler";
    private WeakReference mWeakReference;

    public MovieXtreamGetHandler(IMovieXtreamGet iMovieXtreamGet) {
        mWeakReference = new WeakReference(iMovieXtreamGet);
    }

    @Override
    public void handleMessage(Message msg) {
        IMovieXtreamGet iMovieXtreamGet = (IMovieXtreamGet) mWeakReference.get();
        LogsOut.v(TAG,"xtream电影下载："+msg.what);
        if (iMovieXtreamGet == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:
                iMovieXtreamGet.networkError();
                break;
            // arg1 carries the progress, obj the text.
            case 999:
                iMovieXtreamGet.iMovieXtreamGetShowProgress(msg.arg1, String.valueOf(msg.obj));
                break;
            case 200:
                iMovieXtreamGet.iMovieXtreamGetSuccess(bundle.getBoolean("isNative"));
                break;
            default:
                iMovieXtreamGet.iMovieXtreamGetFail(bundle.getInt("indexUrl"), bundle.getString("pwdM3u"));
                break;
        }
    }
}
