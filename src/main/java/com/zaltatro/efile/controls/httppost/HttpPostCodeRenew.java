package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * Renews the account with a code (info.activeCode and the account e-mail or SN).
 */
public class HttpPostCodeRenew extends HttpPostAccount {

    public HttpPostCodeRenew(Context context, Handler handler, AccountSuccessInfo info) {
        super(context, handler, info);
    }

    public void toRenewForPost(int index) {
        toPost(index, "/api/v1/account/renew");
    }
}
