package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.zaltatro.efile.data.account.SendMailInfo;

/**
 * Sends a contact request (SendMailInfo: email, param, type, version). A 200 hands the sent info to
 * the SendEmailHandler.
 */
public class HttpPostContactUs extends HttpPostAccount {

    public HttpPostContactUs(Context context, Handler handler, SendMailInfo info) {
        super(context, handler, info);
    }

    public void toContactUsForPost(int index) {
        toPost(index, "/api/v1/common/contact");
    }

    @Override
    Object parse(String json) {
        return mInfo;
    }
}
