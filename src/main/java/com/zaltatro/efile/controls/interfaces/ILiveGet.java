/*
 * Besides success, with isNative, or failure, the download reports progress as a number with a
 * message.
 */
package com.zaltatro.efile.controls.interfaces;

/**
 * Live list download (LiveGetHandler).
 */
public interface ILiveGet {
    void liveGetSuccess(boolean isNative);
    void liveGetFail(int indexUrl, int errorCode);
    void liveGetShowProgress(int progress, String msg);
    void networkError();
}
