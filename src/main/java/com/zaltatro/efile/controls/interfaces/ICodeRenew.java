/*
 * Success gives expDay and account info, failure a URL index and error code, plus a network-error
 * call.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * Renewal result (CodeRenewHandler).
 */
public interface ICodeRenew {
    void renewSuccess(int expDay, AccountSuccessInfo info);
    void renewFail(int indexUrl, int errorCode);
    void networkError();
}
