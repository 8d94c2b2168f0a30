/*
 * Success carries no data; failure gives a URL index and error code; network errors separate.
 */
package com.zaltatro.efile.controls.interfaces;

/**
 * Token exchange result (TokenExchangeHandler).
 */
public interface ITokenExchange {
    void iTokenExchangeSuccess();
    void iTokenExchangeFail(int indexUrl, int errorCode);
    void networkError();
}
