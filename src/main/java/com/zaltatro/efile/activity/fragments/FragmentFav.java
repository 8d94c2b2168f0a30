package com.zaltatro.efile.activity.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.IJKPlayerS1Activity;
import com.zaltatro.efile.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.HomeMyAdapter;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentFavBinding;
import com.zaltatro.efile.utils.SortUtils;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites tab of the home screen (homePageType 1 with homeFav): every favourite, newest
 * first, in a grid; a click plays the item (locked ones after the unlock dialog), like the My page.
 */
public class FragmentFav extends Fragment implements IDialogListener {
    private FragmentFavBinding binding;

    public static FragmentFav newInstance() {
        return new FragmentFav();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fav, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        List<Live> favList = SeparateS1Product.getAllFavList();
        SortUtils.sortMovieListByTime(favList);
        binding.setFavList(favList);
    }

    public static void bindMyFavListAdapter(CustomGridView_Not_UP gridView, List<Live> showLives) {
        gridView.setNumColumns(5);
        gridView.setSelector(R.drawable.anim11);
        gridView.setMySelector(R.drawable.gridview_focusedbg);
        gridView.setMyScaleValues(1.1f, 1.1f);
        gridView.setAdapter(new HomeMyAdapter(showLives == null ? new ArrayList<>() : showLives));
        gridView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            Context context = view == null ? null : view.getContext();
            if (!(context instanceof HomeS1Activity) || ((HomeS1Activity) context).checkNoCode()) {
                return;
            }
            HomeS1Activity home = (HomeS1Activity) context;
            FragmentFav fragmentFav = home.getFragmentFav();
            Live live = (Live) parent.getItemAtPosition(position);
            if (fragmentFav == null || live == null) {
                return;
            }
            if (live.getIsLocked()) {
                home.showUnlockDialog(8, fragmentFav, live);
            } else {
                fragmentFav.play(live);
            }
        });
    }

    private void play(Live live) {
        SeparateS1Product.setCurrLive(live);
        startActivity(new Intent(getActivity(), "premiumLive".equals(live.getType()) ? IJKPlayerS1Activity.class : PremiumVodPlayerActivity.class));
    }

    @Override
    public void iUnlockSuccess(int type, Object userData) {
        if (type == 8) {
            play((Live) userData);
        }
    }

    @Override
    public void iSelectDialog(int type, Object item, Object userData) {
    }

    @Override
    public void iClickDateTimeOk(Object data, long time) {
    }

    @Override
    public void iStartNetSet() {
    }

    @Override
    public void iFinishTimerTile(Object data) {
    }
}
