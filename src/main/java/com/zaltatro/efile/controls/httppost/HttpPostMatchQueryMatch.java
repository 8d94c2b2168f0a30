package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.match.QueryMatch;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;

import org.greenrobot.eventbus.EventBus;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * State of one subscribed match: POSTs the request (method "query_match", body.match_id) as JSON to
 * R.string.match_url on a worker thread and posts the reply QueryMatch on the EventBus, with the
 * request body when the reply has none (the subscriber deletes by body.match_id). Nothing is posted
 * without a server reply. The handler is not used (its caller, a timer of a service, passes null).
 */
public class HttpPostMatchQueryMatch {
    private static final String TAG = "HttpPostMatchQueryMatch";
    private Context mContext;
    private QueryMatch mRequest;

    public HttpPostMatchQueryMatch(Context context, Handler handler, QueryMatch request) {
        mContext = context;
        mRequest = request;
    }

    public void toGetDataForPost(int index) {
        new Thread() {
            @Override
            public void run() {
                Response response = null;
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mRequest));
                    Request request = new Request.Builder().url(mContext.getString(R.string.match_url)).post(body).build();
                    response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
                    if (response.code() == 200) {
                        QueryMatch reply = GsonUtil.parseJsonWithGson(response.body().string(), QueryMatch.class);
                        if (reply != null) {
                            if (reply.getBody() == null) {
                                reply.setBody(mRequest.getBody());
                            }
                            EventBus.getDefault().post(reply);
                        }
                    }
                } catch (Exception e) {
                    LogsOut.v(TAG, "查询比赛失败:" + e);
                } finally {
                    if (response != null) {
                        response.close();
                    }
                }
            }
        }.start();
    }
}
