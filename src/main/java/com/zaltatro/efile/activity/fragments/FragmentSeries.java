/*
 * Shows the series page, filled either from a recommendation list or from a full series catalogue
 * kept in SeparateS1Product, and fetches whichever is missing. initData picks the source from a
 * boolean resource. It then starts one of three HTTP requests, and their handlers call back into
 * the I*Get methods. Each request field is non-null only while its request is pending, which stops
 * duplicate fetches. Every success, failure or network error clears it again. The failure
 * callbacks retry a set number of times or fall back to another source, and an EventBus string
 * event asks the page to rebind the catalogue.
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
import com.zaltatro.efile.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.activity.VodAndSerialsActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.RecGetHandler;
import com.zaltatro.efile.controls.handler.SeriesBmsGetHandler;
import com.zaltatro.efile.controls.handler.SeriesGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostBmsSeriesGet;
import com.zaltatro.efile.controls.httppost.HttpPostRecGet;
import com.zaltatro.efile.controls.httppost.HttpPostSeriesGet;
import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.controls.interfaces.ISeriesBmsGet;
import com.zaltatro.efile.controls.interfaces.ISeriesGet;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentSeriesBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：s1专用的剧集页面
 */
public class FragmentSeries extends Fragment implements IRecGet, ISeriesGet , ISeriesBmsGet {

    private final static String TAG = "FragmentSeries";
    private FragmentSeriesBinding binding;//view绑定器
    /**
     * Non-null only while a recommendation request is pending. startRec checks it so a second
     * request is not started, and the callbacks set it back to null.
     */
    HttpPostRecGet httpPostRecGet = null;

    HttpPostSeriesGet httpPostSeriesGet = null;//电影剧集
    /**
     * Guards the BMS series request the same way, and is cleared in iSeriesBmsGetFail,
     * iSeriesBmsGetSuccess and networkError.
     */
    HttpPostBmsSeriesGet httpPostBmsSeriesGet = null;

