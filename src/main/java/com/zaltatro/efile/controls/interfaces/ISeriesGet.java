/*
 * Reports progress with a message, then success with isNative or failure with URL index and error
 * code.
 */
package com.zaltatro.efile.controls.interfaces;

/**
 * Series list download (SeriesGetHandler).
 */
public interface ISeriesGet {
    void iSeriesGetSuccess(boolean isNative);
    void iSeriesGetFail(int indexUrl, int errorCode);
    void iSeriesGetShowProgress(int progress, String msg);
    void networkError();
}
