package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * Login with the token of a scanned QR code (info.token_value). A 200 stores the reply, keeping the
 * token_value the login came with, as the login info of SeparateS1Product.
 */
public class HttpPostLoginQR extends HttpPostAccount {

    public HttpPostLoginQR(Context context, Handler handler, AccountSuccessInfo info) {
        super(context, handler, info);
    }

    public void toLoginForPost(int index) {
        toPost(index, "/api/v1/account/login/qr");
    }

    @Override
    void onSuccess(Object data) {
        AccountSuccessInfo info = (AccountSuccessInfo) data;
        if (info.getToken_value() == null) {
            info.setToken_value(((AccountSuccessInfo) mInfo).getToken_value());
        }
        SeparateS1Product.setLoginSuccessInfo(info);
    }
}