    /**
     * 设置增加点击事件
     * s1 剧集
     *
     * @param v
     */
    public static void homeSeriesClick(RelativeLayout v, int position) {
        LogsOut.v(TAG,"点击事件赋值：" + position);
        // The listener reads the recommendation list when it is clicked, not when it is attached,
        // so a list that loads after binding is still used.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                if (context != null) {
                    if (context instanceof HomeS1Activity) {
                        HomeS1Activity activity = (HomeS1Activity) context;
                        // When checkNoCode returns true, the click does nothing else.
                        if (activity.checkNoCode()) {
                            return;
                        }
                        if (SeparateS1Product.getmJsonSeriesRecData() != null) {
                            List<Object> list = SeparateS1Product.getmJsonSeriesRecData().getRecList();
                            if (list != null) {
                                // A position at or past the end of the list, for example 5 in a
                                // list of 5, is ignored without opening anything.
                                if (list.size() >  position) {
                                    Object item = list.get(position);
                                    if (item instanceof Live) {
                                        Live live = (Live) item;
                                        // A locked item opens the unlock dialog with mode 8
                                        // instead of the player, and the current item is left
                                        // unchanged.
                                        if (live.getIsLocked()) {//未解锁
                                            activity.showUnlockDialog(8, activity, live);
                                            return;
                                        }
                                        // The chosen item is stored in shared state before the
                                        // player starts, because the player is sent no extras.
                                        SeparateS1Product.setCurrLive(live);
                                        Intent intent = new Intent();
                                        intent.setClass(activity, PremiumVodPlayerActivity.class);
                                        activity.startActivity(intent);
                                    } else if (item instanceof Category) {
                                        SeparateS1Product.setCurrCategory((Category) item);
                                        Intent intent = new Intent();
                                        intent.setClass(activity, VodAndSerialsActivity.class);
                                        activity.startActivity(intent);
                                    }

                                }
                            }
                        } else {
                            FragmentSeries fragmentSeries = activity.getFragmentSeries();
                            if (fragmentSeries != null) {
                                fragmentSeries.startRec(0);
                            }
                        }

                    }
                }
            }
        });

    }

    /**
     * 创建一个新的frament
     *
     * @return
     */
    public static FragmentSeries newInstance() {
        return new FragmentSeries();
    }



    /**
     * Starts the BMS catalogue request at the given URL index, unless one is already pending.
     */
    private void startBmsSeriesGet(int index) {
        if (httpPostBmsSeriesGet == null) {
            LogsOut.v(TAG, "开始下载剧集数据");
            httpPostBmsSeriesGet = new HttpPostBmsSeriesGet(getContext(), new SeriesBmsGetHandler(this));
            httpPostBmsSeriesGet.toVodGetForPost(index);
        }
    }

    /**
     * 开始下载剧集数据
     */
    private void startSeriesGet(int index) {
        if (httpPostSeriesGet == null) {
            LogsOut.v(TAG, "开始下载电影数据");
            httpPostSeriesGet = new HttpPostSeriesGet(getContext(), new SeriesGetHandler(this));
            // Marks the request to load by native, then starts it at the given URL index.
            httpPostSeriesGet.setSeriesGetByNative(true);
            httpPostSeriesGet.toSeriesGetForPost(index);
        }
    }



    @Override
    public void iRecGetFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG,"节目下载失败indexUrl=" + indexUrl + ";errorcode=" + errorCode);
        httpPostRecGet = null;
        // Allows one retry: a failure at index 0 calls startRec(1), and a failure at index 1
        // stops. The retry still depends on the conditions checked in startRec.
        if (indexUrl != 1) {
            startRec(1);
        }
    }

    @Override
    public void iSeriesGetShowProgress(int err, String msg) {

    }

    @Override
    public void iRecGetShowProgress(int err, String msg) {
        LogsOut.v(TAG,"节目下载:" + err + ";" + msg);
    }

    @Override
    public void iSeriesGetFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "iSeriesGetFail:" + indexUrl);
        httpPostSeriesGet = null;
        // Same single retry: a failure at index 0 calls startSeriesGet(1), and a failure at index
        // 1 stops.
        if (indexUrl != 1) {
            startSeriesGet(1);
        }
    }

    @Override
    public void iRecGetSuccess() {
        LogsOut.v(TAG,"节目下载完成");
        httpPostRecGet = null;
        if (SeparateS1Product.getmJsonSeriesRecData() != null) {
            binding.setReclist(SeparateS1Product.getmJsonSeriesRecData().getRecList());
        }
    }

    @Override
    public void iSeriesGetSuccess(boolean fromCache) {
        LogsOut.v(TAG, "iSeriesGetSuccess:" + fromCache);
        httpPostSeriesGet = null;
        // Data served from cache also asks the host activity to start its series fetch service.
        // This cast requires the host to be a BaseActivity.
        if (fromCache) {
            if (getActivity() != null){
                ((BaseActivity)getActivity()).startSeriesGetService();
            }
        }
        // The view may already be gone when the callback arrives, so binding is checked first.
        if (binding != null) {
            if (SeparateS1Product.getmJsonSeriesData() != null) {
                binding.setMJsonMovieAll(SeparateS1Product.getmJsonSeriesData());
            }
        }
    }


    @Override
    public void networkError() {
        LogsOut.v(TAG,"网络失败");
        // Clears all three guards so that a later initData or startRec can send new requests.
        httpPostRecGet = null;
        httpPostSeriesGet = null;
        httpPostBmsSeriesGet = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG,"onActivityCreated() 下载电视剧数据" );
    }

    /**
     * 生命周期函数：当创建Fragment的布局时候执行。
     * 主要是对Fragment的视图进行初始化。
     * 执行完这个函数后会执行onActivityCreated()函数(基类的方法)
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_series, container, false);
        return binding.getRoot();
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.v(TAG,"onCreate()");
        // EventBus注册
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus解注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG,"onStart");

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 1)
    public void oneParamFun(String type) {
        // Runs on the main thread because it touches the binding. Only the string "premiumSerials"
        // has an effect.
        LogsOut.v(TAG,"使用Subscribe更新剧集推荐分组列表: -------" + type);
        if (StringUtils.equals("premiumSerials", type)) {
            // Passes false so the shared catalogue is rebound without starting the fetch service.
            iSeriesGetSuccess(false);
        }
    }

    public void startRec(int pageIndex) {
        // Fetches only when nothing is cached, no request is pending, and a non-empty token
        // exists. Otherwise the call does nothing.
        if (SeparateS1Product.getmJsonSeriesRecData() == null && httpPostRecGet == null &&
                !StringUtils.isEmpty(SeparateS1Product.getToken())) {
            LogsOut.v(TAG,"开始获取推荐" + pageIndex + ";");
            // The 2 selects series recommendations for HttpPostRecGet.
            httpPostRecGet = new HttpPostRecGet(getContext(), new RecGetHandler(this), 2);// 剧集推荐
            httpPostRecGet.toVodGetForPost(pageIndex);
        }
    }


    /**
     * Public entry for loading data, since onActivityCreated does not load anything. It does
     * nothing until onCreateView has created the binding.
     */
    public void initData() {
        LogsOut.v(TAG, "initData");
        if (binding == null){
            return;
        }

        if (getResources().getBoolean(R.bool.isUseSystemRec)) {

            // A source is loaded only when the binding has nothing bound yet, so calling this
            // again does not refetch.
            if (binding.getReclist() == null) {
                if (SeparateS1Product.getmJsonSeriesRecData() != null) {
                    binding.setReclist(SeparateS1Product.getmJsonSeriesRecData().getRecList());
                } else {
                    startRec(0);
                }
            }
        } else {
            if (binding.getMJsonMovieAll() == null){
                if (SeparateS1Product.getmJsonSeriesData() != null) {
                    binding.setMJsonMovieAll(SeparateS1Product.getmJsonSeriesData());
                } else {
                    // Prefers the BMS source when the update info has a non-empty BMS series URL,
                    // and otherwise requests the plain series source.
                    if (HttpPostUpdateCheck.getUpdateInfo() != null &&  !StringUtils.isEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_series_bms())) {
                        startBmsSeriesGet(0);
                    } else {
                        startSeriesGet(0);
                    }
                }
            }
        }
    }

    @Override
    public void iSeriesBmsGetFail(int indexUrl) {
        LogsOut.v(TAG, "iSeriesBmsGetFail:" + indexUrl);
        httpPostBmsSeriesGet = null;
        // Tries BMS URL indexes 0, 1 and 2 in turn. A failure at index 2 falls back to the plain
        // series request at index 0.
        if (indexUrl < 2) {
            startBmsSeriesGet(indexUrl + 1);
        } else {
            startSeriesGet(0);
        }
    }

    @Override
    public void iSeriesBmsGetShowProgress(int err, String msg) {
        LogsOut.v(TAG, "iSeriesBmsGetShowProgress:" + err);
    }

    @Override
    public void iSeriesBmsGetSuccess(boolean fromCache) {
        LogsOut.v(TAG, "iSeriesBmsGetSuccess:" + fromCache);
        httpPostBmsSeriesGet = null;
        // A BMS success does not update the binding itself. The plain series request that follows
        // is what calls iSeriesGetSuccess and binds the catalogue.
        startSeriesGet(0);
    }
}
