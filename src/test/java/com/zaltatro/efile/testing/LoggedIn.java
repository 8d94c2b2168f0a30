package com.zaltatro.efile.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.MySharedPreferences;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
        SeparateS1Product.clear(true, false); // a fresh login: no catalogue left from an earlier test
        account(context);
    }

    /** The account part of seed; keeps the catalogue and current items a test has set up. */
    private static void account(Context context) throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT);
        MySharedPreferences.saveStringSec(context, "register_eidt1", "SN0001");
        MySharedPreferences.saveStringSec(context, "email_name1", "user@example.com");
        MySharedPreferences.saveLongValue(context, "regTimeLong", 1700000000L);
        SeparateS1Product.setToken(TOKEN);
        String urls = "[\"" + BASE + "\"]";
        SeparateS1Product.setLoginSuccessInfo(new Gson().fromJson("{\"token\":\"" + TOKEN + "\",\"sn\":\"SN0001\",\"url_account\":" + urls
                + ",\"url_live\":" + urls + ",\"url_vod\":" + urls + ",\"url_picture\":" + urls + "}", AccountSuccessInfo.class));
    }

    /** The account of seed (what the test set up beside it stays), then starts the screen under test (created, started, resumed). */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        account(context);
        return Robolectric.buildActivity(screen, new Intent(context, screen)).setup();
    }

    /** seed, then the live list from the stand-in (what the login screen downloads next). */
    public static void seedWithLive(Context context) throws Exception {
        seed(context);
        int[] what = {-1};
        new HttpPostLiveGet(context, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 999) {
                    what[0] = msg.what;
                }
            }
        }).toLiveGetForPostV4(0);
        waitFor(() -> what[0] != -1);
        if (what[0] != 200) {
            throw new IllegalStateException("live list: " + what[0]);
        }
    }

    /** seed, then the update check on the stand-in, kept as the login keeps it (HttpPostUpdateCheck.getUpdateInfo()). */
    public static void seedWithUpdate(Context context) throws Exception {
        seed(context);
        Object[] reply = {null};
        new HttpPostUpdateCheck(context, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                reply[0] = msg.what == 200 ? msg.obj : msg.what;
            }
        }, false).toUpdateCheckForPost(0);
        waitFor(() -> reply[0] != null);
        if (!(reply[0] instanceof UpdateInfo)) {
            throw new IllegalStateException("update check: " + reply[0]);
        }
        HttpPostUpdateCheck.setUpdateInfo((UpdateInfo) reply[0]);
    }

    /** Runs the main looper until done holds (requests run on their own threads), at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
