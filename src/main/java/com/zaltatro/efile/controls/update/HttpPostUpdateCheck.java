/*
 * The connectivity test runs on the calling thread. After it, toUpdateCheckForPost interrupts this
 * instance's earlier thread and starts a new one that reads the URL list, performs one GET and
 * sends exactly one Message to the handler given at construction. Trying other URLs is left to the
 * caller, who calls again with the next index. updateInfo is a static slot shared with the
 * download and the update screen; this class only exposes it and never fills it from a reply.
 */
package com.zaltatro.efile.controls.update;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Update check: GET the index-th URL of R.string.app_update (";"-separated full URLs) with the
 * device headers; the reply is an UpdateInfo. Messages: 200 with obj = UpdateInfo, 0 offline, 1110
 * parse failure or exception, the HTTP status otherwise; the bundle carries "indexUrl" and
 * "byUser". The last UpdateInfo a caller accepted is kept here for the whole app.
 */
public class HttpPostUpdateCheck implements DtvMsgWhat {
    private static final String TAG = "HttpPostUpdateCheck";
    /**
     * Being static, the value outlives instances. It is whatever setUpdateInfo last stored, or
     * null before any call.
     */
    private static UpdateInfo updateInfo;
    private Context mContext;
    private Handler mHandler;
    private boolean byUser;
    private Thread checkThread;
    OkHttpClient okHttpClient;

    public HttpPostUpdateCheck(Context context, Handler handler, boolean byUser) {
        mContext = context;
        mHandler = handler;
        this.byUser = byUser;
    }

    public static UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public static void setUpdateInfo(UpdateInfo info) {
        updateInfo = info;
    }

    public void toUpdateCheckForPost(final int index) {
        if (!NetworkUtil.isConnectingToInternet(mContext)) {
            // Offline is sent from the calling thread as what 0, and no worker thread is started.
            sendMessage(0, index, null);
            return;
        }
        // An earlier check from this instance is interrupted before the new thread replaces it.
        if (checkThread != null && checkThread.isAlive()) {
            checkThread.interrupt();
        }
        checkThread = new Thread() {
            @Override
            public void run() {
                // For example, "a;b;c" splits into three URLs, so valid indexes are 0 to 2 and
                // index 3 reports 1110.
                String[] urls = mContext.getString(R.string.app_update).split(";");
                if (index < 0 || index >= urls.length) {
                    sendMessage(1110, index, null);
                    return;
                }
                // 1110 stays the result when the call throws, because what is only overwritten
                // once a reply arrives.
                int what = 1110;
                UpdateInfo info = null;
                Response response = null;
                try {
                    okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
                    Headers headers = new Headers.Builder()
                            .add("x-hid", Contant.getXHid(mContext))
                            .add("x-version", Contant.getXVserion(mContext))
                            .build();
                    Request request = new Request.Builder().url(urls[index]).headers(headers).get().build();
                    response = okHttpClient.newCall(request).execute();
                    // A non-200 status is passed on as what unchanged, for example 404.
                    what = response.code();
                    if (what == 200) {
                        info = GsonUtil.parseJsonWithGson(response.body().string(), UpdateInfo.class);
                        // A 200 reply whose body parses to null is turned into 1110, so a 200
                        // message always carries an UpdateInfo.
                        what = info == null ? 1110 : 200;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (response != null) {
                        response.close();
                    }
                }
                LogsOut.v(TAG, "升级检测结果:" + what + ";" + info);
                sendMessage(what, index, info);
            }
        };
        checkThread.start();
    }

    private void sendMessage(int what, int index, UpdateInfo info) {
        // Reading mHandler once into a local means clear setting it to null between the check and
        // the send cannot cause a null dereference.
        Handler handler = mHandler;
        if (handler != null) {
            Message m = handler.obtainMessage();
            m.what = what;
            m.obj = info;
            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", index);
            bundle.putBoolean("byUser", byUser);
            m.setData(bundle);
            handler.sendMessage(m);
        }
    }

    public void clear() {
        if (mHandler != null) {
            // Queued, undelivered results are removed, and later sends are skipped because
            // mHandler becomes null.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (checkThread != null && checkThread.isAlive()) {
            checkThread.interrupt();
            checkThread = null;
        }
    }
}
