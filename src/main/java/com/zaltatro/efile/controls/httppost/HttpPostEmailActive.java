/*
 * Registers an e-mail account by posting the info to the register path through HttpPostAccount,
 * which owns the worker thread and the reply messages.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * Registers an e-mail account (info.email, vercode, password, referrer).
 */
public class HttpPostEmailActive extends HttpPostAccount {

    public HttpPostEmailActive(Context context, Handler handler, AccountSuccessInfo info) {
        super(context, handler, info);
    }

    public void toActivateForPost(int index) {
        toPost(index, "/api/v1/account/email/register");
    }
}
