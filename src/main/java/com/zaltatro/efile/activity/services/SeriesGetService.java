/*
 * Runs a one-shot Android service that fetches series data when it is created and then stops
 * itself. onCreate sends a request through HttpPostSeriesGet at server index 0. The result comes
 * back through the ISeriesGet callbacks, because SeriesGetHandler is built with this service. On
 * failure it retries with the next address from the login info's url_vod array until none are
 * left. On success it posts the String event "premiumSerials" on the default EventBus. The
 * httpPostSeriesGet field guards against overlapping requests, so every callback clears it before
 * anything else can start a new query. Binders get the running instance through
 * MyBinder.getService.
 */
package com.zaltatro.efile.activity.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.SeriesGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostSeriesGet;
import com.zaltatro.efile.controls.interfaces.ISeriesGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import org.greenrobot.eventbus.EventBus;

/**
 * 剧集获取服务
 */
public class SeriesGetService extends Service implements DtvMsgWhat, ISeriesGet {
    private static final String TAG = "SeriesGetService:wqm";
    /**
     * Created once in the constructor; the same binder is handed to every client in onBind.
     */
    private MyBinder binder;

    /**
     * Non-null only while a request is pending; startSeriesGet uses it as its guard.
     */
    private HttpPostSeriesGet httpPostSeriesGet = null;

    public SeriesGetService() {
        binder = new MyBinder();//创建服务中间人对象
    }

    /**
     * 进行查询剧集
     * 如果有多个服务器地址，要按一定的顺序遍历服务器地址查询
     */
    private void startSeriesGet(int indexServer) {
        LogsOut.v(TAG, "下载电影数据");
        // If a request is still pending, the call does nothing and the requested index is dropped.
        if (httpPostSeriesGet == null) {
            httpPostSeriesGet = new HttpPostSeriesGet(this, new SeriesGetHandler(this));
            httpPostSeriesGet.toSeriesGetForPost(indexServer);
        }
    }

    /**
     * 剧集查询失败，判定是否尝试下一个服务器地址
     */
    @Override
    public void iSeriesGetFail(int indexServer, int code) {
        LogsOut.v(TAG, "剧集下载失败");
        // Must be cleared before startSeriesGet below, or the guard would skip the retry.
        httpPostSeriesGet = null;
        String[] urls_vod = null;
        if (SeparateS1Product.getLoginSuccessInfo() != null)
            urls_vod = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
        // Example with three addresses: a failure at index 0 retries index 1, and a failure at
        // index 2 gives 3 >= 3, so the service stops. If there is no login info or no address
        // array, it also stops at once.
        if (urls_vod == null || indexServer + 1 >= urls_vod.length) {
            //服务地址用完后就强制退出服务
            stopSelf();
        } else {
            startSeriesGet(indexServer + 1);
        }
    }

    /**
     * Progress updates are accepted but ignored.
     */
    @Override
    public void iSeriesGetShowProgress(int state, String percent) {

    }

    /**
     * 剧集查询成功，发送通知并停止服务
     */
    @Override
    public void iSeriesGetSuccess(boolean isSeriesGetFinish) {
        LogsOut.v(TAG, "剧集下载成功:" + isSeriesGetFinish);
        httpPostSeriesGet = null;
        // Subscribers get a plain String event. The isSeriesGetFinish flag is only logged and does
        // not change what happens.
        EventBus.getDefault().post("premiumSerials");
        stopSelf();

    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "networkError->");
        // This clears the pending request and stops the service. No retry happens on this path.
        httpPostSeriesGet = null;
        stopSelf();
    }

    /**
     * 绑定本服务时会回调的方法，用于获取服务中间人。
     */
    @Override
    public IBinder onBind(Intent intent) {
        LogsOut.v(TAG, "onBind()");
        return this.binder;
    }

    /**
     * 本服务第一次被创建时会回调的方法，只进来一次，适用于做一些初始化工作。
     */
    @Override
    public void onCreate() {
        // onCreate runs once per service instance, so this is the only automatic query; later
        // starts do not query again.
        super.onCreate();
        LogsOut.v(TAG, "onCreate()");
        //查询剧集数据服务
        startSeriesGet(0);
    }

    /**
     * 本服务被销毁时回调此方法，适合在此方法里面释放资源对象
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
    }

    /**
     * 这里在旧版本的回调方法是： onStart()，
     * Service每次被启动时会回调此方法
     */
    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start only logs. The work was already begun in onCreate.
        LogsOut.v(TAG, "onStartCommand()");
        // START_NOT_STICKY：被kill掉后不会自动重启
        return Service.START_NOT_STICKY;
    }

    /**
     * 解绑本服务时会回调的方法，用于解绑中间人。
     */
    @Override
    public boolean onUnbind(Intent intent) {
        LogsOut.v(TAG, "onUnbind()");
        return super.onUnbind(intent);
    }

    /**
     * （剧集信息获取）服务中间人，供外部获取本服务
     */
    public class MyBinder extends Binder {
        /**
         * Returns the outer service instance, so a bound client can call its public methods
         * directly.
         */
        public SeriesGetService getService() {
            LogsOut.v(TAG, "获得本服务");
            return SeriesGetService.this;
        }
    }

}
