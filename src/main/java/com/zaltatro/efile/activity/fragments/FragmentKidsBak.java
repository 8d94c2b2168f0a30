/*
 * Binds the cached kids recommendation list from SeparateS1Product, or requests it with
 * HttpPostRecGet when it is missing. initData runs in onActivityCreated and startRec runs again in
 * every onStart; the httpPostRecGet field keeps these two from starting overlapping requests. The
 * static homeKidsClick mirrors FragmentKids.homeKidsClick, and when nothing is cached it hands the
 * fetch to the home activity's FragmentKids rather than to this class.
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
import com.zaltatro.efile.activity.IJKPlayerS1Activity;
import com.zaltatro.efile.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.activity.VodAndSerialsActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.RecGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostRecGet;
import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentKidsBakBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * 儿童频道
 */
public class FragmentKidsBak extends Fragment implements IRecGet {
    /**
     * This is the same tag as FragmentKids, so log lines from both classes share it.
     */
    private static final String TAG = "FragmentKids";

    private FragmentKidsBakBinding binding;

    /**
     * Non-null only while a recommendation request is pending; every callback clears it.
     */
    HttpPostRecGet httpPostRecGet = null;

    public static FragmentKidsBak newInstance() {
        return new FragmentKidsBak();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kids_bak, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LogsOut.i(TAG, "onActivityCreated");

        // Runs after onCreateView, so binding is already set when initData uses it.
        initData();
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

        // Called on each start, but the guards in startRec make it do nothing once the list is
        // cached, a request is pending or the token fails the check.
        startRec(0);//启动Fragment即刷新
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
        relativeLayout.setOnClickListener(new View.OnClickListener() {//item touch listener
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // Only a HomeS1Activity host is handled; other contexts are ignored.
                if (context != null && context instanceof HomeS1Activity) {
                    final HomeS1Activity homeS1Activity = (HomeS1Activity) context;

                    if (homeS1Activity.checkNoCode()) {//判断是否用户是否使用激活码使用app
                        return;
                    }

                    if (SeparateS1Product.getmJsonKidsRecData() != null) {
                        List<Object> objectList = SeparateS1Product.getmJsonKidsRecData().getRecList();
                        // A null list or an out-of-range position is ignored; for example,
                        // position 3 in a 3-item list does nothing.
                        if (objectList != null
                                && objectList.size() > position) {
                            Object object = objectList.get(position);
                            if (object instanceof Live) {
                                Live live = (Live) object;

                                // Locked items open the unlock dialog. Unlocked ones go through
                                // setCurrLive to IJKPlayerS1Activity for live types and to
                                // PremiumVodPlayerActivity otherwise.
                                if (live.getIsLocked()) {//付费
                                    homeS1Activity.showUnlockDialog(8, homeS1Activity, live);
                                } else {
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
                                // Categories are handed over through setCurrCategory and open
                                // VodAndSerialsActivity; other item types do nothing.
                                SeparateS1Product.setCurrCategory((Category) object);
                                Intent intent = new Intent();
                                intent.setClass(homeS1Activity, VodAndSerialsActivity.class);
                                homeS1Activity.startActivity(intent);
                            }
                        }
                    } else {
                        // The fetch is started on the home activity's FragmentKids, not on this
                        // fragment; both read the same cached list, so a later click here finds
                        // it.
                        FragmentKids fragmentKids = homeS1Activity.getFragmentKids();
                        if (fragmentKids != null)
                            fragmentKids.startRec(0);
                    }
                }
            }
        });
    }

    private void initData() {
        LogsOut.i(TAG, "initData");

        // Binds the cached list when there is one; otherwise the first request starts with code 0.
        if (SeparateS1Product.getmJsonKidsRecData() == null) {
            startRec(0);
        } else {
            binding.setReclist(SeparateS1Product.getmJsonKidsRecData().getRecList());
        }
    }

    public void startRec(int code) {
        // The request is skipped when data is cached, a request is pending or the token fails the
        // StringUtils.isTrimEmpty check.
        if (SeparateS1Product.getmJsonKidsRecData() == null
                && httpPostRecGet == null
                && !StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {
            LogsOut.v(TAG, "开始获取推荐" + code + ";");

            // The RecGetHandler wraps this fragment, so results arrive in the IRecGet callbacks
            // below.
            httpPostRecGet = new HttpPostRecGet(getContext(), new RecGetHandler(this), 3);
            httpPostRecGet.toVodGetForPost(code);
        }
    }
    @Override
    public void iRecGetSuccess(){
        LogsOut.v(TAG,"节目下载完成");
        // The guard is cleared first so that onStart or a retry can issue a new request; an empty
        // cache leaves the list unbound.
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

        // Any getType other than 1 retries once with startRec(1); a getType of 1 ends the retries.
        if (getType != 1)
            startRec(1);
    }
    @Override
    public void iRecGetShowProgress(int progress, String info) {
        LogsOut.v(TAG,"节目下载" + ":" + progress + ";" + info);
    }
    @Override
    public void networkError() {
        LogsOut.v(TAG,"网络失败");
        // Only the one guard is cleared; no new request starts until the next onStart or startRec
        // call.
        httpPostRecGet = null;
    }
}
