/*
 * Checks the match schedule screen: it opens MatchActivity logged in, waits until the league list
 * has come from the server, then verifies the date strip, the leagues and the match rows, and that
 * OK on a row toggles that match's subscription in DB_DAO. The ok helper sends a full key press
 * and idles the main looper, so each press is handled before the assertions that follow it.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.services.MatchSubService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.data.match.MatchesListAllMatches;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/** The football schedule against the stand-in match server. */
@RunWith(RobolectricTestRunner.class)
public class MatchActivityTest {
    @Rule
    public final Ends ends = new Ends();

    /** OK on the selected row of the focused list, as the remote sends it. */
    private static void ok(ListView list) {
        // Down and then up make one full press; the main looper is idled afterwards so any work
        // the click posts has run.
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTodaysLeaguesAndMatchesAndOkSubscribesAndUnsubscribesWithItsTick() throws Exception {
        // Deleting any stored subscription for 9003 first makes the first OK a subscribe, whatever
        // an earlier run left in the database.
        DB_DAO.getInstance(RuntimeEnvironment.getApplication()).deleteMatchSubtimeByMatchID("9003");
        // Leaving touch mode lets the list take focus and hold a selected row, as on a device
        // driven by a remote.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        MatchActivity activity = ends.screen(LoggedIn.open(MatchActivity.class)).get();
        LoggedIn.waitFor(() -> activity.binding.getLeaguelist() != null);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(System.currentTimeMillis());
        // Nine dates with today at index 3 means three days before today and five after it.
        assertEquals(9, activity.binding.getDatelist().size());
        assertEquals(today, activity.binding.getDatelist().get(3));
        assertEquals(2, activity.binding.getLeaguelist().size()); // today: 9003 (La Liga, 18:30), 9002 (Premier League, 20:00)
        ListView list = activity.binding.matchListview;
        assertEquals(2, list.getAdapter().getCount());
        MatchesListAllMatches first = (MatchesListAllMatches) list.getAdapter().getItem(0);
        assertEquals("9003", first.getMatch_id());
        List<String> texts = Screen.texts(activity);
        assertTrue(texts.toString(), texts.contains("La Liga") && texts.contains("Costa Azul"));

        DB_DAO db = DB_DAO.getInstance(activity);
        assertTrue(list.requestFocus());
        // The tick view is taken before the presses, so the checks below prove this same row view
        // is updated in place.
        View tick = list.getChildAt(0).findViewById(R.id.iv_sub);
        ok(list);
        assertNotNull(db.getMatchSub("9003"));
        assertEquals(View.VISIBLE, tick.getVisibility()); // the shown row follows the model
        // Subscribing also starts MatchSubService.
        assertEquals(MatchSubService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        ok(list);
        assertNull(db.getMatchSub("9003"));
        assertEquals(View.INVISIBLE, tick.getVisibility());
    }
}
