/*
 * Drives the login activity under Robolectric against a local BackendServer through each path that
 * sends an account request: automatic login from a saved serial or QR token, activation code,
 * serial and email login, QR scan, one-day trial, email code, registration, reset and the voice
 * remote's MAC broadcast. Each test opens the screen through open, triggers one path, then calls
 * refusal to poll until the matching error string appears among the texts Screen reports. The last
 * navigation test instead checks the intents started and the binding's view type.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.databinding.ActivityLoginMainBinding;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.testing.Screen;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import standin.BackendServer;

/** The login screen against the stand-in back end, which refuses every account call with 400. */
@RunWith(RobolectricTestRunner.class)
public class LoginTVV5ActivityTest {
    @Rule
    public final Ends ends = new Ends();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Started before each test, ahead of open, because the tests that open with false expect a
        // request to go out during the activity's setup alone, with no click.
        BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    /**
     * Passing false leaves the startup path to act: a saved serial, a saved QR token or the voice
     * remote's broadcast sends the request by itself, while the tests passing true trigger every
     * request with a button handler.
     */
    private LoginTVV5Activity open(boolean byUser) {
        Intent intent = new Intent(app, LoginTVV5Activity.class);
        if (byUser) {
            intent.putExtra(LoginTVV5Activity.KEY_STARTBYUSER, true);
        }
        // setup takes the activity through create, start and resume and makes it visible, so the
        // returned activity already has its layout and any startup request under way.
        return ends.screen(Robolectric.buildActivity(LoginTVV5Activity.class, intent)).setup().get();
    }

    /** Waits until the screen shows the refusal message; returns all it shows. */
    private String refusal(LoginTVV5Activity login, int message) throws InterruptedException {
        // Joining every shown text with newlines lets a single contains check find the message in
        // whichever view or dialog shows it.
        LoggedIn.waitFor(() -> String.join("\n", Screen.texts(login)).contains(app.getString(message)));
        String shown = String.join("\n", Screen.texts(login));
        // Repeats the check with the full shown text as the failure message, so if the wait
        // returns without the message the run reports what the screen held.
        assertTrue(shown, shown.contains(app.getString(message)));
        return shown;
    }

    private EditText field(LoginTVV5Activity login, int id) {
        return login.findViewById(id);
    }

    @Test
    public void autoLoginAtStartWithTheSavedSerialIsRefused() throws Exception {
        // The serial is saved with the app_sn string appended; the field then shows only "SN0001",
        // so the activity drops that suffix before filling the code field.
        MySharedPreferences.saveStringSec(app, "register_eidt1", "SN0001" + app.getString(R.string.app_sn));
        LoginTVV5Activity login = open(false);
        assertEquals("SN0001", field(login, R.id.active_code_eidt).getText().toString());
        String shown = refusal(login, R.string.login_error_400);
        // Besides the localized message, the refusal must show the status code in the form -0x400.
        assertTrue(shown, shown.contains("-0x400"));
    }

    @Test
    public void activationWithACodeIsRefused() throws Exception {
        LoginTVV5Activity login = open(true);
        // an empty code is no error: the request then carries only the device serial
        AccountSuccessInfo empty = login.emptyCheckEmailRegister(false);
        assertNull(empty.getActiveCode());
        assertEquals(Contant.getSnId(login, ""), empty.getSn());
        field(login, R.id.active_code_eidt).setText("CODE123");
        login.findViewById(R.id.btn_activate).performClick();
        refusal(login, R.string.codeactivate_error_400);
    }

    @Test
    public void loginWithSerialOrEmailIsRefused() throws Exception {
        LoginTVV5Activity login = open(true);
        field(login, R.id.active_code_eidt).setText("SN0001");
        // The handlers are called directly with a null View, here and below, instead of clicking a
        // laid-out button.
        login.btn_onclick_login(null);
        refusal(login, R.string.login_error_400);
        // Dismissed so the next refusal check, which looks for the same message, cannot match the
        // dialog already on screen.
        Screen.dialog().dismiss();

        // Switches to the email login view so its name and password fields are the ones filled
        // next.
        login.btn_onclick_ivRegEmail(null);
        field(login, R.id.et_mail_login_name).setText("not-an-email");
        assertNull(login.emptyCheckEmailRegister(false)); // caught before anything is sent
        field(login, R.id.et_mail_login_name).setText("user@example.com");
        field(login, R.id.et_mail_login_pwd).setText("secret");
        login.btn_onclick_emailLogin(null);
        refusal(login, R.string.login_error_400);
    }

    @Test
    public void qrLoginWithTheSavedTokenIsRefused() throws Exception {
        MySharedPreferences.saveStringSec(app, "qr_token", "qr-token");
        LoginTVV5Activity login = open(false);
        refusal(login, R.string.login_error_400);
    }

