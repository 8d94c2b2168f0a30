package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ISportGet;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 获取直播体育
 */
public class SportGetHandler extends Handler {
    private static final String TAG = "SportGetHandler";
    private WeakReference mWeakReference;

    public SportGetHandler(ISportGet iVodGet) {
        mWeakReference = new WeakReference(iVodGet);
    }
    /**
     * These must equal the what values the senders post, or every reply falls into the failure
     * branch.
     */
    private int GETMATCHESHIGHLIGHTLEAGUELIST = 1022;
    private int GETMATCHESHIGHLIGHTPLAYLIST = 1023;
    private int GETMATCHESHIGHLIGHTPLAYLINK = 1024;
    private int REFRESH_MATCHLIST = 1005;

    @Override
    public void handleMessage(Message msg) {
        ISportGet iVodGet = (ISportGet) mWeakReference.get();
        LogsOut.v(TAG,"SportGetHandler："+msg.what);
        int whatResult = msg.what;
        if(whatResult == GETMATCHESHIGHLIGHTLEAGUELIST){
            if(iVodGet != null) {
                // The list is passed on as a raw List without checks. A missing or non-list obj is
                // a failure with the request code.
                if (msg.obj != null && msg.obj instanceof List) {
                    iVodGet.iSportCategoryGetSuccess((List)msg.obj);
                }else{
                    iVodGet.iSportGetFail(whatResult);
                }
            }
        }else if(whatResult == GETMATCHESHIGHLIGHTPLAYLIST){
            if(iVodGet != null) {
                if (msg.obj != null && msg.obj instanceof List) {
                    iVodGet.iSportChannelGetSuccess((List)msg.obj);
                }else{
                    iVodGet.iSportGetFail(whatResult);
                }
            }
        }else if(whatResult == GETMATCHESHIGHLIGHTPLAYLINK){
            if(iVodGet != null) {
                // For play links and match list refresh only failures are reported. A List result
                // triggers no callback here.
                if (msg.obj == null || !(msg.obj instanceof List)) {
                    iVodGet.iSportGetFail(whatResult);
                }
            }
        }else if(whatResult == REFRESH_MATCHLIST){
            if(iVodGet != null) {
                if (msg.obj == null || !(msg.obj instanceof List)) {
                    iVodGet.iSportGetFail(whatResult);
                }
            }
        }else{
            // Any unknown code is reported as a failure with that code.
            if(iVodGet != null){
                iVodGet.iSportGetFail(whatResult);
            }
        }
    }
}
