/*
 * An Android service that runs one movie-data download per creation, then stops itself. onCreate
 * checks the update info from HttpPostUpdateCheck and, if a movie URL is present, calls
 * startMovieXtreamGet. That method builds an HttpPostFreeMovieGet whose handler is given this
 * service, which implements the IMovieXtreamGet callbacks. The httpPostFreeMovieGet field is the
 * shared state: it must be null for a request to start, and each success, failure or network-error
 * callback clears it.
 */
package com.zaltatro.efile.activity.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.controls.handler.MovieXtreamGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostFreeMovieGet;
import com.zaltatro.efile.controls.interfaces.IMovieXtreamGet;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import org.greenrobot.eventbus.EventBus;

public class MovieXtreamGetService extends Service implements DtvMsgWhat, IMovieXtreamGet {
    private static final String TAG = "MovieXtreamGetService:dev";
    /**
     * Null whenever no request is running; startMovieXtreamGet starts one only while this is null.
     */
    private HttpPostFreeMovieGet httpPostFreeMovieGet = null;
    private MovieXtreamGetService.MyBinder binder = new MovieXtreamGetService.MyBinder();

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
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogsOut.v(TAG, "onStartCommand()");
        // The fetch starts in onCreate, not here, so repeated start requests on a running instance
        // do not start more downloads.
        return Service.START_NOT_STICKY;
    }

    public void onCreate() {
        super.onCreate();
        LogsOut.v(TAG, "onCreate()");
        // With no update info, or when StringUtils.isTrimEmpty returns true for its movie URL, the service stops
        // before any fetch.
        if (HttpPostUpdateCheck.getUpdateInfo() == null || StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_movie())) {
            stopSelf();
            return;
        }
        startMovieXtreamGet(0);
    }

    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
    }

    public class MyBinder extends Binder {
        public MyBinder() {
        }

        public MovieXtreamGetService getService() {
            LogsOut.v(TAG, "获得本服务");
            return MovieXtreamGetService.this;
        }
    }

    private void startMovieXtreamGet(int nTryNum) {
        LogsOut.v(TAG, "下载xtream电影数据");
        // While a request is running, further calls do nothing, and their try count is dropped.
        if (this.httpPostFreeMovieGet == null) {
            this.httpPostFreeMovieGet = new HttpPostFreeMovieGet(this, new MovieXtreamGetHandler(this));
            if (HttpPostUpdateCheck.getUpdateInfo() != null) {
                // The update version is used as the zip password; without update info no password
                // is set.
                this.httpPostFreeMovieGet.setZipPwd(HttpPostUpdateCheck.getUpdateInfo().getVersion());
            }
            this.httpPostFreeMovieGet.toVodGetForPost(nTryNum);
        }
    }

    @Override
    public void iMovieXtreamGetShowProgress(int process, String path) {
    }

    @Override
    public void iMovieXtreamGetSuccess(boolean bRet) {
        LogsOut.v(TAG, "xtream电影下载成功:" + bRet);
        this.httpPostFreeMovieGet = null;
        /*发送电影数据下载完成的通知*/
        EventBus.getDefault().post("premiumVod");
        stopSelf();
    }

    @Override
    public void iMovieXtreamGetFail(int nTryNum, String errMessage) {
        LogsOut.v(TAG, "Xtream电影下载失败:" + nTryNum);
        // Must be cleared before retrying, or startMovieXtreamGet would skip the new request.
        this.httpPostFreeMovieGet = null;
        // If each request reports the count it was started with, the first try is 0, counts 0, 1
        // and 2 retry, and count 3 stops: at most four attempts.
        if (nTryNum < 3) {
            startMovieXtreamGet(nTryNum + 1);
        } else {
            stopSelf();
        }
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "networkError->");
        // Clears the request so a later start can build a new one, and stops the service; this
        // path does not retry.
        this.httpPostFreeMovieGet = null;
        stopSelf();
    }
}
