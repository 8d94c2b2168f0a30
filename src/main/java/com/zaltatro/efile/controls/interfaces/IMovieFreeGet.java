package com.zaltatro.efile.controls.interfaces;

/**
 * Free movie list download (MovieFreeGetHandler). The fail callback gets the zip password back for
 * a retry.
 */
public interface IMovieFreeGet {
    void iMovieFreeGetSuccess(boolean isNative);
    void iMovieFreeGetFail(int indexUrl, String zipPwd);
    void iMovieFreeGetShowProgress(int progress, String msg);
    void networkError();
}
