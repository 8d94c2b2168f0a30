package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

/**
 * Activation with a code (info.activeCode, info.sn). Exceptions are told apart for the error dialog:
 * 1111 timeout, 1112 SSL, 1113 other I/O, 1110 anything else.
 */
public class HttpPostCodeActive extends HttpPostAccount {

    public HttpPostCodeActive(Context context, Handler handler, AccountSuccessInfo info) {
        super(context, handler, info);
    }

    public void toActivateForPost(int index) {
        toPost(index, "/api/v1/account/active");
    }

    @Override
    int exceptionCode(Exception e) {
        if (e instanceof SocketTimeoutException) {
            return 1111;
        } else if (e instanceof SSLException) {
            return 1112;
        } else if (e instanceof IOException) {
            return 1113;
        }
        return 1110;
    }
}
