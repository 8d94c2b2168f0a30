/*
 * Maps series-list download messages onto ISeriesBmsGet calls through a weakly held listener,
 * skipping each call once it has been collected. Code 0 is a network error. Code 999 reports
 * progress. Code 200 reports success with a native flag. Any other code reports failure with
 * indexUrl. Senders must fill the bundle using the KEY constants declared here, whose values match
 * those in MovieBmsGetHandler.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ISeriesBmsGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * 剧集 下载状态消息
 */
public class SeriesBmsGetHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "SeriesBmsGetHandler";
    private WeakReference mWeakReference;

    public SeriesBmsGetHandler(ISeriesBmsGet iVodGet) {
        mWeakReference = new WeakReference(iVodGet);
    }
    public static final String KEY_INDEXURL = "indexUrl";
    public static final String KEY_ISNATIVE = "key_isnative";
    public static final int TYPE_MOVIE = 2;
    public static final int TYPE_SERIES = 3;

    @Override
    public void handleMessage(Message msg) {
        ISeriesBmsGet iVodGet = (ISeriesBmsGet) mWeakReference.get();
        LogsOut.v(TAG,"bms点播节目下载："+msg.what);
        switch (msg.what) {
            case 0:
                if(iVodGet != null){
                    iVodGet.networkError();
                }
                break;
            case 999://列表下载中
                if(iVodGet != null){
                    // arg1 holds the progress and obj holds the file path; a null obj is passed on
                    // as the text null.
                    int progress = msg.arg1;
                    String filePath = String.valueOf(msg.obj);
                    iVodGet.iSeriesBmsGetShowProgress(progress,filePath);
                }
                break;
            case 200://下载成功
                if(iVodGet != null){
                    // The native flag is false when KEY_ISNATIVE is absent from the bundle.
                    iVodGet.iSeriesBmsGetSuccess(msg.getData().getBoolean(KEY_ISNATIVE));
                }
                break;
            default:
                if(iVodGet != null){
                    Bundle bundle = msg.getData();
                    // KEY_INDEXURL reads as 0 if it was never put in the bundle.
                    iVodGet.iSeriesBmsGetFail(bundle.getInt(KEY_INDEXURL));
                }
                break;
        }
    }
}
