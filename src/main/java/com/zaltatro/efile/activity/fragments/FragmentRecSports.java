package com.zaltatro.efile.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;

/**
 * Sports tab of the home screen: its item opens the football schedule through the layout's
 * android:onClick, HomeS1Activity.home_sport_itemclick.
 */
public class FragmentRecSports extends Fragment {

    public static FragmentRecSports newInstance() {
        return new FragmentRecSports();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rec_sports, container, false);
    }
}
