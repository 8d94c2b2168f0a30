/*
 * Runs one account request per call and reports the outcome to a Handler. toPost checks
 * connectivity on the caller's thread, replaces any running worker, and the worker picks the base
 * URL by index and calls httpPostData. httpPostData builds the headers and JSON body, executes the
 * call synchronously and turns the result into a message. Subclasses change only the path and
 * three hooks: parse decides what counts as success, onSuccess runs on the worker before 200 is
 * posted, and exceptionCode maps an exception to a what. mHandler is shared between the caller and
 * the worker, and clear nulls it so later sends are dropped.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;

import org.json.JSONObject;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Common part of the account calls (login, activation, e-mail, renewal, token, contact): POSTs the
 * request info as JSON to url_account[index] + path on a worker thread. Before the first login the
 * account list comes from R.string.url_account. Messages: 0 offline; 200 with obj = the parsed
 * reply; the HTTP status otherwise (bundle "time" = the reply's "time" field, seconds to wait, and
 * "info" = the request info); 1110 for a reply that does not parse or an exception. Every message
 * carries bundle "indexUrl".
 */
class HttpPostAccount implements DtvMsgWhat {
    private static final String TAG = "HttpPostAccount";
    Context mContext;
    Handler mHandler;
    /**
     * The request payload, serialized as the JSON body. Subclasses read it in parse and onSuccess,
     * and it is returned with error replies when it is Parcelable.
     */
    Object mInfo;
    /**
     * Only the latest worker is tracked, so a new toPost and clear reach just this one.
     */
    private Thread loginThread;
    OkHttpClient okHttpClient;

    HttpPostAccount(Context context, Handler handler, Object info) {
        mContext = context;
        mHandler = handler;
        mInfo = info;
    }

    /**
     * Device id and app version go on every request. x-token is added only once a token exists, so
     * calls before the first login go without it.
     */
    private Headers addHeadOkhttp() {
        Headers.Builder builder = new Headers.Builder()
                .add("x-hid", Contant.getXHid(mContext))
                .add("x-version", Contant.getXVserion(mContext));
        if (SeparateS1Product.getToken() != null) {
            builder.add("x-token", SeparateS1Product.getToken());
        }
        return builder.build();
    }

    RequestBody addBodyOkhttp() {
        // A null info, as in the free login, still sends an empty JSON object rather than an empty
        // body.
        String json = mInfo == null ? "{}" : new Gson().toJson(mInfo);
        LogsOut.v(TAG, "请求体：" + json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /** The reply of a 200; null counts as a parse failure. */
    Object parse(String json) {
        return GsonUtil.parseJsonWithGson(json, AccountSuccessInfo.class);
    }

    /** Called with the parsed reply before 200 is posted. */
    void onSuccess(Object data) {
    }

    /** The what of an exception. */
    int exceptionCode(Exception e) {
        return 1110;
    }

    /**
     * Connectivity is checked on the caller's thread, so the offline reply (what 0) is posted
     * without starting a worker.
     */
    void toPost(final int index, final String path) {
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            // A second call on the same instance interrupts the earlier worker before the new one
            // starts.
            if (loginThread != null && loginThread.isAlive()) {
                loginThread.interrupt();
                loginThread = null;
            }
            loginThread = new Thread() {
                @Override
                public void run() {
                    // Base URLs come from the stored login reply until it has url_account. Before
                    // that, the semicolon-separated resource is used; for example, "a;b" gives
                    // index 0 = a and index 1 = b.
                    String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    if (urls == null) {
                        urls = mContext.getString(R.string.url_account).split(";");
                    }
                    // An index outside the list sends nothing.
                    if (index >= 0 && index < urls.length) {
                        httpPostData(index, urls[index] + path);
                    }
                }
            };
            loginThread.start();
        } else {
            sendMessage(0, index, null, null);
        }
    }

    /**
     * Runs on the worker and sends one message by one of four branches: parsed 200, unparsable 200
     * (1110), another status, or exceptionCode for an exception.
     */
    private void httpPostData(int index, String url) {
        LogsOut.v(TAG, "url=" + url);
        Response response = null;
        ResponseBody body = null;
        try {
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request request = new Request.Builder().url(url).headers(addHeadOkhttp()).post(addBodyOkhttp()).build();
            response = okHttpClient.newCall(request).execute();
            int code = response.code();
            body = response.body();
            // A missing body becomes an empty string, so a non-200 status is still reported with
            // its code.
            String json = body == null ? "" : body.string();
            LogsOut.v(TAG, "code=" + code + ";body=" + json);
            if (code == 200) {
                // parse is the subclass hook, and null counts as failure. HttpPostContactUs
                // returns mInfo here, so its 200 needs no readable reply.
                Object data = parse(json);
                if (data != null) {
                    // onSuccess runs before the message is sent, so the handler already sees any
                    // stored login info when 200 arrives.
                    onSuccess(data);
                    sendMessage(200, index, data, null);
                } else {
                    sendMessage(1110, index, null, null);
                }
            } else {
                Bundle bundle = new Bundle();
                try {
                    // optInt gives 0 when the field is absent; for example, {"time":60} gives 60
                    // and {} gives 0.
                    bundle.putInt("time", new JSONObject(json).optInt("time"));
                } catch (Exception e) {
                    // a reply that is not JSON carries no wait time
                }
                if (mInfo instanceof Parcelable) {
                    bundle.putParcelable("info", (Parcelable) mInfo);
                }
                sendMessage(code, index, null, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            // Every exception code carries this string resource for the handler to show.
            bundle.putInt("resid", R.string.error_exception_httphost);
            sendMessage(exceptionCode(e), index, null, bundle);
        } finally {
            // Body and response are closed in separate tries, so a failure closing one still lets
            // the other close.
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
     * The handler is read once into a local, so a clear on another thread cannot null it between
     * the check and the send; a null handler drops the message. indexUrl is added to any bundle,
     * including one passed in.
     */
    private void sendMessage(int what, int index, Object obj, Bundle bundle) {
        Handler handler = mHandler;
        if (handler != null) {
            Message m = handler.obtainMessage();
            m.what = what;
            m.obj = obj;
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putInt("indexUrl", index);
            m.setData(bundle);
            handler.sendMessage(m);
        }
    }

    //退出后将句柄释放
    public void clear() {
        // Removing queued messages and nulling the handler means a worker that finishes later
        // sends nothing.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // The worker is interrupted and the field reset; the thread is not waited for.
        if (loginThread != null && loginThread.isAlive()) {
            loginThread.interrupt();
            loginThread = null;
        }
    }
}
