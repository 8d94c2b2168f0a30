package com.zaltatro.efile.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentFavBinding;
import com.zaltatro.efile.utils.SortUtils;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

/**
 * The favourites tab of the home screen (homePageType 1 with homeFav): the favourites newest first,
 * in the same grid as the My page's (a click plays, locked items after the unlock dialog, the
 * "more" tile opens the full list). That tab set always holds the My page the grid's clicks use.
 */
public class FragmentFav extends Fragment {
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
        FragmentMy2.bindMyFavListAdapter(gridView, showLives);
    }
}
