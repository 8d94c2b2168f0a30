/*
 * Drives the live channel fragment the way a remote control would. LoggedIn seeds a login and the
 * live list, and the fragment is attached inside BaseActivity, where playback starts. The test
 * then checks the category and channel lists, and that pressing down and OK on the channel list
 * points the player at the second channel. A second OK on the channel that is already playing must
 * open the full-screen player with the live flag set. The Ends rule closes the activity after the
 * test.
 */
package com.zaltatro.efile.activity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.IJKPlayerS1Activity;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FragmentChannelTest {
    @Rule
    public final Ends ends = new Ends();

    @Test
    public void listsTheChannelsPlaysTheOneOkIsPressedOnSmallAndOkOnItAgainOpensTheFullPlayer() throws Exception {
        LoggedIn.seedWithLive(RuntimeEnvironment.getApplication());
        BaseActivity home = ends.screen(Robolectric.buildActivity(BaseActivity.class)).setup().get();
        FragmentChannel live = FragmentChannel.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        // Playback starts through posted main-looper work, so idleFor then advances the looper
        // clock two seconds and runs everything that has come due.
        live.startPlayByHandler();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(live.binding.homeLivLeftListCate.getAdapter().getCount() >= 3);
        // Exactly two entries are expected in the channel list shown at start, while the category
        // list only needs at least three.
        assertEquals(2, live.binding.homeLivLeftListChannel.getAdapter().getCount());

        Live second = (Live) live.binding.homeLivLeftListChannel.getAdapter().getItem(1);
        Screen.keys(home); // the remote: out of touch mode, the channel list focused on the playing channel
        // Focus must land on the channel list, or the key presses below would move or select
        // something else.
        assertTrue(live.binding.homeLivLeftListChannel.requestFocus());
        Screen.keys(home, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        // The player's path is a private field, read by reflection because the test has no other
        // way to see which stream it was given.
        Field path = IjkVideoView.class.getDeclaredField("mPath");
        path.setAccessible(true);
        // The expected URL is built from the seeded values, for example BASE +
        // "/api/v1/live/media/" + id + ".m3u8?token=test-token".
        assertEquals(LoggedIn.BASE + "/api/v1/live/media/" + second.getId() + ".m3u8?token=" + LoggedIn.TOKEN, path.get(live.binding.homeLivIjkPlayer));

        // This OK lands on the channel that is already playing and starts the full player instead
        // of switching streams.
        Screen.keys(home, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent full = shadowOf(home).getNextStartedActivity();
        assertEquals(IJKPlayerS1Activity.class.getName(), full.getComponent().getClassName());
        assertTrue(full.getBooleanExtra("isflushlive", false));
    }
}
