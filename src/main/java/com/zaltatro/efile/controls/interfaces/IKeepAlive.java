/*
 * Success passes an AliveInfo rather than account info; failure gives a URL index and error code.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AliveInfo;

/**
 * Keepalive result (KeepAliveHandler).
 */
public interface IKeepAlive {
    void keepAliveSuccess(AliveInfo info);
    void keepAliveFail(int indexUrl, int errorCode);
    void networkError();
}
