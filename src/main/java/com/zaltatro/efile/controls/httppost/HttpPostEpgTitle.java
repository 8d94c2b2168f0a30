package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;

/**
 * Current and next programme titles of one channel: GET url_live[index] +
 * "/api/v1/live/epg/title?chid=" + live id. The entries become the Live's epgList and its
 * isEpgDowning flag is cleared whatever the outcome. The handler may be null; messages are those
 * of HttpPostEpgGet.
 */
public class HttpPostEpgTitle extends HttpPostEpgGet {

    public HttpPostEpgTitle(Context context, Handler handler, Live live) {
        super(context, handler, live);
    }

    public void toEpgTitleForPostV4(int index) {
        toEpgGetForPostV4(index);
    }

    @Override
    String path() {
        return "/api/v1/live/epg/title?chid=" + mLive.getId();
    }

    @Override
    void onResult(EpgInfo epgInfo) {
        if (epgInfo != null) {
            mLive.setEpgList(epgInfo.getData());
        }
        mLive.setIsEpgDowning(false);
    }
}
