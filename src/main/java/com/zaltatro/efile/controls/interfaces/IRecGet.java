/*
 * Reports progress with a message, then success with no data or failure with URL index and code.
 */
package com.zaltatro.efile.controls.interfaces;

/**
 * Recommendation download (RecGetHandler).
 */
public interface IRecGet {
    void iRecGetSuccess();
    void iRecGetFail(int indexUrl, int errorCode);
    void iRecGetShowProgress(int progress, String msg);
    void networkError();
}
