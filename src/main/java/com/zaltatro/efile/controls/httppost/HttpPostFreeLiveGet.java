/*
 * Fetches and caches the free live playlist and adds its groups to the live list.
 * toLiveGetForPostV4 checks connectivity, then starts a worker that picks the URL and runs
 * httpPostData under a class-wide lock. httpPostData first tries the cached zip when native
 * reading and liveGetByNet are both on, otherwise it downloads the list. It then rewrites the zip
 * from the response stream and reads it back through readZip, which turns the m3u into a
 * JsonLiveAll for SeparateS1Product. zipPwd both writes and reads the zip, so it has to be set
 * before the call. A cache written with another password fails to read and falls through to a
 * download.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.JsonMovieAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Free live list, the live counterpart of HttpPostFreeMovieGet: GET the m3u at UpdateInfo.playurl
 * (R.string.freeUrl when blank), keep it in files/freelive.zip (AES with the zip password when one
 * is set), parse it and add its groups to the live list of SeparateS1Product. With
 * setLiveGetByNet(true) and native reading on, a cached zip that parses is used without a download.
 * Messages: 0 offline, 200 loaded, 1110 parse failure or exception, the HTTP status otherwise; every
 * bundle carries "indexUrl", "isNative" and the zip password as "pwdM3u".
 */
public class HttpPostFreeLiveGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostFreeLiveGet";
    // One download at a time writes freelive.zip, whichever request started it.
    private static final Object ZIP_LOCK = new Object();
    private Context mContext;
    private Handler mHandler;
    /**
     * Off by default, so without setLiveGetByNet(true) every call downloads.
     */
    private boolean liveGetByNet = false;
    /**
     * Null or blank means an unencrypted zip. The value is also sent back as pwdM3u in every
     * message.
     */
    private String zipPwd = null;
    private Thread getThread;
    OkHttpClient okHttpClient;

    public HttpPostFreeLiveGet(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    public void setLiveGetByNet(boolean liveGetByNet) {
        this.liveGetByNet = liveGetByNet;
    }

    public void setZipPwd(String zipPwd) {
        this.zipPwd = zipPwd;
    }

    private Headers addHeadOkhttp() {
        return new Headers.Builder()
                .add("x-hid", Contant.getXHid(mContext))
                .add("x-version", Contant.getXVserion(mContext))
                .add("x-token", SeparateS1Product.getToken())
                .build();
    }

    public void toLiveGetForPostV4(final int index) {
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            // A new call on the same instance interrupts the earlier worker first.
            if (getThread != null && getThread.isAlive()) {
                getThread.interrupt();
                getThread = null;
            }
            getThread = new Thread() {
                @Override
                public void run() {
                    // R.string.freeUrl is the fallback. A non-blank playurl from the last update
                    // check replaces it.
                    String url = mContext.getString(R.string.freeUrl);
                    if (HttpPostUpdateCheck.getUpdateInfo() != null && !StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getPlayurl())) {
                        url = HttpPostUpdateCheck.getUpdateInfo().getPlayurl();
                    }
                    // The URL is chosen outside the lock; the cache read, download and file writes
                    // all happen inside it.
                    synchronized (ZIP_LOCK) {
                        httpPostData(index, url);
                    }
                }
            };
            getThread.start();
        } else {
            sendMessage(0, index, false);
        }
    }

    private ZipFile zipFile(String path) {
        // A blank password counts as none, matching the encryption choice made when writing.
        return StringUtils.isTrimEmpty(zipPwd) ? new ZipFile(path) : new ZipFile(path, zipPwd.toCharArray());
    }

    /** Parses the m3u in the zip and adds it to the live list; false when it holds no list. */
    private boolean readZip(String path) throws Exception {
        ZipFile zip = zipFile(path);
        // Reads the entry stored under the name freelive, the same name set when the zip is
        // written.
        JsonMovieAll m3u = GsonUtil.parseM3u(zip.getInputStream(zip.getFileHeader("freelive")), 0, 0);
        if (m3u == null || m3u.getCategory() == null || m3u.getList() == null) {
            return false;
        }
        JsonLiveAll data = new JsonLiveAll();
        // The categories and the values of the parsed list map are copied into copy-on-write
        // lists. The result of addLiveJsonData decides success.
        data.setCategory(new CopyOnWriteArrayList<>(m3u.getCategory()));
        data.setList(new CopyOnWriteArrayList<>(m3u.getList().values()));
        return SeparateS1Product.addLiveJsonData(data);
    }

    private void httpPostData(int index, String url) {
        LogsOut.v(TAG, "url=" + url);
        String zipPath = mContext.getFilesDir() + "/freelive.zip";
        try {
            // The cache is used only when native reading, liveGetByNet, the file's existence and a
            // successful read all hold. Any exception from reading it is logged, and the download
            // goes ahead.
            if (Contant.isGetNative(mContext) && liveGetByNet && new File(zipPath).exists() && readZip(zipPath)) {
                // isNative true tells the handler the list came from the cached file.
                sendMessage(200, index, true);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Response response = null;
        ResponseBody body = null;
        try {
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request request = new Request.Builder().url(url).headers(addHeadOkhttp()).get().build();
            response = okHttpClient.newCall(request).execute();
            int code = response.code();
            if (code == 200) {
                body = response.body();
                // The old zip is removed first so the new archive holds only this download.
                new File(zipPath).delete();
                ZipParameters zipParameters = new ZipParameters();
                zipParameters.setFileNameInZip("freelive");
                if (!StringUtils.isTrimEmpty(zipPwd)) {
                    zipParameters.setEncryptFiles(true);
                    zipParameters.setEncryptionMethod(EncryptionMethod.AES);
                }
                // The response is streamed straight into the zip, then read back from disk, so a
                // saved list that does not parse gives 1110.
                zipFile(zipPath).addStream(body.byteStream(), zipParameters);
                sendMessage(readZip(zipPath) ? 200 : 1110, index, false);
            } else {
                sendMessage(code, index, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendMessage(1110, index, false);
        } finally {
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
     * pwdM3u may be null when no password was set; resid is added only for 1110.
     */
    private void sendMessage(int what, int index, boolean isNative) {
        if (mHandler != null) {
            Message m = mHandler.obtainMessage();
            m.what = what;
            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", index);
            bundle.putBoolean("isNative", isNative);
            bundle.putString("pwdM3u", zipPwd);
            if (what == 1110) {
                bundle.putInt("resid", R.string.error_exception_httphost);
            }
            m.setData(bundle);
            mHandler.sendMessage(m);
        }
    }
}
