package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * Asks the server to mail a verification code (info.email, action "register", "reset" or "bind",
 * version). A refusal may carry "time", the seconds to wait before asking again.
 */
public class HttpPostEmailCode extends HttpPostAccount {

    public HttpPostEmailCode(Context context, Handler handler, AccountSuccessInfo info) {
        super(context, handler, info);
    }

    public void toActivateForPost(int index) {
        toPost(index, "/api/v1/account/email/code");
    }
}
