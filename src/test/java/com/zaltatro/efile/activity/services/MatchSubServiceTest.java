/*
 * Checks how MatchSubService handles subscribed matches stored through DB_DAO. In the first test
 * the service is started, a subscription that the server reports as over is deleted, and a match
 * close to kickoff is shown by launching MatchSubActivity. In the second test a parsed reply is
 * fed straight to updateLive, with no server involved. The reminder takes the new score and
 * minute, and the screen opens only when something has changed. A @Before step empties the
 * subscription table, so each test sees only the rows it adds.
 */
package com.zaltatro.efile.activity.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.google.gson.Gson;
import com.zaltatro.efile.activity.MatchSubActivity;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.match.MatchesListAllMatches;
import com.zaltatro.efile.data.match.QueryMatch;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Match reminders against the stand-in match server. */
@RunWith(RobolectricTestRunner.class)
public class MatchSubServiceTest {
    @Rule
    public final Ends ends = new Ends();
    private final Application app = RuntimeEnvironment.getApplication();
    private final DB_DAO db = DB_DAO.getInstance(app);

    /**
     * Stores a subscription with a 0-0 score. The kickoff is formatted as yyyy-MM-dd HH:mm:ss in
     * the default time zone, with an English locale so the digits stay ASCII. The record is
     * returned, although no test uses the returned value.
     */
    private MatchesListAllMatches subscribe(String id, long kickoff) {
        MatchesListAllMatches m = new MatchesListAllMatches();
        m.setMatch_id(id);
        m.setKickoff(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(kickoff));
        m.setScore1("0");
        m.setScore2("0");
        db.addMatchSub(m);
        return m;
    }

    /**
     * Rows survive between tests through the DB_DAO instance, so without this step the count of
     * matches shown would depend on the order the tests run in.
     */
    @Before
    public void noReminders() {
        for (MatchesListAllMatches m : db.getAllMatchSubList()) {
            db.deleteMatchSubtime(m);
        }
    }

    @Test
    public void showsAMatchNearKickoffAndDropsOneTheServerReportsOver() throws Exception {
        LoggedIn.seed(app);
        // Kickoff 180000 ms, which is three minutes, after now, close enough that the service is
        // expected to show this match.
        subscribe("9002", System.currentTimeMillis() + 180000);
        subscribe("9001", System.currentTimeMillis() - 86400000); // the stand-in's 9001 ended yesterday
        // startCommand(0, 1) calls onStartCommand with flags 0 and start id 1 after onCreate. The
        // work the assertions wait for only begins once this call is made.
        ServiceController<MatchSubService> service = ends.service(Robolectric.buildService(MatchSubService.class)).create().startCommand(0, 1);
        // The deletion happens off the test thread, so the test polls for it instead of asserting
        // at once.
        LoggedIn.waitFor(() -> db.getMatchSub("9001") == null);
        assertNull(db.getMatchSub("9001"));
        assertNotNull(db.getMatchSub("9002"));
        // getNextStartedActivity takes the earliest queued intent off the shadow application, and
        // here that intent must target MatchSubActivity.
        assertEquals(MatchSubActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("9002", SeparateS1Product.getMatchesListAllMatches().getMatch_id());
    }

    @Test
    public void aNewScoreUpdatesTheReminderAndShowsItOnce() {
        // Kickoff 1800000 ms, which is 30 minutes, in the past, stored at 0-0. No seed is done and
        // no start command is sent, because the reply below is handed to updateLive directly.
        subscribe("9003", System.currentTimeMillis() - 1800000);
        ServiceController<MatchSubService> service = ends.service(Robolectric.buildService(MatchSubService.class)).create();
        QueryMatch reply = new Gson().fromJson("{\"data\":{\"match_id\":\"9003\",\"status\":0,\"score1\":\"1\",\"score2\":\"0\","
                + "\"score\":\"1-0\",\"current_minute\":30,\"score_add1\":\"-\",\"kickoff\":\"2026-01-01 18:30:00\"}}", QueryMatch.class);
        // The stored score was 0-0 and the reply says 1-0, so the row is updated and the reminder
        // screen is started once.
        service.get().updateLive(reply);
        assertEquals("1-0", db.getMatchSub("9003").getScore());
        assertEquals(30, db.getMatchSub("9003").getCurrent_minute());
        assertNotNull(shadowOf(app).getNextStartedActivity());
        service.get().updateLive(reply); // the same score again: nothing to show
        // The first getNextStartedActivity call already removed the earlier intent, so null here
        // means the repeated reply started nothing new.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
