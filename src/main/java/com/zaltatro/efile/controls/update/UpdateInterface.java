package com.zaltatro.efile.controls.update;

import android.os.Bundle;

/**
 * Callbacks of the update check (UpdateHandler) and of the APK download (HttpPostUpdate).
 */
public interface UpdateInterface {
    void startUpdateActivity(Bundle bundle);
    void showUpdateToast(String msg);
    void downloadFail(int count);
    void downloadSuccess();
    void checkFail(int index, boolean byUser);
    void checkSuccess(UpdateInfo info, boolean byUser);
}
