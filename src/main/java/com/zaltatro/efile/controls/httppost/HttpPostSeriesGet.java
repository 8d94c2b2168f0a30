/*
 * Loads the TV series catalogue for one account URL, either from a JSON cache in the app's files
 * directory or by an HTTP GET, and reports the result to the caller's Handler. toSeriesGetForPost
 * starts a background thread that picks the base URL from the login info and calls httpPostData.
 * That method first tries isReadNative and only goes to the network when it returns false. A
 * parsed catalogue is stored through SeparateS1Product.setmJsonSeriesData and announced with
 * what=200; failures send 1110 or the HTTP status, with the URL index in the "indexUrl" extra.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.live.JsonMovieAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/*
* 电视剧数据获取
* 1、登入成功后
* 2、有数据读本地，无数据下远程数据
* */
public class HttpPostSeriesGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostSeriesGet";
    /**
     * The single worker thread; each new toSeriesGetForPost call interrupts the previous one
     * before replacing it.
     */
    private Thread getThread;
    OkHttpClient okHttpClient;
    private Context mContext;
    /**
     * Defaults to false, so the cache is read only after setSeriesGetByNative(true), and only if
     * Contant.isGetNative also returns true.
     */
    private boolean seriesGetByNative = false;
    /**
     * Receives every result message; clear() sets it to null, and each send checks for null first,
     * so a cleared instance stays silent.
     */
    private Handler mHandler;


    /**
     * The Context supplies the files directory, the assets and the header values; the Handler
     * receives all outcome messages.
     */
    public HttpPostSeriesGet(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    //增加登陆头
    private Headers addHeadOkhttp() {
        // Values are read at request time, so each new request carries the current token; if any
        // value is null OkHttp's builder throws, and the outer catch in httpPostData turns that
        // into a 1110 message.
        Headers headers = new Headers.Builder()
                .add("x-hid", Contant.getXHid(mContext))
                .add("x-version", Contant.getXVserion(mContext))
                .add("x-token", SeparateS1Product.getToken())
                .build();
        // Only header names are logged, not their values.
        LogsOut.v(TAG, "登陆头：" + headers.names());
        return headers;
    }

    /**
     * 获取电视剧数据
     *
     * @param url 地址
     */
    private void httpPostData(int i, String url) {
        LogsOut.v(TAG, "okhttp下载接口->url=" + url);
        //读取数据 有数据读本地，无数据下远程数据
        if (isReadNative(i)) {
            LogsOut.v(TAG, "从本地获取节目成功");
            return;
        }
        try {
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request request = new Request.Builder()//创建Request 对象。
                    .url(url)
                    .headers(addHeadOkhttp())
                    .get()
                    .build();
            // enqueue returns at once; the callbacks run on OkHttp's dispatcher thread rather than
            // getThread, and their results reach the UI only through the Handler.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "=============onFailure===============");
                    // Copying to a local keeps a concurrent clear() from nulling the field between
                    // the check and the send.
                    Handler handler = mHandler;
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        message.what = 1110;//获取数据异常
                        Bundle data = new Bundle();
                        data.putInt("indexUrl", i);
                        data.putInt("resid", R.string.error_exception_httphost);
                        message.setData(data);
                        handler.sendMessage(message);
                    }
                }

                @Override//onResponse回调的参数是response，一般情况下，比如我们希望获得返回的字符串，可以通过response.body().string()获取；如果希望获得返回的二进制字节数组，则调用response.body().bytes()；如果你想拿到返回的inputStream，则调用response.body().byteStream()
                public void onResponse(Call call, Response response) {
                    ResponseBody body = null;
                    try {
                        int httpCode = response.code();
                        // Only 200 counts as success; any other code, e.g. 401, is forwarded as
                        // message.what=401 with arg1 set to the index.
                        if (httpCode == 200) {
                            LogsOut.v(TAG, "开始下载节目数据:" + System.currentTimeMillis());
                            body = response.body();
                            // If a 200 response has no body, no message is sent at all.
                            if (body != null) {
                                // The whole body is read into one string because it is needed
                                // twice, for parsing and for the cache file.
                                String json = body.string();
                                LogsOut.v(TAG, "开始下载/解析节目数据2:" + System.currentTimeMillis());
                                JsonMovieAll jsonMovieAll = GsonUtil.parseJsonWithGson(json, JsonMovieAll.class);
                                LogsOut.v(TAG, "解析节目数据完成:" + System.currentTimeMillis());
                                // Unlike the cache path, any non-null parse is accepted here, even
                                // one with an empty category list.
                                if (jsonMovieAll != null) {
                                    LogsOut.v(TAG, "数据解析成功");
                                    // The data is published before the 200 message so that a
                                    // handler reading SeparateS1Product already sees the new
                                    // catalogue.
                                    SeparateS1Product.setmJsonSeriesData(jsonMovieAll);
                                    if (mHandler != null) {
                                        Message message = mHandler.obtainMessage();
                                        message.what = 200;//获取数据成功
                                        Bundle data = new Bundle();
                                        data.putInt("indexUrl", i);
                                        message.setData(data);
                                        mHandler.sendMessage(message);
                                    }
                                    //保存本地文件
                                    try {
                                        // This is the same path isReadNative reads, so a later
                                        // call with the cache enabled loads what is saved here.
                                        String phpath = mContext.getFilesDir() + "/" + Contant.nativeSeriesPL;
                                        File file = new File(phpath);
                                        // An existing cache file is removed and recreated before
                                        // the new JSON is written.
                                        if (file.exists()) {// 文件存在则删除后重建
                                            file.delete();
                                            file.createNewFile();
                                        }
                                        // The cache is written after the success message; an
                                        // exception here is only logged.
                                        FileIOUtils.writeFileFromString(file, json);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    LogsOut.v(TAG, "数据解析失败");
                                    if (mHandler != null) {
                                        Message message = mHandler.obtainMessage();
                                        message.what = 1110;//获取数据异常
                                        // In this branch and the HTTP-error branch the index also
                                        // goes in arg1; the exception branches put it only in the
                                        // Bundle.
                                        message.arg1 = i;
                                        Bundle data = new Bundle();
                                        data.putInt("indexUrl", i);
                                        message.setData(data);
                                        mHandler.sendMessage(message);
                                    }
                                }
                            }
                        } else {
                            //其它错误
                            if (mHandler != null) {
                                Message message = mHandler.obtainMessage();
                                message.what = httpCode;//获取数据失败
                                message.arg1 = i;
                                Bundle data = new Bundle();
                                data.putInt("indexUrl", i);
                                message.setData(data);
                                mHandler.sendMessage(message);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mHandler != null) {
                            Message message = mHandler.obtainMessage();
                            message.what = 1110;//获取数据异常
                            Bundle data = new Bundle();
                            data.putInt("indexUrl", i);
                            data.putInt("resid", R.string.error_exception_httphost);
                            message.setData(data);
                            mHandler.sendMessage(message);
                        }
                    } finally {
                        // Closing the body and then the response releases the connection in every
                        // outcome; a second close is harmless because Response.close closes its
                        // body.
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
            // Reached when building or enqueuing the request throws, for example on a malformed
            // URL or a null header value.
            e.printStackTrace();
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = 1110;//获取数据异常
                Bundle data = new Bundle();
                data.putInt("indexUrl", i);
                data.putInt("resid", R.string.error_exception_httphost);
                message.setData(data);
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * 先判断本地存储中有没有可用数据
     */
    private boolean isReadNative(int i) {
        // Both switches must be on; otherwise the method returns false at once and the caller
        // fetches from the network.
        if (Contant.isGetNative(mContext) && seriesGetByNative) {
            LogsOut.v(TAG, "读取本地文件");
            String inpath = mContext.getFilesDir() + "/" + Contant.nativeSeriesPL;
            File file = new File(inpath);
            InputStream is = null;
            try {
                // With no cache file, the preset archive is copied from assets, unzipped into the
                // files directory and deleted; the archive is expected to produce the cache file.
                if (!file.exists()) {
                    LogsOut.v(TAG, "本地文件不存在读取预置数据");
                    is = mContext.getResources().getAssets().open("seriespl.zip");
                    File file_zip = new File(mContext.getFilesDir() + "/" + Contant.nativeSeriespl);
                    //拷贝文件
                    FileIOUtils.writeFileFromIS(file_zip, is);
                    LogsOut.v(TAG, "拷贝压缩文件完成");
                    //解压文件
                    ZipUtils.unzipFile(file_zip, mContext.getFilesDir());
                    LogsOut.v(TAG, "解压压缩文件完成");
                    //删除文件
                    file_zip.delete();
                    LogsOut.v(TAG, "删除临时压缩文件");
                }
                // Checked again because extraction may not have produced the expected file.
                if (!file.exists()) {
                    LogsOut.e(TAG, "本地文件不存在");
                } else {
                    LogsOut.v(TAG, "本地文件存在,开始解析");
                    String json = FileIOUtils.readFile2String(inpath);
                    JsonMovieAll jsonMovieAll = GsonUtil.parseJsonWithGson(json, JsonMovieAll.class);
                    LogsOut.v(TAG, "本地文件存在,解析完成");
                    // An empty or missing category list is treated as unusable: the method falls
                    // through to false and the network fetch follows, while the file is kept.
                    if (jsonMovieAll != null && jsonMovieAll.getCategory() != null && jsonMovieAll.getCategory().size() > 0) {
                        LogsOut.v(TAG, "本地数据解析成功");
                        SeparateS1Product.setmJsonSeriesData(jsonMovieAll);
                        if (mHandler != null) {
                            Message message = mHandler.obtainMessage();
                            message.what = 200;//获取数据成功
                            Bundle data = new Bundle();
                            data.putInt("indexUrl", i);
                            data.putBoolean("isNative", true);
                            message.setData(data);
                            mHandler.sendMessage(message);
                        }
                        return true;
                    }
                }
            } catch (Exception e) {
                // A read or parse failure deletes the cache file so the same bad data is not read
                // next time; returning false lets this call fall back to the network.
                e.printStackTrace();
                try {
                    file.delete();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } finally {
                // Closes the asset stream opened only on the first-run extraction path.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return false;
    }

    /**
     * Call when the owner goes away: pending messages are dropped and the handler is cleared, so
     * callbacks already in flight send nothing.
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

    /**
     * 设置获取数据是否读取本地
     *
     * @param seriesGetByNative
     */
    public void setSeriesGetByNative(boolean seriesGetByNative) {
        this.seriesGetByNative = seriesGetByNative;
    }

    /**
     * The index selects a base URL from the login's url_account array; with base "B" the request
     * goes to "B/api/v1/series/simple/all". A missing login, a null array or an out-of-range index
     * ends the thread without sending any message.
     */
    public void toSeriesGetForPost(final int index) {
        LogsOut.v(TAG, "toSeriesGetForPost,下载电视剧数据");
        // Only one fetch thread is tracked; the older one is interrupted, though a request it has
        // already enqueued still runs on OkHttp's dispatcher.
        if (getThread != null && getThread.isAlive()) {
            getThread.interrupt();
            getThread = null;
        }
        getThread = new Thread() {
            @Override
            public void run() {
                String[] urlAccount = null;
                if (SeparateS1Product.getLoginSuccessInfo() != null) {
                    urlAccount = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                }
                if (urlAccount != null) {
                    if (urlAccount.length > index && index >= 0) {
                        String requestUrl = urlAccount[index] + "/api/v1/series/simple/all";
                        httpPostData(index, requestUrl);
                    }
                }
            }
        };
        getThread.start();
    }

}
