package com.zaltatro.efile.controls.interfaces;

/**
 * Movie list download from the bms source (MovieBmsGetHandler).
 */
public interface IMovieBmsGet {
    void iMovieBmsGetSuccess(boolean isNative);
    void iMovieBmsGetFail(int indexUrl);
    void iMovieBmsGetShowProgress(int progress, String msg);
    void networkError();
}
