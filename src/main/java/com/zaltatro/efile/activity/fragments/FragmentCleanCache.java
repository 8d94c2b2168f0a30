/*
 * Offers a button that, after confirmation in a SelfDialog, wipes the app's stored data and
 * restarts at the login screen. All preferences are cleared except the child-lock switch and the
 * program_lock password, which are read first and written back. DataCleanManager then clears
 * application data. LoginTVV5Activity is started with isStartByUser set, and the current activity
 * finishes.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.LoginTVV5Activity;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DataCleanManager;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.SelfDialog;

public class FragmentCleanCache extends Fragment {

    private static final String TAG = "DUH";
    private SelfDialog selfDialog;
    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        preferences = requireActivity().getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        View view = inflater.inflate(R.layout.fragment_clean_cache, container, false);
        TextView clearCacheButton=view.findViewById(R.id.cl_btn);
        clearCacheButton.setOnClickListener(clickedView -> {
            showCleanDataDialog();
        });
        return view;
    }
    public void showCleanDataDialog() {

        // Any earlier dialog is dismissed and replaced, so repeated taps leave only one dialog.
        if (selfDialog != null) {
            selfDialog.dismiss();
        }
        selfDialog = null;
        // A fragment detached from its activity has no context to build the dialog with.
        if (getActivity() == null) {
            return;
        }
        selfDialog = new SelfDialog(getActivity());
        selfDialog.setIcon(R.drawable.error);
        selfDialog.setTitle(getString(R.string.dialog_warn));
        selfDialog.setMessage(getString(R.string.dialog_clear));
        selfDialog.setYesOnclickListener(getString(R.string.dialog_ok_str), () -> {
            SharedPreferences sp = requireActivity().getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
            if (sp != null) {

                // Read before the clear so they survive it; when absent, the defaults, true and
                // Contant.getDefPwd(), are what get written back.
                boolean isOpenChildLock=sp.getBoolean("isOpenChildLock",true);
                String parentLockPwd=sp.getString("program_lock", Contant.getDefPwd());

                // Each apply updates the in-memory preferences at once, in call order, so the two
                // puts below land after the clear.
                sp.edit().clear().apply();//清除SharedPreferences

                //儿童锁开关状态存储
                sp.edit().putBoolean("isOpenChildLock", isOpenChildLock).apply();
                sp.edit().putString("program_lock", parentLockPwd).apply();
            }
            DataCleanManager.cleanApplicationData(getActivity(), null);

            if (selfDialog != null) {
                selfDialog.dismiss();
            }
            // Restarts at the login screen with isStartByUser true, then finishes this activity so
            // Back does not return to it.
            Intent intent = new Intent();
            intent.setClass(getContext(), LoginTVV5Activity.class);
            intent.putExtra("isStartByUser",true);
            startActivity(intent);
            requireActivity().finish();
        });
        selfDialog.setNoOnclickListener(getString(R.string.dialog_cancel_str), () -> {
            selfDialog.dismiss();
        });
        // Shown only while the hosting activity exists and is not finishing.
        if (selfDialog != null && !selfDialog.isShowing()) {
            if (selfDialog != null && !selfDialog.isShowing()) {
                if (!(getActivity() == null) && !getActivity().isFinishing()) {
                    LogsOut.v(TAG, "dialog.isShowing");
                    selfDialog.show();
                }
            }
        }
    }
}
