/*
 * Success gives expDay and account info; failure gives a URL index and error code; network error
 * separate.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * E-mail binding result (EmailBindHandler).
 */
public interface IEmailBind {
    void emailBindSuccess(int expDay, AccountSuccessInfo info);
    void emailBindFail(int indexUrl, int errorCode);
    void networkError();
}
