package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * Binds an e-mail address to the current account (info.email, password, vercode, sn).
 */
public class HttpPostEmailBind extends HttpPostAccount {

    public HttpPostEmailBind(Context context, Handler handler, AccountSuccessInfo info) {
        super(context, handler, info);
    }

    public void toActivateForPost(int index) {
        toPost(index, "/api/v1/account/email/bind");
    }
}
