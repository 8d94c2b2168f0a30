/*
 * Checks that SelfDialog shows the button labels it is given, shows the serial from a DialogMsg,
 * hides the code line when the code is empty, and calls each button's listener. The host activity
 * goes through Ends, which closes it after the test.
 */
package com.zaltatro.efile.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.testing.Ends;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelfDialogTest {
    @Rule
    public final Ends ends = new Ends();

    @Test
    public void yesAndNoReachTheirListenersUnderTheLabelsGiven() {
        Activity activity = ends.screen(Robolectric.buildActivity(Activity.class)).setup().get();
        List<String> calls = new ArrayList<>();
        SelfDialog dialog = new SelfDialog(activity);
        dialog.setTitle("Error");
        dialog.setMessage("Account expired");
        // An empty code leads to the code view being GONE, as asserted below.
        dialog.setMessageCode("");
        DialogMsg msg = new DialogMsg();
        msg.setSn("A1B2");
        dialog.setDialogMsg(msg);
        dialog.setYesOnclickListener("Renew", () -> calls.add("yes"));
        dialog.setNoOnclickListener("Cancel", () -> calls.add("no"));
        dialog.show();

        // The buttons are looked up only after show(), once labels and listeners have been set.
        Button yes = dialog.findViewById(R.id.self_yes);
        Button no = dialog.findViewById(R.id.self_no);
        assertEquals("Renew", yes.getText().toString());
        assertEquals("Cancel", no.getText().toString());
        // The serial is shown after an "SN: " prefix.
        assertEquals("SN: A1B2", ((TextView) dialog.findViewById(R.id.self_sn)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.self_message_code).getVisibility());
        yes.performClick();
        no.performClick();
        // Each click runs only its own listener, once, in click order.
        assertEquals(Arrays.asList("yes", "no"), calls);
    }
}
