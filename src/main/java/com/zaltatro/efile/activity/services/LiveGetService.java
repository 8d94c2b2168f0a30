/*
 * Downloads live-channel data in a short-lived service whose first request starts from onCreate
 * with URL index 0. Each ILiveGet outcome clears the held HttpPostLiveGet, so a later request can
 * be made. A failure moves on to the next entry of the url_live array from SeparateS1Product's
 * login info until the array is used up. A success posts the "premiumLive" string event on
 * EventBus, and each final outcome stops the service.
 */
package com.zaltatro.efile.activity.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播数据
 */
public class LiveGetService extends Service implements DtvMsgWhat, ILiveGet {
    private static final String TAG = "LiveDownloadService:wqm";

    // m3u升级接口调用
    private HttpPostLiveGet httpPostLiveGet = null;

    private MyBinder binder = null;

    public LiveGetService() {
        binder = new MyBinder();
    }

    public class MyBinder extends Binder {
        public LiveGetService getService() {
            LogsOut.v(TAG, "获得本服务");
            return LiveGetService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogsOut.v(TAG, "onCreate()");
        startLiveGet(0);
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
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
    }

    private void startLiveGet(int playUrlIndex) {
        LogsOut.v(TAG, "下载直播数据");
        // The null check allows only one request at a time; liveGetFail clears the field before
        // calling back in here with the next index.
        if (httpPostLiveGet == null) {
            httpPostLiveGet = new HttpPostLiveGet(this, new LiveGetHandler(this));
            httpPostLiveGet.toLiveGetForPostV4(playUrlIndex);
        }
    }

    @Override
    public void liveGetShowProgress(int num, String msg) {
        LogsOut.v(TAG, "liveGetShowProgress->" + num);
    }

    @Override
    public void liveGetFail(int playUrlIndex, int replyCode) {
        LogsOut.v(TAG, "liveGetFail->" + playUrlIndex + ";->code=" + replyCode);
        httpPostLiveGet = null;

        String[] playUrl = null;
        if (SeparateS1Product.getLoginSuccessInfo() != null) {
            playUrl = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
        }

        // Stops when there is no login info or URL array, or when the failed index was the last
        // one. With 3 URLs, a failure at index 2 gives 3 >= 3 and ends, while a failure at index 0
        // retries with index 1.
        if (playUrl == null || (playUrlIndex + 1) >= playUrl.length) { //地址全部尝试完毕，还是失败
            stopSelf();
        } else {
            //更换地址重试
            startLiveGet(playUrlIndex + 1);
        }
    }

    @Override
    public void liveGetSuccess(boolean isUpgrade) {
        LogsOut.v(TAG, "liveGetSuccess->" + isUpgrade);
        httpPostLiveGet = null;
        // Posts the same "premiumLive" string that LiveFreeGetService posts on success.
        EventBus.getDefault().post("premiumLive");
        stopSelf();
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "networkError->");
        // A network error clears the request and stops the service; no retry happens here.
        httpPostLiveGet = null;
        stopSelf();
    }
}
