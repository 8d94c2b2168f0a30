/*
 * Success carries expDay and account info, failure a URL index and error code; network errors have
 * a separate call.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * E-mail registration result (EmailActivateHandler).
 */
public interface IEmailActivate {
    void emailActiveSuccess(int expDay, AccountSuccessInfo info);
    void emailActiveFail(int indexUrl, int errorCode);
    void networkError();
}
