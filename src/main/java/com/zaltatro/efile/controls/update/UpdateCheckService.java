package com.zaltatro.efile.controls.update;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;

/**
 * Update check in the background (extra "key_checkbyuser" = asked for by the user): walks the URLs
 * of R.string.app_update until one answers, keeps the UpdateInfo and opens UpdateActivity when it
 * offers a newer version code that has not been run yet (the user asking skips that last test).
 * A check the user asked for that finds nothing newer, or fails on every URL, says so in a toast.
 */
public class UpdateCheckService extends Service implements UpdateInterface {
    private static final String TAG = "UpdateCheckService";
    private HttpPostUpdateCheck httpPostUpdateCheck;
    private boolean byUser;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        byUser = intent != null && intent.getBooleanExtra("key_checkbyuser", false);
        startCheck(0);
        return START_NOT_STICKY;
    }

    private void startCheck(int index) {
        if (httpPostUpdateCheck != null) {
            httpPostUpdateCheck.clear();
        }
        httpPostUpdateCheck = new HttpPostUpdateCheck(this, new UpdateHandler(this), byUser);
        httpPostUpdateCheck.toUpdateCheckForPost(index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (httpPostUpdateCheck != null) {
            httpPostUpdateCheck.clear();
        }
    }

    @Override
    public void checkSuccess(UpdateInfo info, boolean byUser) {
        LogsOut.v(TAG, "升级检测成功:" + info);
        HttpPostUpdateCheck.setUpdateInfo(info);
        String newota = info.getNewota();
        if (!StringUtils.isTrimEmpty(newota) && Integer.parseInt(newota) > AppUtils.getAppVersionCode()
                && (byUser || !StringUtils.equals(newota, MySharedPreferences.getString(this, "runUpdateVersion", "")))) {
            Intent intent = new Intent(this, UpdateActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (byUser) {
            showUpdateToast(getString(R.string.update_newest));
        }
        stopSelf();
    }

    @Override
    public void checkFail(int index, boolean byUser) {
        LogsOut.v(TAG, "升级检测失败:" + index);
        if (index + 1 < getString(R.string.app_update).split(";").length) {
            startCheck(index + 1);
        } else {
            if (byUser) {
                showUpdateToast(getString(R.string.update_checkfail));
            }
            stopSelf();
        }
    }

    @Override
    public void startUpdateActivity(Bundle bundle) {
    }

    @Override
    public void showUpdateToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void downloadFail(int count) {
    }

    @Override
    public void downloadSuccess() {
    }
}
