/*
 * Shows the movie section of the home screen and fetches the data it binds. initData is called
 * from outside, once the view exists, and loads either a recommendation list or the full movie
 * list into the data binding. It reuses data that SeparateS1Product already holds and otherwise
 * starts a request. Each request object field also serves as an in-flight guard: a start method
 * does nothing while its field is set, and the success and failure callbacks clear it before they
 * retry or chain. The full list is tried from the m3u source, then the BMS source, and ends with
 * the native request, whose success binds the list; a premiumVod string event on the EventBus
 * rebinds it.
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
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.IJKPlayerS1Activity;
import com.zaltatro.efile.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.activity.VodAndSerialsActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.MovieBmsGetHandler;
import com.zaltatro.efile.controls.handler.MovieGetHandler;
import com.zaltatro.efile.controls.handler.MovieXtreamGetHandler;
import com.zaltatro.efile.controls.handler.RecGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostBmsMovieGet;
import com.zaltatro.efile.controls.httppost.HttpPostMovieGet;
import com.zaltatro.efile.controls.httppost.HttpPostRecGet;
import com.zaltatro.efile.controls.httppost.HttpPostFreeMovieGet;
import com.zaltatro.efile.controls.interfaces.IMovieBmsGet;
import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.controls.interfaces.IMovieXtreamGet;
import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentMovieBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for all four request kinds, so one instance receives the result of every
 * request it starts.
 */
public class FragmentMovie extends Fragment implements IRecGet,IMovieGet, IMovieXtreamGet, IMovieBmsGet {
    private static final String TAG = "FragmentMovie";
    private FragmentMovieBinding binding;
    /**
     * Non-null while a recommendation request is running; startRec refuses to start another until
     * a callback or networkError resets it.
     */
    HttpPostRecGet httpPostRecGet = null;
    /**
     * Like the other request fields, set only while a request is pending; startMovieGet checks it
     * for null.
     */
    private HttpPostMovieGet httpPostMovieGet;//点播电影数据获取
    //m3u点播电影数据获取
    private HttpPostFreeMovieGet httpPostXtreamMovieGet = null;

    //bsm上获取
    private HttpPostBmsMovieGet httpPostBmsMovieGet = null;

