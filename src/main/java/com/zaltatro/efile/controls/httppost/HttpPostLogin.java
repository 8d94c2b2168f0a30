package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * Login with an activation code + SN, or e-mail + password (the set fields of the info). A 200 stores
 * the reply as the login info of SeparateS1Product. Messages go to a LoginHandler.
 */
public class HttpPostLogin extends HttpPostAccount {

    public HttpPostLogin(Context context, Handler handler, AccountSuccessInfo info) {
        super(context, handler, info);
    }

    public void toLoginForPost(int index) {
        toPost(index, "/api/v1/account/login");
    }

    @Override
    void onSuccess(Object data) {
        // The login screen reads the session from SeparateS1Product when 200 arrives.
        SeparateS1Product.setLoginSuccessInfo((AccountSuccessInfo) data);
    }
}
