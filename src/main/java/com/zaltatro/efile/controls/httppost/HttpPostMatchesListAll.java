/*
 * Loads the day's match list. toGetDataForPost checks connectivity on the caller's thread, then a
 * worker posts mRequest to the match URL. A parsed reply is stored in SeparateS1Product before the
 * result is reported. The isRetry value is not sent to the server; it only comes back in arg1 of
 * every message, the offline one included.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.match.MatchesListAll;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Match list of one day: POSTs the request (service, mac, method "matches_list_all", body) as JSON
 * to R.string.match_url; the reply (data.query_res[].league / matches[]) goes to
 * SeparateS1Product.setMatchesListAll. Messages: 0 offline, 200 stored, anything else failed with
 * arg1 = the isRetry the request was started with.
 */
public class HttpPostMatchesListAll implements DtvMsgWhat {
    private static final String TAG = "HttpPostMatchesListAll";
    private Context mContext;
    private Handler mHandler;
    private MatchesListAll mRequest;
    private Thread getThread;
    OkHttpClient okHttpClient;

    public HttpPostMatchesListAll(Context context, Handler handler, MatchesListAll request) {
        mContext = context;
        mHandler = handler;
        mRequest = request;
    }

    /**
     * When offline, returns at once with what 0 and starts no worker.
     */
    public void toGetDataForPost(final int isRetry) {
        if (!NetworkUtil.isConnectingToInternet(mContext)) {
            sendMessage(0, isRetry);
            return;
        }
        // A running worker is interrupted but not waited for, and the new worker replaces the
        // field.
        if (getThread != null && getThread.isAlive()) {
            getThread.interrupt();
        }
        getThread = new Thread() {
            @Override
            public void run() {
                // Starts at 1110, so an exception before a status is read reports 1110. A 200
                // whose body does not parse is also set back to 1110.
                int what = 1110;
                Response response = null;
                try {
                    okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mRequest));
                    Request request = new Request.Builder().url(mContext.getString(R.string.match_url)).post(body).build();
                    response = okHttpClient.newCall(request).execute();
                    what = response.code();
                    if (what == 200) {
                        MatchesListAll reply = GsonUtil.parseJsonWithGson(response.body().string(), MatchesListAll.class);
                        if (reply == null) {
                            what = 1110;
                        } else {
                            // Only a parsed reply replaces the stored list; any failure leaves the
                            // previous one in place.
                            SeparateS1Product.setMatchesListAll(reply);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (response != null) {
                        response.close();
                    }
                }
                LogsOut.v(TAG, "赛事列表:" + what);
                // Sent after the response is closed, one message per worker.
                sendMessage(what, isRetry);
            }
        };
        getThread.start();
    }

    /**
     * No bundle is attached; the result travels in what and arg1 alone.
     */
    private void sendMessage(int what, int isRetry) {
        Handler handler = mHandler;
        if (handler != null) {
            Message m = handler.obtainMessage();
            m.what = what;
            m.arg1 = isRetry;
            handler.sendMessage(m);
        }
    }

    /**
     * Dropping queued messages and the handler first means a late worker sends nothing; the worker
     * is then interrupted.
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
