/*
 * Fetches movie data from the first source as soon as the service is created, and stops itself
 * once the fetch ends. HttpPostMovieGet runs with native fetching turned off and a
 * MovieGetHandler, and reports back through the IMovieGet methods. Success posts "premiumVod" on
 * the EventBus, failure tries the next source index, and a network error stops the service.
 * httpPostMovieGet is non-null only while a request is in progress.
 */
package com.zaltatro.efile.activity.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.MovieGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostMovieGet;
import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import org.greenrobot.eventbus.EventBus;

public class MovieGetService extends Service implements DtvMsgWhat,IMovieGet {

    private static final String TAG = "MovieGetService:wqm";
    private HttpPostMovieGet httpPostMovieGet = null;
    private MyBinder binder = new MyBinder();
    public class MyBinder extends Binder {
        public MovieGetService getService(){
            LogsOut.v(TAG, "获得本服务");
            return MovieGetService.this;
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

    @Override
    public void onCreate() {
        super.onCreate();
        LogsOut.v(TAG, "onCreate()");
        startMovieGet(0);
    }

    private void startMovieGet(final int sourceIndex) {
        LogsOut.v(TAG, "下载电影数据");
        // A start is ignored while a request is held, so every callback nulls the field before a
        // retry.
        if(httpPostMovieGet == null) {
            httpPostMovieGet = new HttpPostMovieGet(MovieGetService.this, new MovieGetHandler(MovieGetService.this));
            httpPostMovieGet.setMovieGetByNative(false);
            httpPostMovieGet.toVodGetForPost(sourceIndex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");

    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogsOut.v(TAG, "onStartCommand()");
        // Not sticky: the system does not recreate the service after it is killed, so an
        // interrupted fetch is not rerun.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "networkError->");
        // Drops the request and stops the service. No retry happens here.
        httpPostMovieGet = null;
        MovieGetService.this.stopSelf();
    }

    @Override
    public void iMovieGetShowProgress(int sourceIndex, String desc) {

    }

    @Override
    public void iMovieGetSuccess(boolean isHave) {
        LogsOut.v(TAG, "电影下载成功:"+isHave);
        httpPostMovieGet = null;
        EventBus.getDefault().post("premiumVod");
        MovieGetService.this.stopSelf();
    }

    @Override
    public void iMovieGetFail(int sourceIndex, int error) {
        LogsOut.v(TAG, "电影下载失败");
        httpPostMovieGet = null;
        // The sources are the login info's url_vod entries. The service stops once the incremented
        // index reaches their count, and does nothing further when login info is null.
        if(SeparateS1Product.getLoginSuccessInfo()!=null) {
            String url_movie[] = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
            ++sourceIndex;
            if(url_movie!=null && sourceIndex<url_movie.length)
                startMovieGet(sourceIndex);
            else
                MovieGetService.this.stopSelf();
        }

    }
}
