/*
 * Sends the stored session token as a JSON body to the exchange endpoint and, when the base class
 * calls onSuccess, stores the reply's token in its place. toConnectForPost hands the path and URL
 * index to the inherited toPost, which uses addBodyOkhttp for the body.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Exchanges the session token for a new one; a 200 makes the reply's token the session token.
 */
public class HttpPostTokenExchange extends HttpPostAccount {

    public HttpPostTokenExchange(Context context, Handler handler) {
        super(context, handler, null);
    }

    public void toConnectForPost(int index) {
        toPost(index, "/api/v1/account/token/exchange");
    }

    @Override
    RequestBody addBodyOkhttp() {
        JSONObject json = new JSONObject();
        try {
            // With org.json, a null token leaves the key out, so the body is sent as {}.
            json.put("token", SeparateS1Product.getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }

    @Override
    void onSuccess(Object data) {
        String token = ((AccountSuccessInfo) data).getToken();
        // A reply without a token keeps the current one, so the next exchange sends the old token
        // again.
        if (token != null) {
            SeparateS1Product.setToken(token);
        }
    }
}