    /**
     * Binds a click handler for the recommendation tile at position index. The handler acts only
     * inside HomeS1Activity and stops when checkNoCode returns true. With recommendation data
     * loaded, the item at index is opened by its kind; with a list of three items, index 3 fails
     * the size check and the click does nothing. Without data, the click instead asks the
     * activity's FragmentMovie to fetch recommendations, so a later click can succeed.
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
                            if (data != null && data.size() > index){
                                Object item = data.get(index);
                                // Items that are neither Live nor Category are ignored.
                                if (item instanceof Live) {//直播和点播
                                    Live live = (Live) item;
                                    if (live.getIsLocked()){//需要解锁
                                        // Locked items go to the activity's unlock dialog, with 8
                                        // as its first argument, instead of playing.
                                        activity.showUnlockDialog(8, activity, live);
                                    }else {
                                        // Both branches store the item as the current live before
                                        // starting a player; only the target activity differs,
                                        // chosen by whether isLiveType accepts the type.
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
                                    // The category is handed over through SeparateS1Product, since
                                    // the intent carries no extras.
                                    SeparateS1Product.setCurrCategory((Category) item);
                                    Intent intent = new Intent();
                                    intent.setClass(activity, VodAndSerialsActivity.class);
                                    activity.startActivity(intent);
                                }
                            }
                        }else {
                            // getFragmentMovie may return null, in which case the click does
                            // nothing.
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

    public static FragmentMovie newInstance() {

        return new FragmentMovie();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.v(TAG, "onCreate()");
        // Registered here and unregistered in onDestroy, so the subscription covers the whole
        // fragment lifetime rather than only the time the view exists.
        EventBus.getDefault().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding stored here is what initData and the callbacks write to; until this runs,
        // initData does nothing.
        LogsOut.i(TAG, "onCreateView");

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movie,
                container, false);
        return binding.getRoot();
    }




    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.i(TAG, "onActivityCreated");
    }


    /**
     * Returns without doing anything while binding is null, so it must run after onCreateView. It
     * only loads a list the binding does not yet hold, which makes a repeat call after data
     * arrives a no-op; data already held by SeparateS1Product is bound directly instead of being
     * fetched.
     */
    public void initData(){
        LogsOut.i(TAG, "initData--wqm");
        if (null != binding){
            //是否使用系统推荐
            // The isUseSystemRec resource picks either the recommendation list or the full movie
            // list; only one is loaded.
            if (getResources().getBoolean(R.bool.isUseSystemRec)) {
                if (null == binding.getReclist()) {
                    if (SeparateS1Product.getmJsonMovieRecData() != null) {
                        binding.setReclist(SeparateS1Product.getmJsonMovieRecData().getRecList());
                    } else {
                        startRec(0);
                    }
                }
            }else {
                if (null == binding.getMJsonMovieAll()) {
                    if (null != SeparateS1Product.getmJsonMovieData()){
                        binding.setMJsonMovieAll(SeparateS1Product.getmJsonMovieData());
                    }else {
                        LogsOut.v(TAG, "解析：" + HttpPostUpdateCheck.getUpdateInfo());
                        //优先使用BMS m3u上获取的点播电影数据
                        if (null != HttpPostUpdateCheck.getUpdateInfo()
                                && !StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_movie())) {
                            // The m3u source is chosen because the update info has a non-blank
                            // movie URL; the update version is passed on as the zip password.
                            startMovieXtreamGet(0,HttpPostUpdateCheck.getUpdateInfo().getVersion());
                        } else if (null != HttpPostUpdateCheck.getUpdateInfo() && !StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_movie_bms())) {
                            // Reached only when the m3u URL is missing or blank but a BMS URL is
                            // set.
                            startMovieBmsGet(0);
                        } else {
                            // With no update info or both URLs blank, the native movie request is
                            // started directly.
                            startMovieGet(0);
                        }
                    }
                }

            }
        }

    }
    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart");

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
        // Pairs with the registration in onCreate; without it the EventBus would keep a reference
        // to the destroyed fragment.
        EventBus.getDefault().unregister(this);

    }



    @Override
    public void iRecGetSuccess() {

        LogsOut.v(TAG, "节目下载完成");
        // Cleared first so that a later startRec is allowed to run again.
        httpPostRecGet = null;
        if (SeparateS1Product.getmJsonMovieRecData() != null){
            LogsOut.v(TAG, "节目下载完成2:" + SeparateS1Product.getmJsonMovieRecData());
            // The callback carries no result, so the list is read back from SeparateS1Product.
            binding.setReclist(SeparateS1Product.getmJsonMovieRecData().getRecList());
        }else {
            LogsOut.v(TAG, "节目下载完成3:没有推荐数据");
        }
    }

    @Override
    public void iRecGetFail(int type,int err) {
        LogsOut.v(TAG, "节目下载失败:"+type+";err="+err);
        httpPostRecGet = null;
        // One retry only: any failure type other than 1 calls startRec(1), and a failure of type 1
        // ends the attempt.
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
        // Clears three of the request guards so the matching start methods can issue new requests
        // after a network error.
        httpPostRecGet = null;
        httpPostMovieGet = null;
        httpPostBmsMovieGet = null; //bsm上获取
    }

    /**
     * Starts a recommendation request only when none is cached, none is pending and the stored
     * token is not blank; otherwise the call is ignored, so repeated calls from clicks or initData
     * run at most one request at a time.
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
        // With hasCache true and an attached activity, it also asks the host to start the movie
        // fetching service, which requires the host to be a BaseActivity.
        LogsOut.v(TAG, "iMovieGetSuccess:" + hasCache);
        // This runs after a real download and also from the premiumVod event with hasCache false,
        // where it only rebinds the current data.
        httpPostMovieGet = null;

        //启动其他点播电影数据获取
        if (hasCache && getActivity() != null) {
            ((BaseActivity) getActivity()).startMovieGetService();
        }
        // A null value leaves the binding unchanged.
        if (SeparateS1Product.getmJsonMovieData() != null){
            binding.setMJsonMovieAll(SeparateS1Product.getmJsonMovieData());
        }
    }

    @Override
    public void iMovieGetFail(int type, int err) {
        LogsOut.v(TAG, "iMovieGetFail:" + type);
        httpPostMovieGet = null;
        // Same single-retry rule as for recommendations: page 1 is tried once after any failure
        // type other than 1.
        if (type != 1) {
            startMovieGet(1);
        }
    }

    /**
     * The native request ends every source chain and is the only one whose success binds the full
     * list.
     */
    private void startMovieGet(int page) {
        if (null == httpPostMovieGet) {
            LogsOut.v(TAG, "开始下载电影数据");
            httpPostMovieGet = new HttpPostMovieGet(getContext(), new MovieGetHandler(this));
            httpPostMovieGet.setMovieGetByNative(true);
            httpPostMovieGet.toVodGetForPost(page);
        }
    }

    //bsm点播电影数据 服务获取
    @Override
    public void iMovieBmsGetSuccess(boolean hasCache) {
        LogsOut.v(TAG, "bms电影获取成功:" + hasCache);
        httpPostBmsMovieGet = null;
        // A BMS success binds nothing itself; it hands over to the native request.
        startMovieGet(0);
    }

    @Override
    public void iMovieBmsGetFail(int type) {
        LogsOut.v(TAG, "bms电影获取失败:" + type);
        httpPostBmsMovieGet = null;
        // While type is below 2 the next page is tried, so type 0 tries page 1 and type 1 tries
        // page 2; from type 2 up it falls back to the native request.
        if (type < 2) {
            startMovieBmsGet(type + 1);
        } else {
            startMovieGet(0);
        }
    }

    @Override
    public void iMovieBmsGetShowProgress(int ok, String msg) {
        LogsOut.v(TAG, "bms电影下载中:" + ok);

    }

    private void startMovieBmsGet(int page) {
        if (null == httpPostBmsMovieGet) {
            LogsOut.v(TAG, "开始下载业务系统的m3u电影数据:" + page);
            httpPostBmsMovieGet = new HttpPostBmsMovieGet(getContext(), new MovieBmsGetHandler(this));
            httpPostBmsMovieGet.toVodGetForPost(page);
        }
    }

    //m3u点播电影数据 服务获取
    @Override
    public void iMovieXtreamGetSuccess(boolean hasCache) {
        LogsOut.v(TAG, "m3u电影获取成功:" + hasCache);
        httpPostXtreamMovieGet = null;
        // Dismisses the loading dialog before chaining to the native request.
        MyLoadingDialog.dismiss();
        //启动其他m3u点播电影数据获取
        if (hasCache && getActivity() != null) {
            ((BaseActivity) getActivity()).startMovieXtreamGetService();
        }
        startMovieGet(0);
    }

    @Override
    public void iMovieXtreamGetFail(int type, String zipPWD) {
        LogsOut.v(TAG, "m3u电影获取失败:" + type);
        httpPostXtreamMovieGet = null;
        // Up to type 2 the next page is tried with the password the failure reports, so type 2
        // tries page 3; type 3 or higher falls back to the native request.
        if (type < 3) {
            startMovieXtreamGet(type + 1,zipPWD);
        } else {
            startMovieGet(0);
        }
    }

    @Override
    public void iMovieXtreamGetShowProgress(int ok, String msg) {

    }

    /**
     * Ignored while an earlier m3u request is pending; the password is set before toVodGetForPost
     * starts the request.
     */
    private void startMovieXtreamGet(int page,String zipPWD) {
        if (null == httpPostXtreamMovieGet) {
            LogsOut.v(TAG, "开始下载m3u电影数据:" + page);
            httpPostXtreamMovieGet = new HttpPostFreeMovieGet(getContext(), new MovieXtreamGetHandler(this));
            httpPostXtreamMovieGet.setMovieGetByNative(true);
            httpPostXtreamMovieGet.setZipPwd(zipPWD);
            httpPostXtreamMovieGet.toVodGetForPost(page);
        }
    }

    // 事件订阅：在主线程中处理字符串事件
    @Subscribe(priority = 1,sticky = false,threadMode = ThreadMode.MAIN)
    public void oneParamFun(String event){
        // Every String posted on the default EventBus reaches this method on the main thread; only
        // the premiumVod value triggers a rebind, and other strings are only logged.
        LogsOut.v(TAG, "使用Subscribe更新电影推荐分组列表: -------" + event);
        //重新获取分组分组列表
        if (StringUtils.equals("premiumVod", event)) {
            iMovieGetSuccess(false);
        }
    }
}
