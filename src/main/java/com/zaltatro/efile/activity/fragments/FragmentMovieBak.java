/*
 * Shows a recommendation list for the movie section in its own layout. The list is fetched when
 * the activity is created and again on every onStart, and it is bound from SeparateS1Product once
 * a request succeeds. The request field serves as an in-flight guard that the callbacks clear, and
 * a failed recommendation request is retried once. The native movie request can be started from
 * outside, but its callbacks only clear the guard and bind nothing. Unlike FragmentMovie, it
 * registers no EventBus subscriber.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.IJKPlayerS1Activity;
import com.zaltatro.efile.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.activity.VodAndSerialsActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.MovieGetHandler;
import com.zaltatro.efile.controls.handler.RecGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostMovieGet;
import com.zaltatro.efile.controls.httppost.HttpPostRecGet;
import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentMovieBakBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class FragmentMovieBak extends Fragment implements IRecGet,IMovieGet {
    /**
     * Shares its log tag with FragmentMovie, so log lines from both classes appear under the same
     * tag.
     */
    private static final String TAG = "FragmentMovie";
    private FragmentMovieBakBinding binding;
    HttpPostRecGet httpPostRecGet = null;
    private HttpPostMovieGet httpPostMovieGet;//点播电影数据获取
    /**
     * Handles tile clicks the same way as FragmentMovie.homeMovieClick. When recommendations are
     * missing, it asks the activity's FragmentMovie, not an instance of this class, to fetch them.
     */
    public static void homeMovieClick(RelativeLayout rl,int index){
        LogsOut.v(TAG,"点击事件赋值：" + index);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Context context = v.getContext();
                if (null != context){
                    if (context instanceof HomeS1Activity){
                        HomeS1Activity activity = (HomeS1Activity) context;
                        if (activity.checkNoCode()){
                            return;
                        }
                        if (SeparateS1Product.getmJsonMovieRecData() != null) {
                            List<Object> data = SeparateS1Product.getmJsonMovieRecData().getRecList();
                            // An index at or beyond the list size makes the click a no-op.
                            if (data != null && data.size() > index){
                                Object item = data.get(index);
                                if (item instanceof Live) {//直播和点播
                                    Live live = (Live) item;
                                    if (live.getIsLocked()){//需要解锁
                                        // Locked items open the unlock dialog instead of a player.
                                        activity.showUnlockDialog(8, activity, live);
                                    }else {
                                        if (SeparateS1Product.isLiveType(live.getType())) {//直播
                                            SeparateS1Product.setCurrLive(live);
                                            Intent intent = new Intent();
                                            intent.setClass(activity, IJKPlayerS1Activity.class);
                                            activity.startActivity(intent);
                                        } else {//点播
                                            SeparateS1Product.setCurrLive(live);
                                            Intent intent = new Intent();
                                            intent.setClass(activity, PremiumVodPlayerActivity.class);
                                            activity.startActivity(intent);
                                        }
                                    }
                                }else if (item instanceof Category) {//分类
                                    SeparateS1Product.setCurrCategory((Category) item);
                                    Intent intent = new Intent();
                                    intent.setClass(activity, VodAndSerialsActivity.class);
                                    activity.startActivity(intent);
                                }
                            }
                        }else {
                            // The fetch is delegated to FragmentMovie; if the activity returns
                            // none, nothing happens.
                            FragmentMovie fragmentMovie = activity.getFragmentMovie();
                            if (fragmentMovie != null){
                                fragmentMovie.startRec(0);
                            }
                        }
                    }
                }
            }
        });
    }

    public static FragmentMovieBak newInstance() {

        return new FragmentMovieBak();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.v(TAG, "onCreate()");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogsOut.i(TAG, "onCreateView");

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movie_bak,
                container, false);
        return binding.getRoot();
    }




    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.i(TAG, "onActivityCreated");
        // initData runs here, after onCreateView has set binding, which it needs when data is
        // already cached.
        initData();
    }


    /**
     * Binds cached recommendations directly; otherwise it starts a request whose success callback
     * binds them later.
     */
    private void initData(){
        LogsOut.i(TAG, "initData--wqm");

        if (SeparateS1Product.getmJsonMovieRecData() == null) {
            startRec(0);

        }else {
            binding.setReclist(SeparateS1Product.getmJsonMovieRecData().getRecList());
        }

    }
    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart");

        // Runs on every start. The checks inside startRec make this a no-op once data is cached or
        // while a request is pending, so it acts as a retry when an earlier attempt failed or the
        // token was blank.
        startRec(0);

    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop()");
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
    public void iRecGetSuccess() {

        LogsOut.v(TAG, "节目下载完成");
        // Cleared before binding so that startRec may run again.
        httpPostRecGet = null;
        if (SeparateS1Product.getmJsonMovieRecData() != null){
            LogsOut.v(TAG, "节目下载完成2:" + SeparateS1Product.getmJsonMovieRecData());
            binding.setReclist(SeparateS1Product.getmJsonMovieRecData().getRecList());
        }else {
            LogsOut.v(TAG, "节目下载完成3:没有推荐数据");
        }
    }

    @Override
    public void iRecGetFail(int type,int err) {
        LogsOut.v(TAG, "节目下载失败:"+type+";err="+err);
        httpPostRecGet = null;
        // Any failure type other than 1 retries once through startRec(1); type 1 stops.
        if (type != 1){
            startRec(1);
        }
    }

    @Override
    public void iRecGetShowProgress(int ok,String msg) {
        LogsOut.v(TAG, "节目下载:"+ok+";"+msg);

    }


    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络失败");
        // Only the recommendation guard is reset here, while FragmentMovie also resets its movie
        // request guards.
        httpPostRecGet = null;
    }

    /**
     * Starts a request only when no data is cached, no request is pending and the token is not
     * blank.
     */
    public void startRec(int page) {
        //获取节目数据
        if ((SeparateS1Product.getmJsonMovieRecData() == null) && (null == httpPostRecGet) && !StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {
            LogsOut.v(TAG, "开始获取推荐" + page + ";");
            httpPostRecGet = new HttpPostRecGet(getContext(), new RecGetHandler(this), 1);//1点播电影路径
            httpPostRecGet.toVodGetForPost(page);

        }
    }

    @Override
    public void iMovieGetShowProgress(int ok, String msg) {

    }

    @Override
    public void iMovieGetSuccess(boolean hasCache) {
        LogsOut.v(TAG, "iMovieGetSuccess:" + hasCache);
        // Only clears the guard; the loaded movie data is not bound to this fragment's layout.
        httpPostMovieGet = null;
    }

    @Override
    public void iMovieGetFail(int type, int err) {
        LogsOut.v(TAG, "iMovieGetFail:" + type);
        // Failures are not retried, so a new attempt needs another startMovieGet call.
        httpPostMovieGet = null;
    }

    /**
     * Public so that other code can start the native movie request; the call is ignored while one
     * is pending.
     */
    public void startMovieGet(int page) {
        if (null == httpPostMovieGet) {
            LogsOut.v(TAG, "开始下载电影数据");
            httpPostMovieGet = new HttpPostMovieGet(getContext(), new MovieGetHandler(this));
            httpPostMovieGet.setMovieGetByNative(true);
            httpPostMovieGet.toVodGetForPost(page);
        }
    }


}
