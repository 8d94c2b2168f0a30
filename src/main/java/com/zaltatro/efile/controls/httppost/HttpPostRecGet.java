/*
 * Fetches recommendation data for the category in recId from one of the VOD base URLs in the login
 * info, reporting every outcome to the caller's Handler. toVodGetForPost checks the network,
 * builds the URL on a background thread and hands it to httpPostData, which queues an OkHttp GET
 * whose callback writes the body to a file named after recId, reads it back, parses it into
 * JsonRecAll and stores it through SeparateS1Product.setJsonVodRecData. Message codes are 0 when
 * offline, 200 on success, 1110 on failure, or the HTTP status otherwise, each with the URL index
 * under "indexUrl". isReadNative loads the same file, or a bundled asset of that name, without the
 * network. clear() detaches the Handler so later callbacks post nothing.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.live.JsonRecAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpPostRecGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostRecGet";
    /**
     * Replaced with the client from the OkHttpUtils singleton on every request.
     */
    OkHttpClient okHttpClient;
    private Context mContext;
    private Handler mHandler;
    /**
     * Serves as the type query parameter, picks the string-resource URL override, and names both
     * the cache file and the bundled asset.
     */
    private int recId;
    /**
     * Only the most recent URL-building thread is tracked; starting a new request interrupts the
     * previous one if it is still running.
     */
    private Thread getThread;

    public HttpPostRecGet(Context context, Handler handler, int recId) {
        mContext = context;
        mHandler = handler;
        this.recId = recId;
    }


    /**
     * 加头okhttp
     */
    private Headers addHeadOkhttp() {
        // Header values come from Contant and the token in SeparateS1Product, so the token must be
        // set before a request. OkHttp's Headers.Builder throws on a null value, and
        // httpPostData's outer catch turns that into a 1110 message.
        Headers headers = new Headers.Builder()
                .add("x-hid", Contant.getXHid(mContext))
                .add("x-version", Contant.getXVserion(mContext))
                .add("x-token", SeparateS1Product.getToken())
                .build();
        // 头部含 x-token，不输出具体内容
        LogsOut.v(TAG, "登陆头：");
        return headers;
    }

    public void clear() {
        // Removing pending messages and nulling the field makes every later send branch skip,
        // since each one checks mHandler first.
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
     * 推荐数据请求接口
     */
    public void toVodGetForPost(final int index) {
        // Offline, a what=0 message is sent at once on the caller's thread; online, the work moves
        // to getThread and the result arrives later through the Handler.
        LogsOut.v(TAG, "toVodGetForPost,下载推荐数据");
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            if (getThread != null && getThread.isAlive()) {
                getThread.interrupt();
                getThread = null;
            }
            getThread = new Thread() {
                @Override
                public void run() {
                    // The index picks one base URL. With two URLs, index 1 uses the second; index
                    // 2 or -1 fails the bounds check, and then no request is made and no message
                    // is sent.
                    String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
                    String url_req = null;
                    if (null != urls && urls.length > index && index >= 0) {
                        // For base B and recId 4 this gives "B/api/v1/common/recommend?type=4".
                        url_req = urls[index] + "/api/v1/common/recommend?type=" + recId;
                        // For types 1, 2, 3 and 5, a string resource replaces the whole built URL,
                        // base and type included, when StringUtils.isTrimEmpty is false for it. Any
                        // other type, e.g. 4, always keeps the built URL.
                        if (recId == 1) {
                            if (!StringUtils.isTrimEmpty(StringUtils.getString(R.string.rec_movie))) {
                                url_req = StringUtils.getString(R.string.rec_movie);
                            }
                        } else if (recId == 2) {
                            if (!StringUtils.isTrimEmpty(StringUtils.getString(R.string.rec_series))) {
                                url_req = StringUtils.getString(R.string.rec_series);
                            }
                        } else if (recId == 3) {
                            if (!StringUtils.isTrimEmpty(StringUtils.getString(R.string.rec_kids))) {
                                url_req = StringUtils.getString(R.string.rec_kids);
                            }
                        } else if (recId == 5) {
                            if (!StringUtils.isTrimEmpty(StringUtils.getString(R.string.rec_sport))) {
                                url_req = StringUtils.getString(R.string.rec_sport);
                            }
                        }
                        // httpPostData only queues the call, so this thread ends soon after; the
                        // response is handled on OkHttp's own callback thread.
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
        LogsOut.v(TAG, "okhttp下载接口->url=" + url);
        try {
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();

            Request request = new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())
                    .get()
                    .build();

            // enqueue runs the callbacks on an OkHttp worker thread, so results reach the UI only
            // through Handler messages.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "=============onFailure->recId===============" + recId);
                    // A local copy is taken so a clear() running between the null check and the
                    // send cannot null the Handler in between.
                    Handler handler = mHandler;
                    if (handler != null) {
                        Message msg = handler.obtainMessage();
                        msg.what = 1110;
                        Bundle data = new Bundle();
                        data.putInt("indexUrl", indexUrl);
                        // The string resource id lets the receiver show a network error text; only
                        // this path and the two catch blocks add it.
                        data.putInt("resid", R.string.error_exception_httphost);
                        msg.setData(data);
                        handler.sendMessage(msg);
                    }

                }

                @Override
                public void onResponse(Call call, Response response) {
                    ResponseBody body = null;
                    try {
                        int rc = response.code();
                        // Only 200 counts as success; any other status is forwarded as the message
                        // code, so 404 arrives as what=404. A 200 with a null body sends no
                        // message.
                        if (rc == 200) {
                            body = response.body();
                            if (null != body) {
                                InputStream jsonStream = body.byteStream();

                                // The cache path is the files directory plus the recId, so recId 3
                                // gives "<filesDir>/3", the same path isReadNative reads.
                                String aimPath = mContext.getFilesDir() + "/" + recId;
                                File aimFile = new File(aimPath);
                                // The stream is written to disk first and then read back as a
                                // string; if the write reports false, a 1110 message is sent
                                // without parsing.
                                boolean result = FileIOUtils.writeFileFromIS(aimFile, jsonStream);

                                if (result) {
                                    String json = FileIOUtils.readFile2String(aimPath);
                                    JsonRecAll resp_info = GsonUtil.parseJsonWithGson(json, JsonRecAll.class);
                                    if (resp_info != null) {
                                        LogsOut.v(TAG, "数据解析成功:" + resp_info);
                                        // The parsed data is stored before the 200 message is
                                        // sent, so the receiver can read it from SeparateS1Product
                                        // straight away.
                                        SeparateS1Product.setJsonVodRecData(resp_info);
                                        if (mHandler != null) {
                                            Message msg = mHandler.obtainMessage();
                                            msg.what = 200;
                                            Bundle data = new Bundle();
                                            data.putInt("indexUrl", indexUrl);
                                            msg.setData(data);
                                            mHandler.sendMessage(msg);
                                        }
                                    } else {
                                        LogsOut.v(TAG, "数据解析失败");
                                        if (mHandler != null) {
                                            Message msg = mHandler.obtainMessage();
                                            msg.what = 1110;
                                            // These two failure branches also put the index in
                                            // arg1, which the onFailure and exception paths do
                                            // not.
                                            msg.arg1 = indexUrl;
                                            Bundle data = new Bundle();
                                            data.putInt("indexUrl", indexUrl);
                                            msg.setData(data);
                                            mHandler.sendMessage(msg);
                                        }
                                    }
                                } else {
                                    LogsOut.v(TAG, "数据下载失败");
                                    if (mHandler != null) {
                                        Message msg = mHandler.obtainMessage();
                                        msg.what = 1110;
                                        msg.arg1 = indexUrl;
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
                                msg.what = rc;
                                msg.arg1 = indexUrl;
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
                            data.putInt("resid", R.string.error_exception_httphost);
                            msg.setData(data);
                            mHandler.sendMessage(msg);
                        }
                    } finally {
                        // Both the body and the response are closed whatever the outcome, so the
                        // connection is released; close errors are swallowed.
                        if (body != null) {
                            try {
                                body.close();
                            } catch (Exception e) {
                                e.printStackTrace();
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
            });

        } catch (Exception e) {
            e.printStackTrace();
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = 1110;
                Bundle data = new Bundle();
                data.putInt("indexUrl", indexUrl);
                data.putInt("resid", R.string.error_exception_httphost);
                msg.setData(data);
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Returns true whenever Contant.isGetNative is true, even when parsing yields null or an
     * IOException occurs; only then is a 200 message sent. Returns false otherwise, leaving the
     * network path to the caller.
     */
    private boolean isReadNative(final int index) {
        if (Contant.isGetNative(mContext)) {
            LogsOut.v(TAG, "本地没有账号:" + recId);
            String aimPath = mContext.getFilesDir() + "/" + recId;
            File aimFile = new File(aimPath);
            try {
                if (aimFile.exists()) {
                    LogsOut.v(TAG, "本地文件存在");
                } else {
                    // On first use the asset named by the recId, e.g. "5", is copied into the
                    // cache file so later calls read the file directly.
                    InputStream asset = mContext.getResources().getAssets().open("" + recId);
                    FileIOUtils.writeFileFromIS(aimFile, asset);
                }

                String json = FileIOUtils.readFile2String(aimPath);
                JsonRecAll resp_info = GsonUtil.parseJsonWithGson(json, JsonRecAll.class);
                if (resp_info != null) {
                    LogsOut.v(TAG, "数据解析成功:" + resp_info);
                    SeparateS1Product.setJsonVodRecData(resp_info);
                    if (mHandler != null) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 200;
                        Bundle data = new Bundle();
                        data.putInt("indexUrl", index);
                        msg.setData(data);
                        mHandler.sendMessage(msg);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                //删除本地文件
                try {
                    // After an IOException the cache file is deleted, so exists() fails on the
                    // next call and the asset is copied again; no message is sent for this
                    // failure.
                    aimFile.delete();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return true;
        }
        return false;
    }

}
