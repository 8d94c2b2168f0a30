/*
 * Opens AccountRenewS1Activity through LoggedIn and checks both outcomes of the renew button. With
 * no code it shows a toast, and with a code it shows the back end's refusal. After each outcome
 * the button must still be enabled.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Button;
import android.widget.EditText;

import com.zaltatro.efile.R;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Renewal with a code against the stand-in back end, which refuses it. */
@RunWith(RobolectricTestRunner.class)
public class AccountRenewS1ActivityTest {
    @Rule
    public final Ends ends = new Ends();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void renewalWithACodeIsRefusedAndAnEmptyCodeIsCaught() throws Exception {
        ActivityController<AccountRenewS1Activity> controller = ends.screen(LoggedIn.open(AccountRenewS1Activity.class));
        AccountRenewS1Activity renew = controller.get();
        Button sure = renew.findViewById(R.id.settings_bt_renew_sure);

        sure.performClick(); // empty code: a toast, nothing sent, the button stays usable
        // Runs the main looper's pending tasks so the toast is up before the screen texts are
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(Screen.texts(renew).contains(app.getString(R.string.email_toast_errorcode)));
        assertTrue(sure.isEnabled());

        ((EditText) renew.findViewById(R.id.settings_et_renew)).setText("RENEW123");
        sure.performClick();
        // Waits until the refusal text appears, because it depends on the back end's answer.
        LoggedIn.waitFor(() -> Screen.texts(renew).contains(app.getString(R.string.renew_error_441)));
        String shown = String.join("\n", Screen.texts(renew));
        // The joined texts serve as the failure message, so a failed check shows everything on
        // screen; the refusal must carry both the error text and the -0x400 code.
        assertTrue(shown, shown.contains(app.getString(R.string.renew_error_441)) && shown.contains("-0x400"));
        assertTrue(sure.isEnabled());
    }
}