    @Test
    public void aScannedQrOlderThanTenMinutesIsRejectedAndAFreshOneIsRefused() throws Exception {
        // Granted up front so the QR button goes on to start the scanner, whose intent scan then
        // takes from the started-for-result queue.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        LoginTVV5Activity login = open(true);
        // Payloads are the token and a time in seconds; now - 601 is ten minutes and one second
        // old and is rejected with toast_not_available_link, while now is zero seconds old and
        // reaches the server.
        long now = System.currentTimeMillis() / 1000;
        scan(login, "qr-token;" + (now - 601));
        assertTrue(Screen.texts(login).contains(app.getString(R.string.toast_not_available_link)));
        scan(login, "qr-token;" + now);
        refusal(login, R.string.login_error_400);
    }

    /**
     * Plays the scanner: takes the intent started for result, answers it with RESULT_OK and a
     * SCAN_RESULT URL whose lid parameter is the payload passed through Contant.encryptQ, then
     * idles the main looper so the activity handles the result before the caller asserts.
     */
    private void scan(LoginTVV5Activity login, String payload) {
        login.btn_onclick_qrcode(null);
        Intent scanner = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "http://127.0.0.1/qr?lid=" + Contant.encryptQ(payload)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void oneDayTrialIsRefused() throws Exception {
        LoginTVV5Activity login = open(true);
        login.btn_onclick_deviceactive(null);
        refusal(login, R.string.codeactivate_error_400);
    }

    @Test
    public void emailCodeRegisterAndResetAreRefusedWhileTheCountdownRuns() throws Exception {
        LoginTVV5Activity login = open(true);
        // Switches to the registration view, whose email field and code button are used below.
        login.btn_onclick_emailToregister(null);
        field(login, R.id.et_email_name).setText("user@example.com");
        Button sendCode = login.findViewById(R.id.bt_email_vercode);
        login.btn_onclick_emailVercode(null);
        // The send-code button turns off as soon as the request goes out, before any answer
        // arrives.
        assertFalse(sendCode.isEnabled());
        refusal(login, R.string.emailcode_error_400);
        // An onTick() log under the tag LoginS1Activity shows the countdown ticked at least once
        // before the refusal.
        assertTrue(ShadowLog.getLogsForTag("LoginS1Activity").stream().anyMatch(l -> l.msg.equals("onTick()")));
        assertTrue(sendCode.isEnabled()); // a refusal other than 453 ends the countdown
        Screen.dialog().dismiss();
        login.btn_onclick_emailVercode(null); // a second request keeps the button off through its countdown
        assertFalse(sendCode.isEnabled());
        refusal(login, R.string.emailcode_error_400);
        Screen.dialog().dismiss();

        // Registration is sent with a code and password on the same view, after its code request
        // was refused.
        field(login, R.id.et_email_vercode).setText("1234");
        field(login, R.id.et_email_pwd).setText("secret");
        login.btn_onclick_emailRegist(null);
        refusal(login, R.string.email_error_400);
        Screen.dialog().dismiss();

        // Switches to the reset view, which has its own name, code and new-password fields.
        login.btn_onclick_emailLoginToretrieve(null);
        field(login, R.id.et_mail_retrieve_name).setText("user@example.com");
        field(login, R.id.et_mail_retrieve_vercode).setText("1234");
        field(login, R.id.et_mail_retrieve_pwd).setText("newsecret");
        login.btn_onclick_mailRetrieveSure(null);
        refusal(login, R.string.emailreset_error_400);
    }

    @Test
    public void navigationOpensContactRenewAndShopAndBackLeavesRegistration() {
        LoginTVV5Activity login = open(true);
        login.btn_onclick_contactus(null);
        // The application shadow hands out started intents oldest first and removes each one
        // taken, so every assertion reads the intent its own click just started.
        assertEquals(ContactUsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        login.btn_onclick_emailTorenew(null);
        assertEquals(AccountRenewS1Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        login.settings_btn_my_shop_onClick(null);
        assertEquals(OnlineShopActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        login.btn_onclick_emailToregister(null);
        // BACK on the registration view is consumed: onKeyDown returns true, the binding's view
        // type becomes 2 and the activity does not finish.
        assertTrue(login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // DataBindingUtil.getBinding needs the bound root view, which is the first child of the
        // content frame.
        ActivityLoginMainBinding binding = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(Integer.valueOf(2), binding.getCurrLoginViewType());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theVoiceRemoteMacActivatesAndIsRefused() throws Exception {
        LoginTVV5Activity login = open(false); // no account: waits for the voice remote
        // The broadcast carries the remote's MAC in DongleMac; the code field must show it
        // upper-cased with the colons removed, "aa:bb:cc:dd:ee:ff" becoming "AABBCCDDEEFF", and
        // activation is sent with it.
        app.sendBroadcast(new Intent("cn.ccdt.VOICE_LOGIN_GETMAC").putExtra("DongleMac", "aa:bb:cc:dd:ee:ff"));
        refusal(login, R.string.codeactivate_error_400);
        assertEquals("AABBCCDDEEFF", field(login, R.id.active_code_eidt).getText().toString());
    }
}
