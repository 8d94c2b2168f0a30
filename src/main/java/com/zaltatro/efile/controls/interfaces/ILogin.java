/*
 * Unlike the other account callbacks, the failure call also receives the account info, besides URL
 * index and error code.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * Login result (LoginHandler).
 */
public interface ILogin {
    void loginSuccess(int expDay, AccountSuccessInfo info);
    void loginFail(int indexUrl, int errorCode, AccountSuccessInfo info);
    void loginNetworkError();
}
