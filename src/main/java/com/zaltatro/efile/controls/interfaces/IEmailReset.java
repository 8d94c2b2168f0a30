/*
 * Success carries only the account info, with no expDay; failure carries a URL index and error
 * code.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * E-mail password reset result (EmailResetHandler).
 */
public interface IEmailReset {
    void emailResetSuccess(AccountSuccessInfo info);
    void emailResetFail(int indexUrl, int errorCode);
    void networkError();
}
