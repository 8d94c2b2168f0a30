package com.zaltatro.efile.controls.interfaces;

/**
 * Free live list download (LiveFreeGetHandler). The fail callback gets the zip password back for a
 * retry.
 */
public interface ILiveFreeGet {
    void iLiveFreeGetSuccess(boolean isNative);
    void iLiveFreeGetFail(int indexUrl, String zipPwd);
    void iLiveFreeGetShowProgress(int progress, String msg);
    void networkError();
}
