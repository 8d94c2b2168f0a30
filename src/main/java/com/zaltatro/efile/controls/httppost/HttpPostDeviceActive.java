package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * One-day trial activation of this device (info.des, detail, id, subID). A 200 also stores the reply
 * as the login info of SeparateS1Product, where the welcome dialog reads it.
 */
public class HttpPostDeviceActive extends HttpPostAccount {

    public HttpPostDeviceActive(Context context, Handler handler, AccountSuccessInfo info) {
        super(context, handler, info);
    }

    public void toActivateForPost(int index) {
        toPost(index, "/api/v1/account/device/active");
    }

    @Override
    void onSuccess(Object data) {
        // The login screen reads the session from SeparateS1Product when 200 arrives.
        SeparateS1Product.setLoginSuccessInfo((AccountSuccessInfo) data);
    }
}
