/*
 * Each toUpdateGetForPostV4 call starts a new worker thread. It reads the UpdateInfo kept in
 * HttpPostUpdateCheck, performs one GET for its url, writes the body through ProgressHelper into
 * the file, and posts a single result to the main thread. The download therefore relies on an
 * accepted check having stored that UpdateInfo first. attempt is not used for the request and is
 * passed unchanged to downloadFail. clear detaches the callback, drops queued posts and interrupts
 * the current thread.
 */
package com.zaltatro.efile.controls.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.FileIOUtils;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;
import com.zaltatro.efile.utils.LogsOut;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the APK of the kept UpdateInfo (its url) to getExternalCacheDir()/<md5>.apk on a worker
 * thread. The progress goes into the UpdateInfo (updateSizeCurr/Max/Per), which is posted on the
 * EventBus; then downloadSuccess() or downloadFail(attempt) runs on the main thread.
 */
public class HttpPostUpdate {
    private static final String TAG = "HttpPostUpdate";
    private Context mContext;
    private UpdateInterface mUpdateInterface;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the most recent download thread, so clear interrupts just that one.
     */
    private Thread downThread;

    public HttpPostUpdate(Context context, UpdateInterface updateInterface) {
        mContext = context;
        mUpdateInterface = updateInterface;
    }

    public void toUpdateGetForPostV4(final int attempt) {
        downThread = new Thread() {
            @Override
            public void run() {
                // This same UpdateInfo object is both updated and posted on the EventBus, so
                // subscribers read the live progress fields from it.
                final UpdateInfo info = HttpPostUpdateCheck.getUpdateInfo();
                boolean ok = false;
                Response response = null;
                try {
                    Request request = new Request.Builder().url(info.getUrl()).get().build();
                    response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
                    // Any status other than 200 leaves ok false, so downloadFail is reported and
                    // no file is written.
                    if (response.code() == 200) {
                        ResponseBody body = ProgressHelper.withProgress(response.body(), new ProgressUIListener() {
                            @Override
                            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                                info.setUpdateSizeCurr(numBytes);
                                info.setUpdateSizeMax(totalBytes);
                                // percent is a fraction that is truncated after scaling; for
                                // example, 0.375 becomes "37%".
                                info.setUpdateSizePer((int) (percent * 100) + "%");
                                EventBus.getDefault().post(info);
                            }
                        });
                        File file = new File(mContext.getExternalCacheDir() + "/" + info.getMd5() + ".apk");
                        // writeFileFromIS drains the progress-wrapped stream, so the progress
                        // callbacks fire while this line runs. Its boolean result becomes the
                        // success flag.
                        ok = FileIOUtils.writeFileFromIS(file, body.byteStream());
                    }
                } catch (Exception e) {
                    LogsOut.v(TAG, "下载失败:" + e);
                } finally {
                    // Closing in finally releases the response on success, on non-200 replies and
                    // after exceptions alike.
                    if (response != null) {
                        response.close();
                    }
                }
                // The flag is copied to a final local so the main-thread Runnable can read it.
                final boolean success = ok;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // clear nulls the callback and removes queued posts, so a result that
                        // arrives after clear is dropped.
                        if (mUpdateInterface == null) {
                            return;
                        }
                        if (success) {
                            mUpdateInterface.downloadSuccess();
                        } else {
                            mUpdateInterface.downloadFail(attempt);
                        }
                    }
                });
            }
        };
        downThread.start();
    }

    public void clear() {
        mUpdateInterface = null;
        mainHandler.removeCallbacksAndMessages(null);
        if (downThread != null && downThread.isAlive()) {
            downThread.interrupt();
        }
    }
}
