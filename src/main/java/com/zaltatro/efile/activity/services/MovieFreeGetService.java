/*
 * Fetches free movie data once, when the service is created, and then stops itself. A
 * HttpPostFreeMovieGet with a MovieFreeGetHandler sends the request and reports back through the
 * IMovieFreeGet methods. Success posts "premiumVod" on the EventBus and stops, failure moves on to
 * the next source index, and a network error stops the service at once. A non-null
 * httpPostFreeMovieGet marks a request in progress, and every callback sets it to null before a
 * new one may start.
 */
package com.zaltatro.efile.activity.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.MovieFreeGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostFreeMovieGet;
import com.zaltatro.efile.controls.interfaces.IMovieFreeGet;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import org.greenrobot.eventbus.EventBus;

public class MovieFreeGetService extends Service implements DtvMsgWhat,IMovieFreeGet {

    private static final String TAG = "MovieFreeGetService:wqm";
    private HttpPostFreeMovieGet httpPostFreeMovieGet = null;
    private MyBinder binder = new MyBinder();
    public class MyBinder extends Binder {
        public MovieFreeGetService getService(){
            LogsOut.v(TAG, "获得本服务");
            return MovieFreeGetService.this;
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
        // Fetching starts at source 0 only when update info exists and StringUtils.isTrimEmpty is false for its
        // movie url. Otherwise the service stops itself right away.
        if(HttpPostUpdateCheck.getUpdateInfo()!=null&&!StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_movie()))
            startMovieFreeGet(0);
        else
            stopSelf();

    }


    private void startMovieFreeGet(final int sourceIndex) {
        LogsOut.v(TAG, "下载电影数据");
        // A second start is ignored while a request is still held, which is why each callback
        // clears the field first.
        if(httpPostFreeMovieGet == null) {
            httpPostFreeMovieGet = new HttpPostFreeMovieGet(MovieFreeGetService.this, new MovieFreeGetHandler(MovieFreeGetService.this));
            // The zip password is taken from the update info version. When update info is absent,
            // none is set.
            if (HttpPostUpdateCheck.getUpdateInfo() != null)
                httpPostFreeMovieGet.setZipPwd(HttpPostUpdateCheck.getUpdateInfo().getVersion());//设置电影下载密码
            httpPostFreeMovieGet.toVodGetForPost(sourceIndex);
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
        // START_NOT_STICKY keeps the system from recreating the service after it is killed, so a
        // fetch cut off that way is not repeated.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "networkError->");
        // Drops the request and stops the service, since there is nothing further to fetch.
        httpPostFreeMovieGet = null;
        MovieFreeGetService.this.stopSelf();
    }

    @Override
    public void iMovieFreeGetShowProgress(int sourceIndex, String desc) {

    }

    @Override
    public void iMovieFreeGetSuccess(boolean isHave) {
        LogsOut.v(TAG, "m3u电影下载成功:"+isHave);
        httpPostFreeMovieGet = null;
        EventBus.getDefault().post("premiumVod");
        MovieFreeGetService.this.stopSelf();
    }

    @Override
    public void iMovieFreeGetFail(int sourceIndex, String desc) {
        LogsOut.v(TAG, "m3u电影下载失败");
        httpPostFreeMovieGet = null;
        // The source list comes from the login info's url_vod. With three urls, a failure at index
        // 2 gives 3, which is not below 3, so the service stops. When login info is null, the
        // service neither retries nor stops.
        if(SeparateS1Product.getLoginSuccessInfo()!=null) {
            String url_movie[] = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
            ++sourceIndex;
            if(url_movie!=null && sourceIndex<url_movie.length)
                startMovieFreeGet(sourceIndex);
            else
                MovieFreeGetService.this.stopSelf();
        }

    }
}
