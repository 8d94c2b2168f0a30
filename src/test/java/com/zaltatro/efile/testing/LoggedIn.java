package com.zaltatro.efile.testing;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.MySharedPreferences;

import java.util.function.BooleanSupplier;

import standin.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test-only: starts the stand-in back end and seeds what a successful login leaves behind: the
 * account preferences BaseActivity.checkNoCode() reads (saved as the login saves them), the token,
 * and an AccountSuccessInfo whose URL lists point at the stand-in. Main code never does this.
 */
public final class LoggedIn {
    public static final String BASE = "http://127.0.0.1:" + BackendServer.DEFAULT_PORT;
    public static final String TOKEN = "test-token";

    private LoggedIn() {
    }

    public static void seed(Context context) throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT);
        MySharedPreferences.saveStringSec(context, "register_eidt1", "SN0001");
        MySharedPreferences.saveStringSec(context, "email_name1", "user@example.com");
        MySharedPreferences.saveLongValue(context, "regTimeLong", 1700000000L);
        SeparateS1Product.setToken(TOKEN);
        String urls = "[\"" + BASE + "\"]";
        SeparateS1Product.setLoginSuccessInfo(new Gson().fromJson("{\"token\":\"" + TOKEN + "\",\"sn\":\"SN0001\",\"url_account\":" + urls
                + ",\"url_live\":" + urls + ",\"url_vod\":" + urls + ",\"url_picture\":" + urls + "}", AccountSuccessInfo.class));
    }

    /** Runs the main looper until done holds (requests run on their own threads), at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
