package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IMatchMatchesListAll;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Passes match list results to the weakly held IMatchMatchesListAll. A failure hands back arg1, the
 * isRetry the request was started with, and arg2 as the retry timeout (HttpPostMatchesListAll
 * leaves it 0).
 */
public class MatchMatchesListAllHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "MatchMatchesListAllHandler";
    private WeakReference mWeakReference;

    public MatchMatchesListAllHandler(IMatchMatchesListAll iMatch) {
        mWeakReference = new WeakReference(iMatch);
    }

    @Override
    public void handleMessage(Message msg) {
        IMatchMatchesListAll iMatch = (IMatchMatchesListAll) mWeakReference.get();
        LogsOut.v(TAG,"赛事列表："+msg.what);
        if (iMatch == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:
                iMatch.iNetworkError();
                break;
            case 200:
                iMatch.iMatchMatchesListAllSuccess();
                break;
            default:
                iMatch.iMatchMatchesListAllFail(msg.arg1, msg.arg2);
                break;
        }
    }
}
