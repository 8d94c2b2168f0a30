/*
 * Fetches the movie category list from one of the logged-in VOD servers on a background thread and
 * reports the outcome to the caller's Handler. toVodGetForPost picks a base URL by index, appends
 * the category path and hands it to httpPostData. httpPostData sends an authenticated GET, parses
 * the JSON into JsonMovieAll and stores it through SeparateS1Product before posting a message.
 * Each message carries the server index under the key indexUrl; what is 0 when offline, 200 on
 * success, the HTTP status on other replies, and 1110 on any exception. clear removes pending
 * messages, drops the Handler and interrupts a running request.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;
import com.zaltatro.efile.data.live.JsonMovieAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.view.NoFocusProgressDialog;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpPostMovieCategoryGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostMovieCategoryGet";
    private Context mContext;
    private Handler mHandler;
    /**
     * Holds the request thread, so that a new call or clear can interrupt it.
     */
    private Thread getThread;
    /**
     * Reassigned from the OkHttpUtils singleton at the start of every request.
     */
    OkHttpClient okHttpClient;

    public HttpPostMovieCategoryGet(Context mContext, Handler mHandler) {
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    public void clear(){
        if(mHandler != null){
            // Queued messages are removed before the Handler is dropped, so results already posted
            // never reach a caller that is going away.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if(getThread != null && getThread.isAlive()){
            getThread.interrupt();
            getThread = null;
        }
    }

    public void toVodGetForPost(final int index) {
        // The dialog is shown before the network check, so it also appears when the offline branch
        // posts what=0.
        NoFocusProgressDialog.show(mContext, "", mContext.getString(R.string.dialog_connect));
        LogsOut.v(TAG, "toVodGetForPost,下载电影数据");
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            // A previous request still running is interrupted and replaced, so getThread only
            // tracks the newest call.
            if (getThread != null && getThread.isAlive()) {
                getThread.interrupt();
                getThread = null;
            }
            getThread = new Thread() {
                @Override
                public void run() {
                    // Runs on the worker thread. The index must lie in 0..length-1; with two URLs
                    // and index 2 nothing is fetched and no message is posted.
                    String[] urlList = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
                    if (urlList != null && urlList.length > index && index >= 0) {
                        String url = urlList[index];
                        url += "/api/v1/movie/category";
                        // The request is the server's base URL followed by /api/v1/movie/category.
                        httpPostData(index, url);
                    }
                }
            };
            getThread.start();
        } else {
            // Offline is reported straight away from the calling thread as what=0, and no request
            // thread is started.
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = 0;
                Bundle bd = new Bundle();
                bd.putInt("indexUrl", index);
                msg.setData(bd);
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Sends the device id, app version and login token with every request; only the header names
     * are logged.
     */
    private Headers addHeadOkhttp() {
        Headers.Builder builder = new Headers.Builder();
        builder.add("x-hid", Contant.getXHid(mContext));
        builder.add("x-version", Contant.getXVserion(mContext));
        builder.add("x-token", SeparateS1Product.getToken());
        Headers headers = builder.build();
        LogsOut.v(TAG, "登陆头：" + headers.names());
        return headers;
    }

    private void httpPostData(int index, String url) {
        LogsOut.v(TAG, "okhttp下载接口->url=" + url);
        Response postResponse = null;
        ResponseBody body = null;
        try {
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            Headers authorized = addHeadOkhttp();
            requestBuilder.url(url).headers(authorized);
            Request request = requestBuilder.get().build();
            // execute blocks until the reply arrives, which is why the whole call runs on
            // getThread.
            postResponse = okHttpClient.newCall(request).execute();
            int code = postResponse.code();
            // Only 200 is parsed. Any other status, including other 2xx codes, is forwarded as
            // what equal to that code.
            if (code == 200) {
                ProgressUIListener progressListener = null;
                progressListener = new ProgressUIListener() {
                    @Override
                    public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                        LogsOut.v(TAG, "下载进度：" + numBytes + ";" + totalBytes + ";" + percent + ";" + speed);
                    }

                    @Override
                    public void onUIProgressFinish() {
                        super.onUIProgressFinish();
                    }

                    @Override
                    public void onUIProgressStart(long totalBytes) {
                        super.onUIProgressStart(totalBytes);
                    }
                };
                // Wraps the body so that reads report progress; this listener only logs the
                // values.
                body = ProgressHelper.withProgress(postResponse.body(), progressListener);
                JsonMovieAll jsonMovieData = null;
                if (body != null) {
                    // string() reads the whole body into memory at once.
                    String bodyStr = body.string();
                    jsonMovieData = GsonUtil.parseJsonWithGson(bodyStr, JsonMovieAll.class);
                    if (jsonMovieData != null) {
                        LogsOut.v(TAG, "数据解析成功");
                        SeparateS1Product.setmJsonMovieData(jsonMovieData);
                        // The field is copied to a local, so a concurrent clear that sets it to
                        // null cannot break the check-then-use below.
                        Handler handler = mHandler;
                        if (handler != null) {
                            Message msg = handler.obtainMessage();
                            msg.what = 200;
                            Bundle bd = new Bundle();
                            bd.putInt("indexUrl", index);
                            msg.setData(bd);
                            handler.sendMessage(msg);
                        }
                    }
                }
                // A missing body or unparsable JSON is turned into an exception, so the catch
                // reports it as 1110 with the error string.
                if (jsonMovieData == null) {
                    throw new IllegalStateException("Category data missing");
                }
            } else {
                Handler handler = mHandler;
                if (handler != null) {
                    Message msg = handler.obtainMessage();
                    msg.what = code;
                    // Only this branch also puts the index in arg1; the other messages carry it
                    // only in the Bundle.
                    msg.arg1 = index;
                    Bundle bd = new Bundle();
                    bd.putInt("indexUrl", index);
                    msg.setData(bd);
                    handler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Handler handler = mHandler;
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.what = 1110;
                Bundle bd = new Bundle();
                bd.putInt("indexUrl", index);
                // The string resource id is passed along so the receiver can show the host error
                // text.
                bd.putInt("resid", R.string.error_exception_httphost);
                msg.setData(bd);
                handler.sendMessage(msg);
            }
        } finally {
            // The body is closed first, then the response. If closing the body throws, the
            // response close is retried and any further error is ignored.
            try {
                if (body != null) {
                    body.close();
                }
                if (postResponse != null) {
                    postResponse.close();
                }
            } catch (Exception e) {
                try {
                    if (postResponse != null) {
                        postResponse.close();
                    }
                } catch (Exception e1) {
                }
            }
        }
    }
}
