package com.zaltatro.efile.controls.interfaces;

/**
 * Xtream movie list download (MovieXtreamGetHandler). The fail callback gets the zip password back
 * for a retry.
 */
public interface IMovieXtreamGet {
    void iMovieXtreamGetSuccess(boolean isNative);
    void iMovieXtreamGetFail(int indexUrl, String zipPwd);
    void iMovieXtreamGetShowProgress(int progress, String msg);
    void networkError();
}
