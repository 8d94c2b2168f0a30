/*
 * Shows two on/off switches, one for the live setting and one for the VOD setting, and keeps each
 * one's state as a boolean in SharedPreferences. onCreateView opens the preferences before
 * building either row, because both setup methods and their click listeners read and write through
 * that field. Each setting can be changed two ways: clicking the row toggles the switch from code,
 * and clicking the switch itself stores the state the switch has just flipped to. Live and VOD use
 * separate keys, so the two settings never affect each other.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

public class FragmentOpenP2P extends Fragment {
    private static final String TAG = "DUH";

    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        // Any other code that reads "open_live_p2p" or "open_vod_p2p" must open this same
        // preferences name to see the values written here.
        preferences = requireActivity().getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        View view=inflater.inflate(R.layout.fragment_switch_p2p,container,false);
        initView_live(view);
        initView_Vod(view);
        return view;
    }
    private void initView_live(View view) {
        TextView text_title = view.findViewById(R.id.switch_title_live);
        text_title.setText(R.string.settings_function_openp2p_live);

        View rl_open_p2p_live = view.findViewById(R.id.switch_ll_live);
        Switch sw_open_p2p_live = view.findViewById(R.id.switch_sw_live);

        // A missing key counts as true, so on first use the switch starts checked and P2P is
        // treated as on.
        sw_open_p2p_live.setChecked(preferences.getBoolean("open_live_p2p",true));
        // Clicking the row inverts the switch's current state, stores the inverted value, then
        // sets the switch to match, so the stored value and the shown state stay in step.
        rl_open_p2p_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "rl_open_p2p_live setOnClickListener()===========" + sw_open_p2p_live.isChecked());
                if (sw_open_p2p_live.isChecked()) {
                    preferences.edit().putBoolean("open_live_p2p", false).apply();
                    sw_open_p2p_live.setChecked(false);
                } else {
                    preferences.edit().putBoolean("open_live_p2p", true).apply();
                    sw_open_p2p_live.setChecked(true);
                }
            }
        });

        // A Switch toggles its own checked state before its click listener runs, so isChecked()
        // here already holds the new state and is stored as it is: unchecked stores false, checked
        // stores true.
        sw_open_p2p_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "sw_open_p2p_live setOnClickListener()===========" + sw_open_p2p_live.isChecked());
                if (!sw_open_p2p_live.isChecked()) {
                    LogsOut.v(TAG, "sw_open_p2p_live setOnClickListener()===========.notChecked()");
                    preferences.edit().putBoolean("open_live_p2p", false).apply();
                } else {
                    LogsOut.v(TAG, "sw_open_p2p_live setOnClickListener()===========.isChecked()");
                    preferences.edit().putBoolean("open_live_p2p", true).apply();
                }
            }
        });
    }
    private void initView_Vod(View view) {
        TextView text_title = view.findViewById(R.id.switch_title_vod);
        text_title.setText(R.string.settings_function_openp2p_vod);
        View rl_open_p2p_vod = view.findViewById(R.id.switch_ll_vod);
        Switch sw_open_p2p_vod = view.findViewById(R.id.switch_sw_vod);

        // Same default as the live switch: no stored value means checked.
        sw_open_p2p_vod.setChecked(preferences.getBoolean("open_vod_p2p",true));
        // Same row toggle as the live row, writing the "open_vod_p2p" key instead.
        rl_open_p2p_vod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sw_open_p2p_vod.isChecked()) {
                    preferences.edit().putBoolean("open_vod_p2p", false).apply();
                    sw_open_p2p_vod.setChecked(false);
                } else {
                    preferences.edit().putBoolean("open_vod_p2p", true).apply();
                    sw_open_p2p_vod.setChecked(true);
                }
            }
        });

        // As with the live switch, the state read here is the one after the switch's own toggle.
        sw_open_p2p_vod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "sw_open_p2p_vod setOnClickListener()===========" + sw_open_p2p_vod.isChecked());
                if (!sw_open_p2p_vod.isChecked()) {
                    LogsOut.v(TAG, "sw_open_p2p_vod setOnClickListener()===========.notChecked()");
                    preferences.edit().putBoolean("open_vod_p2p", false).apply();
                } else {
                    LogsOut.v(TAG, "sw_open_p2p_vod setOnClickListener()===========.isChecked()");
                    preferences.edit().putBoolean("open_vod_p2p", true).apply();
                }
            }
        });
    }
}
