package com.zaltatro.efile.activity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.zaltatro.efile.databinding.FragmentKidsBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * Sports tab of the home screen: the sports recommendations (type 5) in the Kids tab's row
 * (fragment_kids and its binding), and the item that opens the football schedule through the
 * layout's android:onClick, HomeS1Activity.home_sport_itemclick.
 */
public class FragmentRecSports extends Fragment implements IRecGet {
    private static final String TAG = "FragmentRecSports";

    /**
     * Null until onCreateView; initData does nothing while it is null.
     */
    private FragmentKidsBinding binding;

    /**
     * Non-null while the request is in flight; the callbacks reset it.
     */
    private HttpPostRecGet httpPostRecGet = null;

    public static FragmentRecSports newInstance() {
        return new FragmentRecSports();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_rec_sports, container, false);
        binding = FragmentKidsBinding.bind(root.findViewById(R.id.home_sport_rec));
        // The row's binding gives its items FragmentKids' clicks on its first pass: that pass runs
        // now, and the items then get the clicks of the sports row.
        binding.executePendingBindings();
        RelativeLayout[] items = {binding.homeItem0, binding.homeItem1, binding.homeItem2,
                binding.homeItem3, binding.homeItem4, binding.homeItem5};
        for (int i = 0; i < items.length; i++) {
            homeSportClick(items[i], i);
        }
        return root;
    }

    /**
     * As FragmentKids.homeKidsClick, on the sports recommendations: a Live plays in its player (a
     * locked one asks for the PIN first), a live category plays its first channel, another
     * category opens its list; with no data yet the click only starts the request.
     */
    private void homeSportClick(RelativeLayout relativeLayout, int position) {
        relativeLayout.setOnClickListener(v -> {
            if (!(v.getContext() instanceof HomeS1Activity)) {
                return;
            }
            HomeS1Activity homeS1Activity = (HomeS1Activity) v.getContext();
            if (homeS1Activity.checkNoCode()) {
                return;
            }
            if (SeparateS1Product.getmJsonSportRecData() == null) {
                startRec(0);
                return;
            }
            List<Object> objectList = SeparateS1Product.getmJsonSportRecData().getRecList();
            if (objectList == null || objectList.size() <= position) {
                return;
            }
            Object object = objectList.get(position);
            if (object instanceof Category && ((Category) object).getType() == 1) {
                List<Live> liveList = SeparateS1Product.getLiveListByCategory(((Category) object).getId());
                object = liveList == null || liveList.isEmpty() ? null : liveList.get(0);
            }
            if (object instanceof Live) {
                Live live = (Live) object;
                if (live.getIsLocked()) {
                    homeS1Activity.showUnlockDialog(8, homeS1Activity, live);
                } else {
                    SeparateS1Product.setCurrLive(live);
                    homeS1Activity.startActivity(new Intent(homeS1Activity, SeparateS1Product.isLiveType(live.getType())
                            ? IJKPlayerS1Activity.class : PremiumVodPlayerActivity.class));
                }
            } else if (object instanceof Category) {
                SeparateS1Product.setCurrCategory((Category) object);
                homeS1Activity.startActivity(new Intent(homeS1Activity, VodAndSerialsActivity.class));
            }
        });
    }

    /**
     * Called when the tab is selected: shows the cached recommendations, else requests them once.
     */
    public void initData() {
        if (binding != null && binding.getReclist() == null) {
            if (SeparateS1Product.getmJsonSportRecData() != null) {
                binding.setReclist(SeparateS1Product.getmJsonSportRecData().getRecList());
            } else {
                startRec(0);
            }
        }
    }

    /**
     * As FragmentKids.startRec, for type 5.
     */
    public void startRec(int page) {
        if (SeparateS1Product.getmJsonSportRecData() == null
                && httpPostRecGet == null
                && !StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {
            LogsOut.v(TAG, "开始获取推荐" + page + ";");
            httpPostRecGet = new HttpPostRecGet(getContext(), new RecGetHandler(this), 5);
            httpPostRecGet.toVodGetForPost(page);
        }
    }

    @Override
    public void iRecGetSuccess() {
        httpPostRecGet = null;
        if (SeparateS1Product.getmJsonSportRecData() != null) {
            binding.setReclist(SeparateS1Product.getmJsonSportRecData().getRecList());
        }
    }

    @Override
    public void iRecGetFail(int getType, int getLevel) {
        httpPostRecGet = null;
        // Retried once on the second URL (index 1).
        if (getType != 1) {
            startRec(1);
        }
    }

    @Override
    public void iRecGetShowProgress(int progress, String info) {
    }

    @Override
    public void networkError() {
        httpPostRecGet = null;
    }
}
