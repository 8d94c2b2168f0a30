package com.zaltatro.efile.activity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.update.UpdateCheckService;
import com.zaltatro.efile.databinding.FragmentVersionBinding;

/**
 * The version page of ProfileMoreSettingActivity: the installed version, and a button that runs the
 * update check as asked for by the user (UpdateCheckService opens the update screen when a newer
 * version is offered).
 */
public class FragmentVersion extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentVersionBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_version, container, false);
        binding.versionText.setText(AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")");
        binding.btnCheckVersion.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), UpdateCheckService.class);
            intent.putExtra("key_checkbyuser", true);
            requireActivity().startService(intent);
        });
        return binding.getRoot();
    }
}
