/*
 * Callbacks for three outcomes: success carries expDay and account info, failure a URL index and
 * error code, else a network error.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * One-day device activation result (DeviceActivateHandler).
 */
public interface IDeviceActivate {
    void iDeviceActiveSuccess(int expDay, AccountSuccessInfo info);
    void iDeviceActiveFail(int indexUrl, int errorCode);
    void networkError();
}
