/*
 * Dispatches sports-highlight results to an ISportGet reached through a WeakReference, with every
 * call skipped once the listener has been collected. It does not take its codes from DtvMsgWhat;
 * it compares msg.what against its own four fields. League-list and playlist codes pass a List
 * payload to the category or channel success callback. Play-link and refresh codes only report
 * failure. Any unrecognised code also goes to iSportGetFail with the code itself.
 */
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

    public SportGetHandler(ISportGet iSportGet) {
        mWeakReference = new WeakReference(iSportGet);
    }
    /**
     * Message codes compared against msg.what below; senders must use the same numbers.
     */
    private int GETMATCHESHIGHLIGHTLEAGUELIST = 1022;
    private int GETMATCHESHIGHLIGHTPLAYLIST = 1023;
    private int GETMATCHESHIGHLIGHTPLAYLINK = 1024;
    private int REFRESH_MATCHLIST = 1005;

    @Override
    public void handleMessage(Message msg) {
        ISportGet iSportGet = (ISportGet) mWeakReference.get();
        LogsOut.v(TAG,"SportGetHandler："+msg.what);
        int whatResult = msg.what;
        if(whatResult == GETMATCHESHIGHLIGHTLEAGUELIST){
            if(iSportGet != null) {
                // instanceof is already false for null, so any non-List payload, null included,
                // goes to iSportGetFail with 1022.
                if (msg.obj != null && msg.obj instanceof List) {
                    iSportGet.iSportCategoryGetSuccess((List)msg.obj);
                }else{
                    iSportGet.iSportGetFail(whatResult);
                }
            }
        }else if(whatResult == GETMATCHESHIGHLIGHTPLAYLIST){
            if(iSportGet != null) {
                // Same check as the league list, but a List goes to the channel callback and a
                // failure is reported with 1023.
                if (msg.obj != null && msg.obj instanceof List) {
                    iSportGet.iSportChannelGetSuccess((List)msg.obj);
                }else{
                    iSportGet.iSportGetFail(whatResult);
                }
            }
        }else if(whatResult == GETMATCHESHIGHLIGHTPLAYLINK){
            if(iSportGet != null) {
                // For the play-link code, iSportGetFail is called only when obj is null or not a
                // List.
                if (msg.obj == null || !(msg.obj instanceof List)) {
                    iSportGet.iSportGetFail(whatResult);
                }
            }
        }else if(whatResult == REFRESH_MATCHLIST){
            if(iSportGet != null) {
                // The refresh code follows the same rule, reporting failure with 1005 when obj is
                // not a List.
                if (msg.obj == null || !(msg.obj instanceof List)) {
                    iSportGet.iSportGetFail(whatResult);
                }
            }
        }else{
            if(iSportGet != null){
                // Any code other than the four fields is passed to iSportGetFail unchanged.
                iSportGet.iSportGetFail(whatResult);
            }
        }
    }
}
