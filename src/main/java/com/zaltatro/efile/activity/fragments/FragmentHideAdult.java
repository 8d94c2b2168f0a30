/*
 * Shows one switch row for the "hideadult" preference, set from saved preferences with the
 * isShowAdultDef boolean resource as the default. A tap on the row flips the value and writes it
 * to three places: the preferences, the switch and SeparateS1Product.setIsShowAdult, so all three
 * stay in step.
 */
package com.zaltatro.efile.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.utils.MySharedPreferences;

/**
 * 屏蔽成人节目
 */
public class FragmentHideAdult extends Fragment {
    private static final String TAG = "FragmentHideAdult";
    private void initView(View view) {
        TextView info = view.findViewById(R.id.switch_title);
        info.setText(R.string.settings_function_hideadult);

        RelativeLayout switch_ll = view.findViewById(R.id.switch_ll);
        Switch switch_sw = view.findViewById(R.id.switch_sw);
        switch_sw.setChecked(MySharedPreferences.getBooleanValue(getContext(),
                "hideadult",
                getResources().getBoolean(R.bool.isShowAdultDef)));
        // The switch itself takes no clicks, so taps fall through to the row listener; otherwise
        // the switch could toggle visually without the preference being saved.
        switch_sw.setClickable(false);

        switch_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inverts the current state: a checked switch stores false everywhere, an
                // unchecked one stores true.
                if (switch_sw.isChecked()) {
                    MySharedPreferences.saveBooleanValue(getActivity(), "hideadult", false);
                    switch_sw.setChecked(false);
                    SeparateS1Product.setIsShowAdult(false);
                } else {
                    MySharedPreferences.saveBooleanValue(getActivity(), "hideadult", true);
                    switch_sw.setChecked(true);
                    SeparateS1Product.setIsShowAdult(true);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain switch_title, switch_ll and switch_sw, which initView looks up
        // by id.
        View root = inflater.inflate(R.layout.fragment_switch, container, false);

        initView(root);

        return root;
    }
}
