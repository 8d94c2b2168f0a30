/*
 * Drives TimerTitleDialog's static channel-number and title displays by moving the main looper's
 * clock forward, and checks when the listener's iFinishTimerTile receives data. The dialog keeps
 * its state in static members, isShowNum and getObjectIndex, which are read between clock steps.
 */
package com.zaltatro.efile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.testing.Ends;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimerTitleDialogTest {
    @Rule
    public final Ends ends = new Ends();
    /**
     * Records the data passed to each iFinishTimerTile call; the other callbacks do nothing.
     */
    private final List<Object> finished = new ArrayList<>();
    private final IDialogListener listener = new IDialogListener() {
        public void iSelectDialog(int type, Object item, Object userData) {}
        public void iUnlockSuccess(int type, Object userData) {}
        public void iClickDateTimeOk(Object data, long time) {}
        public void iStartNetSet() {}
        public void iFinishTimerTile(Object data) {
            finished.add(data);
        }
    };

    /**
     * Runs the main-looper tasks that fall due within millis of simulated time, without real
     * sleeping.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void eachDigitCountsDownAgainThenTheChannelIsHandedOn() {
        Activity activity = ends.screen(Robolectric.buildActivity(Activity.class)).setup().get();
        // The first digit switches on number mode.
        TimerTitleDialog.showLiveIndex(activity, 1, "channel 1", 0, 0, listener);
        assertTrue(TimerTitleDialog.isShowNum());
        wait(2000);
        // The second digit at 2000 ms replaces the index with 12. Nothing is handed on by 4000 ms,
        // so the countdown restarts with each digit and runs longer than 2 s.
        TimerTitleDialog.showLiveIndex(activity, 12, "channel 12", 0, 0, listener);
        wait(2000);
        assertTrue(finished.isEmpty());
        assertEquals(12, TimerTitleDialog.getObjectIndex());
        // At 3500 ms after the last digit, "channel 12" has been handed on exactly once and number
        // mode has ended.
        wait(1500);

        assertEquals(Arrays.asList("channel 12"), finished);
        assertFalse(TimerTitleDialog.isShowNum());
    }

    @Test
    public void aTitleClosesByItselfAndHandsNothingOn() {
        Activity activity = ends.screen(Robolectric.buildActivity(Activity.class)).setup().get();
        // A plain title never enters number mode; 3.5 s later the listener has received nothing
        // and the index reads -1.
        TimerTitleDialog.show(activity, "News", 0, 0);
        assertFalse(TimerTitleDialog.isShowNum());
        wait(3500);
        assertTrue(finished.isEmpty());
        assertEquals(-1, TimerTitleDialog.getObjectIndex());
    }
}
