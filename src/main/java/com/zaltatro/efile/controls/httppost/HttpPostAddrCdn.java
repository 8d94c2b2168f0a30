/*
 * Fetches a fresh live-stream address for one channel and reports the outcome to a Handler.
 * toCdnForPostV4 picks a base URL from the logged-in account by index and builds the media-address
 * request from the Live's id and the session token. It runs that request on a new background
 * thread. httpRenewalPostData does a blocking GET and, when the reply parses, copies param, proxy
 * and source into the shared Live object. renewalThread tracks only the latest worker, and clear
 * drops queued Handler messages and interrupts that worker.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 直播续命地址
 */
public class HttpPostAddrCdn implements DtvMsgWhat {
    private static final String TAG = "HttpPostAddrCdn";
    private Context mContext;
    private Handler mHandler;
    /**
     * Live object supplied by the caller; a successful reply overwrites its param, proxy and
     * source in place, from the worker thread.
     */
    private Live mLive;
    /**
     * Taken from the OkHttpUtils singleton on each request and stored here rather than built by
     * this class.
     */
    private OkHttpClient okHttpClient;

    public HttpPostAddrCdn(Context context, Handler mHandler, Live live) {
        this.mContext = context;
        this.mHandler = mHandler;
        this.mLive = live;
    }

    private RequestBody addBodyOkhttp() {
        JSONObject jSONObject = new JSONObject();
        RequestBody create = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jSONObject.toString());
        LogsOut.v(TAG, "保活体：" + jSONObject);
        return create;
    }

    private Headers addHeadOkhttp() {
        // Sends the device id and app version. OkHttp's Headers.Builder throws on a null value,
        // and the caller's catch turns that into a 1110 message.
        Headers headers = new Headers.Builder().add("x-hid", Contant.getXHid(this.mContext)).add("x-version", Contant.getXVserion(this.mContext)).build();
        LogsOut.v(TAG, "保活头上传()--------------->" + headers);
        return headers;
    }

    /**
     * Latest worker started by toCdnForPostV4; it is replaced on every call and interrupted by
     * clear.
     */
    Thread renewalThread;


    /**
     * Runs on renewalThread. Every outcome is posted to mHandler with the base-URL index under
     * "indexUrl": 200 on success, the response code for any other status, and 1110 when an
     * exception is thrown. url may be null.
     */
    private void httpRenewalPostData(int indexUrl, String url) {
        Response response = null;
        ResponseBody responseBody = null;
        try {
            // the token in the url is masked before logging
            LogsOut.v(TAG, "开始获取cdn地址()->url=" + String.valueOf(url).replaceAll("token=[^&]*", "token=***"));
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            // Request.Builder.url throws on a null or malformed url, so a missing base URL or bad
            // index ends in the catch with a 1110 message.
            Request request = new Request.Builder().url(url).headers(addHeadOkhttp()).get().build();
            Call call = okHttpClient.newCall(request);
            response = call.execute();
            int code = response.code();
            LogsOut.v(TAG, "保活 code1 =" + code);
            if (code == 200) {
                responseBody = response.body();
                if (responseBody != null) {
                    String body = responseBody.string();
                    // A 200 still reports success when the body is blank (StringUtils.isTrimEmpty)
                    // or does not parse. In that case mLive is left unchanged.
                    if (!StringUtils.isTrimEmpty(body)) {
                        Live live = GsonUtil.parseJsonWithGson(body, Live.class);
                        // Only these three fields are copied, so mLive keeps its id and all other
                        // fields. When mLive is null nothing is copied, yet 200 is still posted.
                        if (!(live == null || mLive == null)) {
                            mLive.setParam(live.getParam());
                            mLive.setProxy(live.getProxy());
                            mLive.setSource(live.getSource());
                        }
                    }
                    if (mHandler != null) {
                        Message message = mHandler.obtainMessage();
                        message.what = 200;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl", indexUrl);
                        message.setData(bundle);
                        mHandler.sendMessage(message);
                    }
                } else if (mHandler != null) {
                    Message message = mHandler.obtainMessage();
                    message.what = code;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                }
            } else if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = code;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
            LogsOut.v(TAG, "保活失败=========");
        } finally {
            // Each close has its own try, so a failing close neither stops the other close nor
            // affects the message already sent.
            if (responseBody != null) {
                try {
                    responseBody.close();
                } catch (Exception unused) {
                }
            }
            if (response != null) {
                try {
                    response.close();
                } catch (Exception unused) {
                }
            }
        }
    }


    public void clear() {
        Handler handler = mHandler;
        // A null token makes removeCallbacksAndMessages drop every pending message and callback on
        // this Handler, including any not posted by this class.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Thread thread = renewalThread;
        // Interrupting only signals the worker; the field is cleared so the next toCdnForPostV4
        // starts a new one.
        if (thread != null && thread.isAlive()) {
            renewalThread.interrupt();
            renewalThread = null;
        }
    }

    public void toCdnForPostV4(int indexUrl) {
        LogsOut.v(TAG, "toRenewalForPostV4()->index=" + indexUrl);
        // With no connection no thread is started and no message is posted, so the caller gets no
        // reply.
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            Thread thread = renewalThread;
            if (thread != null && thread.isAlive()) {
                renewalThread.interrupt();
                renewalThread = null;
            }
            renewalThread = new Thread() {
                @Override
                public void run() {
                    // Missing login info means no request and no message from this worker.
                    if (SeparateS1Product.getLoginSuccessInfo() != null) {
                        String[] url_live = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
                        String url = null;
                        // indexUrl must lie in 0..length-1 and mLive must be set. Otherwise url
                        // stays null and is still passed on. Example: base B and channel id 5 give
                        // B/api/v1/live/media/addr?chid=5&token=<token>.
                        if (url_live != null && url_live.length > indexUrl && indexUrl >= 0 && mLive != null) {
                            url = url_live[indexUrl] + "/api/v1/live/media/addr?chid=" + mLive.getId() + "&token=" + SeparateS1Product.getToken();
                        }
                        httpRenewalPostData(indexUrl, url);
                    }
                }
            };
            renewalThread.start();
        }
    }
}
