/*
 * Tests the EPG reminder flow from both ends. A reminder stored through DB_DAO is picked up by
 * AppointmentService, which has to start AppointmentActivity at the right moment and remove the
 * stored entry. The popup then has to count down in its tips text and hand over to
 * IJKPlayerS1Activity on the reminded channel. All waiting is virtual time on the Robolectric main
 * looper, while the reminder's start comes from the real clock when it is built, so each test
 * builds its reminder just before it starts the timing.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.services.AppointmentService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** EPG reminders: the service opens the popup 20 s before the programme, the popup counts down and plays the channel. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentActivityTest {
    @Rule
    public final Ends ends = new Ends();

    /**
     * Builds a reminder for live 101 that starts inSeconds from now, in epoch seconds, and runs
     * one hour. For example, reminder(60) starts a minute ahead and stops 3660 s ahead.
     */
    private static EpgData reminder(int inSeconds) {
        EpgData e = new EpgData();
        e.setLiveId("101"); // World News in the stand-in's live list
        e.setTitle("Headlines");
        // Epoch seconds are cast to int, so start and stop are whole seconds; the stored reminder
        // is later matched on this value.
        e.setStart((int) (System.currentTimeMillis() / 1000) + inSeconds);
        e.setStop(e.getStart() + 3600);
        return e;
    }

    @Test
    public void serviceOpensThePopupTwentySecondsAheadAndTakesTheReminderOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedIn.seed(app);
        EpgData soon = reminder(60);
        DB_DAO.getInstance(app).addSub(soon);
        ends.service(Robolectric.buildService(AppointmentService.class)).create().startCommand(0, 1);
        // Worked window: the reminder is at +60 s, so after 30 s it is still 30 s away, beyond the
        // 20 s lead, and nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(shadowOf(app).getNextStartedActivity());
        // After 45 s in all, the programme is 15 s away, inside the lead, so the popup must be
        // queued by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(AppointmentActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("101", popup.<EpgData>getParcelableExtra("EpgSubscribeBean").getLiveId());
        // Matches on start time rather than object identity, so the stored copy counts as gone
        // only if no entry has that start.
        assertTrue(DB_DAO.getInstance(app).getAllSubList().stream().noneMatch(e -> e.getStart() == soon.getStart()));
    }

    @Test
    public void popupCountsDownThenPlaysTheChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedIn.seedWithLive(app);
        // A 20 s lead makes the popup's countdown begin at about the full lead.
        Intent intent = new Intent(app, AppointmentActivity.class).putExtra("EpgSubscribeBean", reminder(20));
        AppointmentActivity popup = ends.screen(Robolectric.buildActivity(AppointmentActivity.class, intent)).setup().get();
        TextView tips = popup.findViewById(R.id.tv_tips);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(tips.getText().toString(), tips.getText().toString().contains("World News"));
        // Strips every non-digit, which assumes the tips text holds no digits other than the
        // seconds left.
        int left = Integer.parseInt(tips.getText().toString().replaceAll("\\D+", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five more virtual seconds must lower the count by exactly five, one step per second.
        assertEquals(left - 5, Integer.parseInt(tips.getText().toString().replaceAll("\\D+", "")));
        // 5 + 5 + 11 = 21 s after the start, past the 20 s lead, so the countdown has run out and
        // playback must have started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(IJKPlayerS1Activity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        assertEquals("101", SeparateS1Product.getCurrLive().getId());
        assertTrue(popup.isFinishing());
    }
}
