package com.zaltatro.efile.controls.interfaces;

/**
 * E-mail verification code request result (EmailCodeHandler). time: seconds to wait before asking
 * again.
 */
public interface IEmailCode {
    void emailCodeSuccess();
    void emailCodeFail(int indexUrl, int errorCode, int time);
    void networkError();
}
