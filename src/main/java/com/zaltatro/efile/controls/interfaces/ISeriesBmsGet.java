package com.zaltatro.efile.controls.interfaces;

/**
 * Series list download from the bms source (SeriesBmsGetHandler).
 */
public interface ISeriesBmsGet {
    void iSeriesBmsGetSuccess(boolean isNative);
    void iSeriesBmsGetFail(int indexUrl);
    void iSeriesBmsGetShowProgress(int progress, String msg);
    void networkError();
}
