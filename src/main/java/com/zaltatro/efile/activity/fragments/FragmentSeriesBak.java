/*
 * Shows series recommendations from SeparateS1Product, fetching them when they are missing.
 * onActivityCreated and onStart both call into startRec, and its guards turn repeated calls into
 * no-ops. The one request field is non-null only while a fetch is pending, and the callbacks clear
 * it. The static click binder opens the player for a Live item or the category screen for a
 * Category item. When no recommendations exist yet, it asks the activity's FragmentSeries, not
 * this class, to fetch them.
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
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.activity.VodAndSerialsActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.RecGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostRecGet;
import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentSeriesBakBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * 描述：s1专用的剧集页面
 */
public class FragmentSeriesBak extends Fragment implements IRecGet {

    private final static String TAG = "FragmentSeries";
    private FragmentSeriesBakBinding binding;//view绑定器
    /**
     * Non-null only while the recommendation request is pending. The success, failure and
     * network-error callbacks set it back to null.
     */
    HttpPostRecGet httpPostRecGet = null;

    /**
     * 设置增加点击事件
     * s1 剧集
     *
     * @param v
     */
    public static void homeSeriesClick(RelativeLayout v, int position) {
        LogsOut.v(TAG,"点击事件赋值：" + position);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                if (context != null) {
                    if (context instanceof HomeS1Activity) {
                        HomeS1Activity activity = (HomeS1Activity) context;
                        // When checkNoCode returns true, the click is dropped.
                        if (activity.checkNoCode()) {
                            return;
                        }
                        if (SeparateS1Product.getmJsonSeriesRecData() != null) {
                            List<Object> list = SeparateS1Product.getmJsonSeriesRecData().getRecList();
                            if (list != null) {
                                // Positions outside the list are ignored.
                                if (list.size() >  position) {
                                    Object item = list.get(position);
                                    if (item instanceof Live) {
                                        Live live = (Live) item;
                                        // A locked Live opens the unlock dialog with mode 8 and
                                        // stops before the player is started.
                                        if (live.getIsLocked()) {//未解锁
                                            activity.showUnlockDialog(8, activity, live);
                                            return;
                                        }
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
                            // The missing data is requested through the activity's FragmentSeries
                            // instance, whose startRec applies its own guards.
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
    public static FragmentSeriesBak newInstance() {
        return new FragmentSeriesBak();
    }



    @Override
    public void iRecGetFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG,"节目下载失败indexUrl=" + indexUrl + ";errorcode=" + errorCode);
        httpPostRecGet = null;
        // Retries once with index 1 after a failure at index 0. A failure at index 1 ends the
        // attempts.
        if (indexUrl != 1) {
            startRec(1);
        }
    }

    @Override
    public void iRecGetShowProgress(int err, String msg) {
        LogsOut.v(TAG,"节目下载:" + err + ";" + msg);
    }

    @Override
    public void iRecGetSuccess() {
        LogsOut.v(TAG,"节目下载完成");
        httpPostRecGet = null;
        if (SeparateS1Product.getmJsonSeriesRecData() != null) {
            // Writes to the binding without a null check, so this callback expects onCreateView to
            // have run already.
            binding.setReclist(SeparateS1Product.getmJsonSeriesRecData().getRecList());
        }
    }


    @Override
    public void networkError() {
        LogsOut.v(TAG,"网络失败");
        httpPostRecGet = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG,"onActivityCreated() 下载电视剧数据" );
        // Loads here because onCreateView has already set binding, which the else branch of
        // initData writes to.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_series_bak, container, false);
        return binding.getRoot();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG,"onStart");
        // Runs on every start. It does nothing once data is cached or a request is pending, so
        // returning to the page refetches only after a failure.
        startRec(0);
    }

    public void startRec(int pageIndex) {
        // Needs no cached data, no pending request and a non-empty token. Otherwise nothing is
        // sent.
        if (SeparateS1Product.getmJsonSeriesRecData() == null && httpPostRecGet == null &&
                !StringUtils.isEmpty(SeparateS1Product.getToken())) {
            LogsOut.v(TAG,"开始获取推荐" + pageIndex + ";");
            // The 2 selects series recommendations for HttpPostRecGet.
            httpPostRecGet = new HttpPostRecGet(getContext(), new RecGetHandler(this), 2);// 剧集推荐
            httpPostRecGet.toVodGetForPost(pageIndex);
        }
    }


    private void initData() {
        LogsOut.v(TAG, "initData");
        // With nothing cached this starts the fetch, and iRecGetSuccess binds the list later.
        // Cached data is bound at once.
        if (SeparateS1Product.getmJsonSeriesRecData() == null) {
            startRec(0);
        } else {
            binding.setReclist(SeparateS1Product.getmJsonSeriesRecData().getRecList());
        }
    }

}
