/*
 * A settings screen with one switch that turns auto-start for this app on or off. The switch
 * starts from the stored autostart flag, and tapping the surrounding row flips it. Each change
 * saves the flag and broadcasts a custom action to a fixed external receiver component. The
 * broadcast carries this app's package name when the switch is on and an empty name when it is
 * off.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

public class FragmentAutoPlaySetting extends Fragment {

    private static final String TAG = "DUH";
    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Preferences are private to the app; autostart defaults to false when absent.
        preferences = requireActivity().getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        View view = inflater.inflate(R.layout.fragment_auto_play_setting, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        RelativeLayout ll_autoplay=view.findViewById(R.id.ll_autoplay);
        final Switch sw_autoplay=view.findViewById(R.id.sw_autoplay);

        // The stored value is set before the listener is attached, so loading it sends no
        // broadcast.
        sw_autoplay.setChecked(preferences.getBoolean("autostart", false));

        // The row forwards taps to the switch; its setChecked fires the change listener below, so
        // both paths save and broadcast.
        ll_autoplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sw_autoplay.isChecked()) {
                    sw_autoplay.setChecked(false);
                } else {
                    sw_autoplay.setChecked(true);
                }
            }
        });
        sw_autoplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                LogsOut.v(TAG, "onCheckedChanged()" + "===========" + sw_autoplay.isChecked());

                LogsOut.v(TAG, "onClick()" + "===========");
                Intent intent = new Intent("android.intent.action.BOOT_COMPLETED_STARTAPP");
                // An explicit component means only that one receiver gets the intent.
                intent.setComponent(new ComponentName("com.daqi.ott", "com.daqi.ott.killbox.BootReceiver"));
                if (isChecked) {
                    //当前APP设置自启动

                    intent.putExtra("pkgname", requireContext().getPackageName());
                    getPreferences().edit().putBoolean("autostart", true).apply();

                } else {

                    //关闭自启动
                    intent.putExtra("pkgname", "");
                    getPreferences().edit().putBoolean("autostart", false).apply();
                }
                // Sent with no required permission on every change, whether from the switch or
                // from the row.
                requireContext().sendBroadcast(intent, null);
            }
        });

    }

    private SharedPreferences getPreferences() {
        return preferences;
    }

}
