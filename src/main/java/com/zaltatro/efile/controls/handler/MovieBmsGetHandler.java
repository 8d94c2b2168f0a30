/*
 * Translates movie-list download messages into IMovieBmsGet calls, reaching the listener through a
 * WeakReference and skipping each call once it has been collected. Code 0 is a network error. Code
 * 999 is a progress report. Code 200 is completion, with a native flag from the bundle. Every
 * other code is a failure carrying indexUrl. The KEY constants name the bundle entries that
 * senders must use.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IMovieBmsGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * 电影 下载状态消息
 */
public class MovieBmsGetHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "MovieBmsGetHandler";
    private WeakReference mWeakReference;

    public MovieBmsGetHandler(IMovieBmsGet iVodGet) {
        mWeakReference = new WeakReference(iVodGet);
    }
    public static final String KEY_INDEXURL = "indexUrl";
    public static final String KEY_ISNATIVE = "key_isnative";
    public static final int TYPE_MOVIE = 2;
    public static final int TYPE_SERIES = 3;

    @Override
    public void handleMessage(Message msg) {
        IMovieBmsGet iVodGet = (IMovieBmsGet) mWeakReference.get();
        LogsOut.v(TAG,"bms剧集节目下载："+msg.what);
        switch (msg.what) {
            case 0:
                if(iVodGet != null){
                    iVodGet.networkError();
                }
                break;
            case 999://movie剧集列表下载中
                if(iVodGet != null){
                    // Progress comes in arg1 and the file path in obj; String.valueOf turns a null
                    // obj into the text null instead of throwing.
                    int progress = msg.arg1;
                    String filePath = String.valueOf(msg.obj);
                    iVodGet.iMovieBmsGetShowProgress(progress,filePath);
                }
                break;
            case 200://movie剧集下载成功
                if(iVodGet != null){
                    // getBoolean gives false when KEY_ISNATIVE was not set.
                    iVodGet.iMovieBmsGetSuccess(msg.getData().getBoolean(KEY_ISNATIVE));
                }
                break;
            default:
                if(iVodGet != null){
                    Bundle bundle = msg.getData();
                    // A missing KEY_INDEXURL entry is read as 0.
                    iVodGet.iMovieBmsGetFail(bundle.getInt(KEY_INDEXURL));
                }
                break;
        }
    }
}
