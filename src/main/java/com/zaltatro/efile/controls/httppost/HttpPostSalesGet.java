/*
 * Fetches sales-channel help info from one of the account base URLs and stores it through
 * SeparateS1Product.setHelpInfo. toGetForPost checks the network and starts a thread that builds
 * the URL and calls httpPostData, which runs a blocking OkHttp GET on that thread and parses the
 * JSON into HelpInfo. The sn and lang from the HelpInfo given to the constructor go both into the
 * query string and into headers. Results reach the caller's Handler as 0 when offline, 200 on
 * success, 1110 on a parse failure or exception, or the HTTP status otherwise, each with
 * "indexUrl". clear() drops queued messages and detaches the Handler.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.account.HelpInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpPostSalesGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostSalesGet";
    OkHttpClient okHttpClient;
    private Context mContext;
    private Handler mHandler;
    /**
     * May be null; it supplies only the sn and lang values, and the parsed response is stored as a
     * separate HelpInfo.
     */
    private HelpInfo mHelpInfo;
    private Thread getThread;

    public HttpPostSalesGet(Context context, Handler handler, HelpInfo helpInfo) {
        mContext = context;
        mHandler = handler;
        mHelpInfo = helpInfo;
    }


    /**
     * 加头okhttp
     */
    private Headers addHeadOkhttp() {
        // Missing values become empty strings because OkHttp rejects null header values; with a
        // null HelpInfo both headers are sent empty.
        String sn = "", lang = "";
        if (mHelpInfo != null) {
            sn = mHelpInfo.getSn() == null ? "" : mHelpInfo.getSn();
            lang = mHelpInfo.getLang() == null ? "" : mHelpInfo.getLang();
        }
        Headers headers = new Headers.Builder()
                .add("x-hid", Contant.getXHid(mContext))
                .add("x-version", Contant.getXVserion(mContext))
                .add("sn", sn)
                .add("lang", lang)
                .build();
        LogsOut.v(TAG, "头：" + headers);
        return headers;
    }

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

    /**
     * 设备请求接口
     */
    public void toGetForPost(final int index) {
        LogsOut.v(TAG, "toVodGetForPost,下载数据");
        // Offline, a what=0 message is posted at once on the caller's thread.
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            if (getThread != null && getThread.isAlive()) {
                getThread.interrupt();
                getThread = null;
            }
            getThread = new Thread() {
                @Override
                public void run() {
                    // Uses the account URL list, not the VOD list; an index outside its bounds or
                    // a null list means no request and no message.
                    String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    String url_req = null;
                    if (null != urls && urls.length > index && index >= 0) {
                        url_req = urls[index] + "/api/v1/common/sales/channel";
                        // The query is added only when sn is non-blank, and lang only together
                        // with it: sn "A1" and blank lang give "?sn=A1", while blank sn and lang
                        // "en" give no query.
                        if (mHelpInfo != null && !StringUtils.isTrimEmpty(mHelpInfo.getSn())) {
                            url_req += "?sn=" + mHelpInfo.getSn();
                            if (!StringUtils.isTrimEmpty(mHelpInfo.getLang())) {
                                url_req += "&lang=" + mHelpInfo.getLang();
                            }
                        }
                        httpPostData(index, url_req);
                    }
                }
            };
            getThread.start();
        } else {
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = 0;
                Bundle data = new Bundle();
                data.putInt("indexUrl", index);
                msg.setData(data);
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * okhttp设备请求
     */
    private void httpPostData(final int indexUrl, String url) {
        LogsOut.v(TAG, "设备激活->url=" + url);
        ResponseBody body = null;
        Response response = null;
        try {
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();

            Request request = new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())
                    .get()
                    .build();
            // execute() blocks until the response arrives, which is why this runs on getThread; an
            // IOException goes to the catch and becomes 1110.
            response = okHttpClient.newCall(request).execute();
            int rc = response.code();
            LogsOut.v(TAG, "返回码 =" + rc);
            LogsOut.v(TAG, "返回头：" + response.headers());
            if (rc == 200) {
                body = response.body();
                if (null != body) {
                    // string() reads the whole body into memory before Gson parses it.
                    String json = body.string();
                    HelpInfo helpInfo = GsonUtil.parseJsonWithGson(json, HelpInfo.class);
                    if (helpInfo != null) {
                        // Stored before the 200 message, so the receiver can read it at once. A
                        // 200 with a null body sends no message.
                        SeparateS1Product.setHelpInfo(helpInfo);
                        LogsOut.v(TAG, "返回体:" + helpInfo);
                        if (mHandler != null) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 200;
                            Bundle data = new Bundle();
                            data.putInt("indexUrl", indexUrl);
                            msg.setData(data);
                            mHandler.sendMessage(msg);
                        }
                    } else {
                        if (mHandler != null) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1110;
                            Bundle data = new Bundle();
                            data.putInt("indexUrl", indexUrl);
                            msg.setData(data);
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            } else {
                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    // Non-200 statuses are passed on as the code itself, e.g. what=500.
                    msg.what = rc;
                    Bundle data = new Bundle();
                    data.putInt("indexUrl", indexUrl);
                    msg.setData(data);
                    mHandler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = 1110;
                Bundle data = new Bundle();
                data.putInt("indexUrl", indexUrl);
                msg.setData(data);
                mHandler.sendMessage(msg);
            }
        } finally {
            // The body and response are both closed on every path, and errors while closing are
            // ignored.
            if (body != null) {
                try {
                    body.close();
                } catch (Exception e) {
                }
            }
            if (response != null) {
                try {
                    response.close();
                } catch (Exception e) {
                }
            }
        }
    }

}
