/*
 * Downloads free live-channel m3u data in a short-lived service. onCreate starts the first request
 * only when the update-check info carries a non-blank play URL; otherwise the service stops at
 * once. The request object is held in a field and cleared in each ILiveFreeGet outcome, so a retry
 * can build a new one. A failure retries with the next index until the code reaches 3, a success
 * posts the "premiumLive" string event on EventBus, and each final outcome calls stopSelf.
 */
package com.zaltatro.efile.activity.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.controls.handler.LiveFreeGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostFreeLiveGet;
import com.zaltatro.efile.controls.interfaces.ILiveFreeGet;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播数据-免费
 */
public class LiveFreeGetService extends Service implements DtvMsgWhat, ILiveFreeGet {
    private static final String TAG = "LiveFreeGetService:wqm";

    // m3u升级接口调用
    private HttpPostFreeLiveGet httpPostFreeLiveGet = null;

    /**
     * Created in the constructor, so onBind always returns the same binder; clients in the same
     * process call getService on it to reach this instance.
     */
    private MyBinder binder = null;

    public LiveFreeGetService() {
        binder = new MyBinder();
    }

    public class MyBinder extends Binder {
        public LiveFreeGetService getService() {
            LogsOut.v(TAG, "获得本服务");
            return LiveFreeGetService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogsOut.v(TAG, "onCreate()");
        // getUpdateInfo is checked for null before its play URL is read; without a non-blank URL
        // the service ends without making any request.
        if (HttpPostUpdateCheck.getUpdateInfo() != null
                && !StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getPlayurl())) {
            startLiveFreeGet(0);
        } else {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogsOut.v(TAG, "onBind()");
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogsOut.v(TAG, "onUnbind()");
        return super.onUnbind(intent);
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogsOut.v(TAG, "onStartCommand()");
        // With START_NOT_STICKY the system does not recreate the service after its process is
        // killed; the download is started from onCreate, not here.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
    }

    private void startLiveFreeGet(int playUrlIndex) {
        LogsOut.v(TAG, "下载m3u直播数据");
        // The null check keeps one request in flight; each callback resets the field to null
        // before a retry comes back in here.
        if (httpPostFreeLiveGet == null) {
            //请求m3u链接
            httpPostFreeLiveGet = new HttpPostFreeLiveGet(this, new LiveFreeGetHandler(this));
            // The version string from the update info is handed to setZipPwd only when it is
            // non-blank.
            if (HttpPostUpdateCheck.getUpdateInfo()!=null && !StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getVersion())) {
                httpPostFreeLiveGet.setZipPwd(HttpPostUpdateCheck.getUpdateInfo().getVersion());
            }
            httpPostFreeLiveGet.toLiveGetForPostV4(playUrlIndex);
        }
    }

    @Override
    public void iLiveFreeGetShowProgress(int progressNum, String url) {

    }

    @Override
    public void iLiveFreeGetFail(int code, String msg) {
        httpPostFreeLiveGet = null;
        LogsOut.v("LiveFreeGetService:wqm","m3u文件下载失败:"+code+";"+msg);
        // The failure code doubles as the index tried next: code 0 retries with index 1, code 2
        // retries with index 3, and code 3 or higher stops the service.
        if(code < 3) {
            startLiveFreeGet(code + 1);
        } else {
            stopSelf();
        }
    }

    @Override
    public void iLiveFreeGetSuccess(boolean b) {
        LogsOut.v("LiveFreeGetService:wqm","m3u文件下载完成");
        httpPostFreeLiveGet = null;
        EventBus.getDefault().post("premiumLive");
        stopSelf();
    }

    @Override
    public void networkError() {
        LogsOut.v("LiveFreeGetService:wqm","networkError->");
        // A network error clears the request and stops the service; no retry happens here.
        httpPostFreeLiveGet = null;
        stopSelf();
    }
}
