/*
 * Reports progress with a message while downloading, then success with isNative or failure with
 * URL index and code.
 */
package com.zaltatro.efile.controls.interfaces;

/**
 * Movie list download (MovieGetHandler).
 */
public interface IMovieGet {
    void iMovieGetSuccess(boolean isNative);
    void iMovieGetFail(int indexUrl, int errorCode);
    void iMovieGetShowProgress(int progress, String msg);
    void networkError();
}
