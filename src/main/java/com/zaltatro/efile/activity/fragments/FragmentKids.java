/*
 * Fills the kids section through data binding from lists cached in SeparateS1Product, and fetches
 * them when they are absent. initData picks a mode from the isUseSystemRec resource: either a
 * recommendation list, or a chain that loads movies and then series. Each of those steps can be
 * preceded by a BMS request when the update info carries a BMS URL. Each HttpPost field doubles as
 * an in-flight guard: it is set when a request starts and cleared in that request's success and
 * failure callbacks and in networkError. The callbacks take no data and read results back from
 * SeparateS1Product, while the static homeKidsClick wires a panel to open, unlock or browse the
 * item at its position.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.IJKPlayerS1Activity;
import com.zaltatro.efile.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.activity.VodAndSerialsActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.MovieBmsGetHandler;
import com.zaltatro.efile.controls.handler.MovieGetHandler;
import com.zaltatro.efile.controls.handler.RecGetHandler;
import com.zaltatro.efile.controls.handler.SeriesBmsGetHandler;
import com.zaltatro.efile.controls.handler.SeriesGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostBmsMovieGet;
import com.zaltatro.efile.controls.httppost.HttpPostBmsSeriesGet;
import com.zaltatro.efile.controls.httppost.HttpPostMovieGet;
import com.zaltatro.efile.controls.httppost.HttpPostRecGet;
import com.zaltatro.efile.controls.httppost.HttpPostSeriesGet;
import com.zaltatro.efile.controls.interfaces.IMovieBmsGet;
import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.controls.interfaces.ISeriesBmsGet;
import com.zaltatro.efile.controls.interfaces.ISeriesGet;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentKidsBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * Kids频道
 */
public class FragmentKids extends Fragment implements IRecGet, IMovieGet, ISeriesGet, IMovieBmsGet, ISeriesBmsGet {
    private static final String TAG = "FragmentKids";

    /**
     * Set in onCreateView; initData returns early while it is still null, so nothing is bound
     * before the view exists.
     */
    private FragmentKidsBinding binding;

    /**
     * Each request field is non-null only while its request is pending; the start methods skip
     * when it is set, so at most one request of each kind runs at a time.
     */
    private HttpPostRecGet httpPostRecGet = null;
    private HttpPostMovieGet httpPostMovieGet = null;
    private HttpPostSeriesGet httpPostSeriesGet = null;
    private HttpPostBmsMovieGet httpPostBmsMovieGet = null;
    private HttpPostBmsSeriesGet httpPostBmsSeriesGet = null;

