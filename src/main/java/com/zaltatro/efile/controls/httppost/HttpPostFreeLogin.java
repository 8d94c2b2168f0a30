package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * Login of the free player screens, identified by the device headers alone. A 200 stores the reply
 * as the login info of SeparateS1Product. Messages go to a LoginHandler.
 */
public class HttpPostFreeLogin extends HttpPostAccount {

    public HttpPostFreeLogin(Context context, Handler handler) {
        super(context, handler, null);
    }

    public void toLoginForPost(int index) {
        toPost(index, "/api/v1/account/login/free");
    }

    @Override
    void onSuccess(Object data) {
        // The login screen reads the session from SeparateS1Product when 200 arrives.
        SeparateS1Product.setLoginSuccessInfo((AccountSuccessInfo) data);
    }
}
