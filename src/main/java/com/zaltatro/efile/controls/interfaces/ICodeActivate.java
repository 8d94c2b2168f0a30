/*
 * Success carries expDay and account info, failure a URL index and error code; network errors have
 * their own call.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * Activation-code result (CodeActivateHandler).
 */
public interface ICodeActivate {
    void activeSuccess(int expDay, AccountSuccessInfo info);
    void activeFail(int indexUrl, int errorCode);
    void loginNetworkError();
}
