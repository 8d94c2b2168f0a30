package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.databinding.ActivityQuranMainBinding;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** The Quran player against the stand-in: its own free login is refused; behind it the list loads and plays. */
@RunWith(RobolectricTestRunner.class)
public class QuranActivityTest {
    @Rule
    public final Ends ends = new Ends();

    @Test
    public void loadsTheQuranListAndPlaysItsFirstEntry() throws Exception {
        SeparateS1Product.clear(true, false); // no channel data: the screen loads its own list
        QuranActivity activity = ends.screen(LoggedIn.open(QuranActivity.class)).get();
        LoggedIn.waitFor(() -> Screen.dialog() != null);
        assertNotNull(Screen.dialog()); // the stand-in refuses the screen's login
        activity.loginSuccess(0, SeparateS1Product.getLoginSuccessInfo()); // what an accepted login hands on
        ActivityQuranMainBinding binding = ReflectionHelpers.getField(activity, "binding");
        BooleanSupplier prepared = () -> ShadowLog.getLogsForTag("FreeIptvActivity:dev").stream().anyMatch(l -> l.msg.equals("onPrepared()"));
        LoggedIn.waitFor(prepared);
        assertTrue(prepared.getAsBoolean()); // the player read the stream (and replays it when it ends)
        assertEquals("Al-Fatiha", binding.getCurrHomeProgram().getTitle());
        assertEquals(LoggedIn.BASE + "/media/q1.ts", ReflectionHelpers.getField(binding.homeLivIjkPlayer, "mPath"));
    }
}
