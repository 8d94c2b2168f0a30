/*
 * Exercises the contact form. The send button stays disabled until the e-mail is filled in as well
 * as the message. A malformed address produces the error string and not a send. A valid address
 * with trailing whitespace is accepted, shows the success text and logs the message body as the
 * request parameter.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Contact us: the typed message and e-mail go to the stand-in's contact service. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
    @Rule
    public final Ends ends = new Ends();

    @Test
    public void sendsTheTypedMessageOnlyWithAValidEmail() throws Exception {
        ContactUsActivity screen = ends.screen(LoggedIn.open(ContactUsActivity.class)).get();
        View ok = screen.findViewById(R.id.contactus_ok);
        EditText email = screen.findViewById(R.id.contactus_email);
        TextView result = screen.findViewById(R.id.contactus_tips_result);
        ((EditText) screen.findViewById(R.id.contactus_content)).setText("Please renew my box");
        assertFalse(ok.isEnabled()); // needs the e-mail too
        email.setText("not-an-address");
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The error is looked for among every text on the screen, so it passes whether it appears
        // as a toast or in a view.
        assertTrue(Screen.texts(screen).contains(screen.getString(R.string.email_toast_erroremail)));

        // The trailing space must be tolerated, so the address check has to trim or ignore
        // surrounding whitespace.
        email.setText("user@example.com "); // as autocomplete leaves it
        ok.performClick();
        // Sending completes asynchronously, so the test polls until the result view becomes
        // visible instead of idling the looper once.
        LoggedIn.waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.email_success), result.getText().toString());
        // The request is checked through the log under the tag SettingsRenewActivity:dev, which
        // must carry the typed text as param.
        assertTrue(ShadowLog.getLogsForTag("SettingsRenewActivity:dev").stream()
                .anyMatch(l -> l.msg.contains("param=Please renew my box")));
    }
}
