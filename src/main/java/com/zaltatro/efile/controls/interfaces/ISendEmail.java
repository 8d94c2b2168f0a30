/*
 * Success passes the SendMailInfo reply; failure gives a URL index and error code; network errors
 * separate.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.SendMailInfo;

/**
 * Contact-us mail result (SendEmailHandler).
 */
public interface ISendEmail {
    void sendEmailSuccess(SendMailInfo info);
    void sendEmailFail(int indexUrl, int errorCode);
    void networkError();
}
