package com.zaltatro.efile.controls.update;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.databinding.DialogUpdateBinding;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Update screen, opened when the update check offers a newer version code: shows the notes of the kept UpdateInfo.
 * "Update" marks that version as run (pref runUpdateVersion, so the check at login does not open this screen for it
 * again) and starts UpdateService; the download progress and the MD5 result come back through the bound UpdateInfo.
 * After a failed MD5 check (posted on the EventBus) "Update" can be pressed again.
 */
public class UpdateActivity extends BaseActivity {
    private DialogUpdateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_update);
        final UpdateInfo info = HttpPostUpdateCheck.getUpdateInfo();
        binding.setUpdateInfo(info);
        binding.updateButtonSkip.setOnClickListener(v -> finish());
        binding.updateButtonTrue.setOnClickListener(v -> {
            if (info != null) {
                MySharedPreferences.saveString(this, "runUpdateVersion", info.getNewota());
            }
            binding.updateButtonTrue.setEnabled(false);
            startService(new Intent(this, UpdateService.class));
        });
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateInfo(UpdateInfo info) {
        if (getString(R.string.update_errormd5).equals(info.getUpdateSizePer())) {
            binding.updateButtonTrue.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
