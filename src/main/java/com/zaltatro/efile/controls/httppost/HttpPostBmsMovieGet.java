/*
 * Downloads the on-demand movie catalogue, stores it through SeparateS1Product and reports each
 * outcome to a Handler as a Message whose Bundle carries indexUrl and isNative. toVodGetForPost
 * checks that update and login info are present and builds the URL from the update info's movie
 * address plus the device sn. It then starts a short worker that hands the GET to OkHttp's
 * asynchronous queue, and the callback parses the reply as JsonMovieAll. isReadNative reads the
 * catalogue from a file in app storage instead, seeding that file from a bundled zip when it is
 * absent. clear stops delivery by dropping queued messages and nulling mHandler, which every later
 * send checks.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.ZipUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.data.live.JsonMovieAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;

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

/**
 * 点播电影数据获取
 */
public class HttpPostBmsMovieGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostBmsMovieGet";
    private Context mContext;
    private Handler mHandler;
    private Thread getThread;
    /**
     * Second switch for isReadNative: the local file is read only when this is true and
     * Contant.isGetNative also returns true.
     */
    private boolean movieGetByNative = false;

    /**
     * Taken from the OkHttpUtils singleton on each request and stored here.
     */
    OkHttpClient okHttpClient;

    public HttpPostBmsMovieGet(Context mContext, Handler mHandler) {
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    private Headers addHeadOkhttp() {
        // Sends device id, app version and the session token. A null value makes OkHttp's builder
        // throw, and the outer catch in httpPostData reports that as 1110.
        Headers headers = new Headers.Builder().add("x-hid", Contant.getXHid(mContext)).add("x-version",
                Contant.getXVserion(mContext)).add("x-token", SeparateS1Product.getToken()).build();
        // the token header value is masked before logging
        LogsOut.v(TAG, "登陆头：" + headers.toString().replaceAll("(?i)(x-token:)[^\\n]*", "$1 ***"));
        return headers;
    }

    private void httpPostData(final int indexUrl, String url) {
        LogsOut.v(TAG, "okhttp下载接口->url=" + url);
        try {
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())
                    .get()
                    .build();
            Call call = okHttpClient.newCall(request);
            // enqueue returns at once, so getThread finishes right after and the callbacks below
            // run later on an OkHttp thread; clear does not cancel this call.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "=============onFailure===============");
                    Handler handler = mHandler;
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        // Transport errors (IOException) post 1110 together with resid, a string
                        // resource for the error text.
                        message.what = 1110;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl", indexUrl);
                        bundle.putInt("resid", R.string.error_exception_httphost);
                        bundle.putBoolean("isNative", false);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    ResponseBody responseBody = null;
                    try {
                        int code = response.code();
                        if (code == 200) {
                            LogsOut.v(TAG, "开始下载电影");
                            responseBody = response.body();
                            // A 200 with a null body posts no message at all, so the receiver gets
                            // no reply.
                            if (responseBody != null) {
                                String info = responseBody.string();
                                LogsOut.v(TAG, "开始解析电影");
                                JsonMovieAll jsonMovieAll = GsonUtil.parseJsonWithGson(info, JsonMovieAll.class);
                                LogsOut.v(TAG, "解析电影完成");
                                // Success needs only a non-null parse; a catalogue with an empty
                                // category list is still stored and reported as 200.
                                if (jsonMovieAll != null) {
                                    LogsOut.v(TAG, "数据解析成功");
                                    SeparateS1Product.setmJsonMovieData(jsonMovieAll);
                                    if (mHandler != null) {
                                        Message message = mHandler.obtainMessage();
                                        message.what = 200;
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("indexUrl", indexUrl);
                                        bundle.putBoolean("isNative", false);
                                        message.setData(bundle);
                                        mHandler.sendMessage(message);
                                    }
                                } else {
                                    LogsOut.v(TAG, "数据解析失败");
                                    if (mHandler != null) {
                                        Message message = mHandler.obtainMessage();
                                        // A body that does not parse posts 1110 without resid, and
                                        // also sets arg1 to indexUrl as the non-200 branch does.
                                        message.what = 1110;
                                        message.arg1 = indexUrl;
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("indexUrl", indexUrl);
                                        bundle.putBoolean("isNative", false);
                                        message.setData(bundle);
                                        mHandler.sendMessage(message);
                                    }
                                }
                            }
                        } else if (mHandler != null) {
                            // Any other status is forwarded as what; for example a 404 reply posts
                            // what=404, with arg1 and the indexUrl entry both holding the index.
                            Message message = mHandler.obtainMessage();
                            message.what = code;
                            message.arg1 = indexUrl;
                            Bundle bundle = new Bundle();
                            bundle.putInt("indexUrl", indexUrl);
                            bundle.putBoolean("isNative", false);
                            message.setData(bundle);
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        // Errors while reading or parsing the body land here and post the same
                        // 1110 with resid as a transport failure.
                        e.printStackTrace();
                        if (mHandler != null) {
                            Message message = mHandler.obtainMessage();
                            message.what = 1110;
                            Bundle bundle = new Bundle();
                            bundle.putInt("indexUrl", indexUrl);
                            bundle.putInt("resid", R.string.error_exception_httphost);
                            bundle.putBoolean("isNative", false);
                            message.setData(bundle);
                            mHandler.sendMessage(message);
                        }
                    } finally {
                        // Body and response are closed in separate tries so a failing close cannot
                        // skip the other one.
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
            });
        } catch (Exception e) {
            // Catches errors from building or enqueueing the request, such as a malformed url,
            // before any callback exists.
            e.printStackTrace();
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                bundle.putInt("resid", R.string.error_exception_httphost);
                bundle.putBoolean("isNative", false);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
        }
    }

    private boolean isReadNative(int indexUrl) {
        // Both switches must be on; otherwise false is returned and nothing is posted.
        if (Contant.isGetNative(mContext) && movieGetByNative) {
            LogsOut.v(TAG, "读取本地文件");
            String path = mContext.getFilesDir() + "/" + Contant.nativeProgramBmsPL;
            File file = new File(path);
            try {
                // On first use, or after a failed read deleted the file, the bundled programpl.zip
                // asset is copied into app storage and unpacked there, and then the zip is
                // removed.
                if (!file.exists()) {
                    LogsOut.v(TAG, "本地文件不存在读取预置数据");
                    InputStream in = mContext.getResources().getAssets().open("programpl.zip");
                    File zipFile = new File(mContext.getFilesDir() + "/" + Contant.nativeProgramPLZIP);
                    FileIOUtils.writeFileFromIS(zipFile, in);
                    LogsOut.v(TAG, "拷贝压缩文件完成");
                    ZipUtils.unzipFile(zipFile, mContext.getFilesDir());
                    LogsOut.v(TAG, "解压压缩文件完成");
                    zipFile.delete();
                    LogsOut.v(TAG, "删除临时压缩文件");
                }
                // Still missing means extraction did not produce the file at the expected path, so
                // false is returned without posting.
                if (!file.exists()) {
                    LogsOut.e(TAG, "本地文件不存在");
                    return false;
                }
                LogsOut.v(TAG, "本地文件存在，开始解析");
                JsonMovieAll jsonMovieAll = GsonUtil.parseJsonWithGson(FileIOUtils.readFile2String(path), JsonMovieAll.class);
                LogsOut.v(TAG, "本地文件存在，解析完成");
                // Local data counts only with at least one category. A parse that yields null or
                // no categories returns false and the file is kept.
                if (jsonMovieAll != null && jsonMovieAll.getCategory() != null && jsonMovieAll.getCategory().size() > 0) {
                    LogsOut.v(TAG, "本地数据解析成功");
                    SeparateS1Product.setmJsonMovieData(jsonMovieAll);
                    if (mHandler != null) {
                        Message message = mHandler.obtainMessage();
                        message.what = 200;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl", indexUrl);
                        bundle.putBoolean("isNative", true);
                        message.setData(bundle);
                        mHandler.sendMessage(message);
                        // true comes back only when a message was sent; with a null handler the
                        // data is still stored but the method returns false.
                        return true;
                    }
                }
            } catch (Exception e) {
                LogsOut.v(TAG, "本地文件读取失败:" + e.getMessage());
                try {
                    // Deleting the file on any error makes the next call extract it again from the
                    // asset.
                    file.delete();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        }
        return false;
    }

    public void clear() {
        Handler handler = mHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // After this every callback skips its message, since each send checks mHandler or a
            // copy of it first; the queued OkHttp call itself keeps running.
            mHandler = null;
        }
        Thread thread = getThread;
        if (thread != null && thread.isAlive()) {
            getThread.interrupt();
            getThread = null;
        }
    }

    public void setMovieGetByNative(boolean movieGetByNative) {
        this.movieGetByNative = movieGetByNative;
    }

    public void toVodGetForPost(int indexUrl) {
        LogsOut.v(TAG, "toVodGetForPost,下载电影数据");
        Thread thread = getThread;
        if (thread != null && thread.isAlive()) {
            // An earlier worker is interrupted and dropped. Because a worker ends right after
            // enqueueing, a request it already queued still completes and may post.
            getThread.interrupt();
            getThread = null;
        }
        getThread = new Thread() {
            @Override
            public void run() {
                // Returns without posting anything when update info or login info is missing, or
                // when the movie URL or the sn is blank.
                if (HttpPostUpdateCheck.getUpdateInfo() == null || StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_movie_bms())
                        || SeparateS1Product.getLoginSuccessInfo() == null || StringUtils.isTrimEmpty(SeparateS1Product.getLoginSuccessInfo().getSn())) {
                    // Nothing is posted on this early return, so the caller gets no reply.
                    return;
                }
                // sn is appended with &, so the movie address must already carry a query string;
                // for example base U?x=1 and sn S give U?x=1&sn=S.
                String url = HttpPostUpdateCheck.getUpdateInfo().getUrl_movie_bms() + "&sn=" + SeparateS1Product.getLoginSuccessInfo().getSn();
                httpPostData(indexUrl, url);
            }
        };
        getThread.start();
    }
}