    public static FragmentKids newInstance() {
        return new FragmentKids();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kids, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LogsOut.i(TAG, "onActivityCreated");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG,"onPause()");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG,"onStop()");
    }

    /**
     * 单击面板，播放内容
     * @param relativeLayout
     * @param position
     */
    public static void homeKidsClick(RelativeLayout relativeLayout, int position) {
        // The item is looked up when the panel is clicked, not when the listener is set, so the
        // click follows whatever list is cached at that moment.
        relativeLayout.setOnClickListener(new View.OnClickListener() {//item touch listener
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // Only a HomeS1Activity host is handled; a click from any other context does
                // nothing.
                if (context != null && context instanceof HomeS1Activity) {
                    final HomeS1Activity homeS1Activity = (HomeS1Activity) context;

                    // When checkNoCode returns true the click stops here, before any content is
                    // opened.
                    if (homeS1Activity.checkNoCode()) {//判断是否用户是否使用激活码使用app
                        return;
                    }

                    if (SeparateS1Product.getmJsonKidsRecData() != null) {
                        List<Object> objectList = SeparateS1Product.getmJsonKidsRecData().getRecList();
                        // A null list or a position at or past its size is ignored; for example,
                        // position 5 in a 5-item list does nothing.
                        if (objectList != null
                                && objectList.size() > position) {
                            Object object = objectList.get(position);
                            if (object instanceof Live) {
                                Live live = (Live) object;

                                // A locked item opens the unlock dialog instead of playing.
                                if (live.getIsLocked()) {//付费
                                    homeS1Activity.showUnlockDialog(8, homeS1Activity, live);
                                } else {
                                    // Live-type items go to IJKPlayerS1Activity and others to
                                    // PremiumVodPlayerActivity; in both cases the item is handed
                                    // over through SeparateS1Product.setCurrLive, since the intent
                                    // carries no extras.
                                    if (SeparateS1Product.isLiveType(live.getType())) {//是直播源播放
                                        SeparateS1Product.setCurrLive(live);
                                        Intent intent = new Intent();
                                        intent.setClass(homeS1Activity, IJKPlayerS1Activity.class);
                                        homeS1Activity.startActivity(intent);
                                    } else {
                                        SeparateS1Product.setCurrLive(live);
                                        Intent intent = new Intent();
                                        intent.setClass(homeS1Activity, PremiumVodPlayerActivity.class);
                                        homeS1Activity.startActivity(intent);
                                    }
                                }
                            } else if (object instanceof Category) {
                                // A Category is handed over through setCurrCategory and opens
                                // VodAndSerialsActivity; items of any other type are ignored.
                                SeparateS1Product.setCurrCategory((Category) object);
                                Intent intent = new Intent();
                                intent.setClass(homeS1Activity, VodAndSerialsActivity.class);
                                homeS1Activity.startActivity(intent);
                            }
                        }
                    } else {
                        // With nothing cached, the click only asks the home activity's kids
                        // fragment to fetch recommendations. Nothing opens, so the user has to
                        // click again once the list arrives.
                        FragmentKids fragmentKids = homeS1Activity.getFragmentKids();
                        if (fragmentKids != null)
                            fragmentKids.startRec(0);
                    }
                }
            }
        });
    }

    public void initData() {
        LogsOut.i(TAG, "initData");

        if (binding == null) return;

        // In recommendation mode a fetch happens only if the binding has no list yet; a cached
        // list is bound directly instead.
        if (getResources().getBoolean(R.bool.isUseSystemRec)) {
            if (binding.getReclist() == null) {
                if (SeparateS1Product.getmJsonKidsRecData() != null) {
                    binding.setReclist(SeparateS1Product.getmJsonKidsRecData().getRecList());
                } else {
                    startRec(0);
                }
            }
        } else {
            // Movie mode also acts only when nothing is bound yet; the object bound is
            // getmJsonKidsData, the same one iSeriesGetSuccess binds at the end of the chain.
            if (binding.getMJsonMovieAll() == null) {
                if (SeparateS1Product.getmJsonKidsData() != null) {
                    binding.setMJsonMovieAll(SeparateS1Product.getmJsonKidsData());
                } else {
                    // A non-blank BMS movie URL starts the longer chain: BMS movies, then native
                    // movies, then BMS or native series, then binding. Without that URL the chain
                    // starts at native movies.
                    if (HttpPostUpdateCheck.getUpdateInfo() != null
                            && !StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_movie_bms())) {
                        startBmsMovieGet(0);
                    } else {
                        startMovieGet(0);
                    }
                }
            }
        }
    }

    /**
     * This requires no cached recommendation data, no request in flight and a token that passes
     * the StringUtils.isTrimEmpty check. Otherwise the call does nothing. The page value is passed straight to
     * toVodGetForPost.
     */
    public void startRec(int page) {
        if (SeparateS1Product.getmJsonKidsRecData() == null
                && httpPostRecGet == null
                && !StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {
            LogsOut.v(TAG, "开始获取推荐" + page + ";");

            // The RecGetHandler wraps this fragment, so the outcome comes back through
            // iRecGetSuccess, iRecGetFail or networkError.
            httpPostRecGet = new HttpPostRecGet(getContext(), new RecGetHandler(this), 3);
            httpPostRecGet.toVodGetForPost(page);
        }
    }
    @Override
    public void iRecGetSuccess(){
        LogsOut.v(TAG,"节目下载完成");
        // The guard is cleared first so that a later startRec can run; if the cache is still empty
        // the list stays unbound.
        httpPostRecGet = null;
        if (SeparateS1Product.getmJsonKidsRecData() != null) {
            LogsOut.v(TAG,"节目下载完成2:" + SeparateS1Product.getmJsonKidsRecData());
            binding.setReclist(SeparateS1Product.getmJsonKidsRecData().getRecList());
        } else {
            LogsOut.v(TAG,"节目下载完成3:没有推荐数据");
        }
    }
    @Override
    public void iRecGetFail(int getType,int getLevel){
        LogsOut.v(TAG,"节目下载失败");
        httpPostRecGet = null;//下载节目失败

        // Any getType other than 1 triggers one more attempt with startRec(1), which still passes
        // through its guards; a failure reported with getType 1 ends the retries.
        if (getType != 1)
            startRec(1);
    }
    @Override
    public void iRecGetShowProgress(int progress, String info) {
        LogsOut.v(TAG,"节目下载" + ":" + progress + ";" + info);
    }
//IMovieGet._S
    private void startMovieGet(int code) {
        // setMovieGetByNative(true) is applied before the request is sent, and code is passed
        // straight to toVodGetForPost.
        if (httpPostMovieGet == null) {
            LogsOut.v(TAG, "开始下载电影数据");

            httpPostMovieGet = new HttpPostMovieGet(getContext(), new MovieGetHandler(this));
            httpPostMovieGet.setMovieGetByNative(true);
            httpPostMovieGet.toVodGetForPost(code);
        }
    }
    private void startBmsMovieGet(int code) {
        // Same guard pattern for the BMS movie request, whose success and failure both lead on to
        // startMovieGet(0).
        if (httpPostBmsMovieGet == null) {
            LogsOut.v(TAG, "开始下载剧集数据");

            httpPostBmsMovieGet = new HttpPostBmsMovieGet(getContext(), new MovieBmsGetHandler(this));
            httpPostBmsMovieGet.toVodGetForPost(code);
        }
    }
    private void startSeriesGet(int code) {
        // The native series fetch is the last request before the kids data is bound.
        if (httpPostSeriesGet == null) {
            LogsOut.v(TAG, "开始下载剧集数据");

            httpPostSeriesGet = new HttpPostSeriesGet(getContext(), new SeriesGetHandler(this));
            httpPostSeriesGet.setSeriesGetByNative(true);
            httpPostSeriesGet.toSeriesGetForPost(code);
        }
    }
    private void startBmsSeriesGet(int code) {
        // Both the success and the failure of this BMS series request continue with
        // startSeriesGet(0).
        if (httpPostBmsSeriesGet == null) {
            LogsOut.v(TAG, "开始下载剧集数据");

            httpPostBmsSeriesGet = new HttpPostBmsSeriesGet(getContext(), new SeriesBmsGetHandler(this));
            httpPostBmsSeriesGet.toVodGetForPost(code);
        }
    }
//IMovieGet._E
    @Override
    public void iMovieGetSuccess(boolean isGetFromServer) {
        LogsOut.v(TAG, "iMovieGetSuccess:" + isGetFromServer);
        httpPostMovieGet = null;

        // When the data came from the server and the fragment is still attached, the host is cast
        // to BaseActivity and starts its movie get service.
        if (isGetFromServer && getActivity() != null) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.startMovieGetService();
        }

        // Series loading follows movie loading, going through BMS first when a BMS series URL is
        // set.
        if (HttpPostUpdateCheck.getUpdateInfo() != null
                && !StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_series_bms())) {
            startBmsSeriesGet(0);
        } else {
            startSeriesGet(0);
        }
    }
    @Override
    public void iMovieGetFail(int getType, int getLevel) {
        LogsOut.v(TAG, "iMovieGetFail:" + getType);
        httpPostMovieGet = null;

        // A failure with getType other than 1 retries movies once with code 1. A failure with
        // getType 1 gives up on movies but still moves on to series.
        if (getType != 1) {
            startMovieGet(1);
        } else {
            if (HttpPostUpdateCheck.getUpdateInfo() != null
                    && !StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_series_bms())) {
                startBmsSeriesGet(0);
            } else {
                startSeriesGet(0);
            }
        }
    }
    @Override
    public void iMovieGetShowProgress(int progress, String info) {
        LogsOut.v(TAG, "iMovieGetShowProgress:" + progress);

    }
    @Override
    public void networkError() {
        LogsOut.v(TAG,"网络失败");

        // All five guards are cleared, so any of the fetches can be started again by a later call;
        // no retry is scheduled here.
        httpPostRecGet = null;
        httpPostMovieGet = null;
        httpPostSeriesGet = null;
        httpPostBmsMovieGet = null;
        httpPostBmsSeriesGet = null;
    }

    @Override
    public void iSeriesGetSuccess(boolean isGetFromServer) {
        LogsOut.v(TAG, "iSeriesGetSuccess:" + isGetFromServer);
        httpPostSeriesGet = null;

        // Mirrors iMovieGetSuccess, starting the series get service when the data came from the
        // server.
        if (isGetFromServer && getActivity() != null) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.startSeriesGetService();
        }

        // This ends the movie and series chain. Once a non-null object is bound here, initData
        // skips further fetches.
        binding.setMJsonMovieAll(SeparateS1Product.getmJsonKidsData());
    }
    @Override
    public void iSeriesGetFail(int getType, int getLevel) {
        LogsOut.v(TAG, "iSeriesGetFail:" + getType);
        httpPostSeriesGet = null;

        // One retry with code 1 follows for any getType other than 1; after a getType 1 failure
        // nothing is bound by this chain.
        if (getType != 1) {
            startSeriesGet(1);
        }
    }
    @Override
    public void iSeriesGetShowProgress(int progress, String info) {
    }

    //IMovieBmsGet._S
    @Override
    public void iMovieBmsGetSuccess(boolean isGetFromServer) {
        LogsOut.v(TAG, "iMovieBmsGetSuccess:" + isGetFromServer);

        // The guard is cleared before the native fetch so that the BMS request can be issued again
        // later.
        httpPostBmsMovieGet = null;

        //电影BMS模式，使用完BMS后还需要通过Native拿部分数据
        startMovieGet(0);
    }
    @Override
    public void iMovieBmsGetFail(int getType) {
        LogsOut.v(TAG, "iMovieBmsGetFail:" + getType);

        httpPostBmsMovieGet = null;

        // A failed BMS request falls back to the native movie fetch, so the chain continues either
        // way.
        startMovieGet(0);
    }
    @Override
    public void iMovieBmsGetShowProgress(int progress, String info) {
        LogsOut.v(TAG, "iMovieBmsGetShowProgress:" + progress);

    }

    //IMovieBmsGet._E
    //ISeriesBmsGet._S
    @Override
    public void iSeriesBmsGetSuccess(boolean isGetFromServer) {
        LogsOut.v(TAG, "iSeriesBmsGetSuccess:" + isGetFromServer);

        // The series hand-off works the same way: the BMS result is followed by the native series
        // fetch.
        httpPostBmsSeriesGet = null;

        startSeriesGet(0);
    }
    @Override
    public void iSeriesBmsGetFail(int getType) {
        LogsOut.v(TAG, "iSeriesBmsGetFail:" + getType);

        // A failure also continues with the native series fetch.
        httpPostBmsSeriesGet = null;

        startSeriesGet(0);
    }
    @Override
    public void iSeriesBmsGetShowProgress(int progress, String info) {
        LogsOut.v(TAG, "iSeriesBmsGetShowProgress:" + progress);

    }
    //ISeriesBmsGet._E

}
