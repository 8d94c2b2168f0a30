/*
 * Downloads EPG data for one Live with a GET and reports to a Handler. toEpgGetForPostV4 checks
 * connectivity, replaces any running worker, and the worker builds url_live[index] + path() and
 * calls httpPostData. path and onResult are the hooks HttpPostEpgTitle overrides. Each outcome
 * (offline, no URLs or bad index, any status, exception) calls onResult before its message, so the
 * Live is updated before the handler hears of it.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * EPG of one channel: GET url_live[index] + "/api/v1/live/epg?chid=" + live id. The parsed EpgInfo is
 * kept on the Live and posted as 200 with obj = EpgInfo; 0 offline, 1110 on a parse failure or an
 * exception, the HTTP status otherwise. Every message carries bundle "indexUrl".
 */
public class HttpPostEpgGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostEpgGet";
    Context mContext;
    Handler mHandler;
    /**
     * The channel whose id goes into the query and which receives the result through onResult.
     */
    Live mLive;
    private Thread getThread;
    OkHttpClient okHttpClient;

    public HttpPostEpgGet(Context context, Handler handler, Live live) {
        mContext = context;
        mHandler = handler;
        mLive = live;
    }

    /**
     * Unlike the account requests, x-token is always added here.
     */
    private Headers addHeadOkhttp() {
        return new Headers.Builder()
                .add("x-hid", Contant.getXHid(mContext))
                .add("x-version", Contant.getXVserion(mContext))
                .add("x-token", SeparateS1Product.getToken())
                .build();
    }

    /** The path after the base, with the channel id. */
    String path() {
        // For example, a live id of 12 gives "/api/v1/live/epg?chid=12".
        return "/api/v1/live/epg?chid=" + mLive.getId();
    }

    /** Called with the result, null when the request failed: keeps the downloaded EPG on the channel. */
    void onResult(EpgInfo epgInfo) {
        // A failed request leaves any EPG already on the Live unchanged.
        if (epgInfo != null) {
            mLive.setEpgInfo(epgInfo);
        }
    }

    public void toEpgGetForPostV4(final int index) {
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            // A new call on the same instance interrupts the earlier worker first.
            if (getThread != null && getThread.isAlive()) {
                getThread.interrupt();
                getThread = null;
            }
            getThread = new Thread() {
                @Override
                public void run() {
                    // Only the stored login reply supplies base URLs. With none, or an index
                    // outside the list, the result is 1110 and no request is made.
                    String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
                    if (urls != null && index >= 0 && index < urls.length) {
                        httpPostData(index, urls[index] + path());
                    } else {
                        onResult(null);
                        sendMessage(1110, index, null);
                    }
                }
            };
            getThread.start();
        } else {
            onResult(null);
            sendMessage(0, index, null);
        }
    }

    private void httpPostData(int index, String url) {
        LogsOut.v(TAG, "url=" + url);
        Response response = null;
        ResponseBody body = null;
        try {
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            // A plain GET; the channel is chosen by the query string alone.
            Request request = new Request.Builder().url(url).headers(addHeadOkhttp()).get().build();
            response = okHttpClient.newCall(request).execute();
            int code = response.code();
            if (code == 200) {
                body = response.body();
                EpgInfo epgInfo = GsonUtil.parseJsonWithGson(body.string(), EpgInfo.class);
                onResult(epgInfo);
                // A reply that does not parse is reported as 1110 with obj null, the same what as
                // an exception.
                sendMessage(epgInfo != null ? 200 : 1110, index, epgInfo);
            } else {
                onResult(null);
                sendMessage(code, index, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onResult(null);
            sendMessage(1110, index, null);
        } finally {
            try {
                if (body != null) {
                    body.close();
                }
            } catch (Exception e) {
            }
            try {
                if (response != null) {
                    response.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The failure branches pass no bundle, so the resid for 1110 is added here.
     */
    private void sendMessage(int what, int index, Object obj) {
        Handler handler = mHandler;
        if (handler != null) {
            Message m = handler.obtainMessage();
            m.what = what;
            m.obj = obj;
            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", index);
            if (what == 1110) {
                bundle.putInt("resid", R.string.error_exception_httphost);
            }
            m.setData(bundle);
            handler.sendMessage(m);
        }
    }

    /**
     * Dropping queued messages and the handler first stops a late worker from sending anything;
     * the worker is then interrupted.
     */
    public void clear() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (getThread != null && getThread.isAlive()) {
            getThread.interrupt();
            getThread = null;
        }
    }
}
