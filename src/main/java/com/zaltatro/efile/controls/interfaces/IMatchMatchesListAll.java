/*
 * Failure carries isRetry and retryTimeout instead of a URL index and error code.
 */
package com.zaltatro.efile.controls.interfaces;

/**
 * Match list download (MatchMatchesListAllHandler).
 */
public interface IMatchMatchesListAll {
    void iMatchMatchesListAllSuccess();
    void iMatchMatchesListAllFail(int isRetry, int retryTimeout);
    void iNetworkError();
}
