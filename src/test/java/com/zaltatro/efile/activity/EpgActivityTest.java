/*
 * Drives EpgActivity through catch-up playback of a past programme. A live channel gets a
 * two-entry guide parsed from JSON, with the earlier entry set as playing. The test then checks
 * the replay URL handed to the player, pause and resume through the playback info bar, a right-key
 * seek and an up-key move to the following programme. The player's private mPath field is read by
 * reflection to see which stream was requested. Keys after the menu press go to the info bar's
 * dialog, so the menu key has to open it first.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class EpgActivityTest {
    @Rule
    public final Ends ends = new Ends();

    /**
     * Reads the private mPath of premium_player by reflection; String.valueOf turns a null path
     * into the text null rather than throwing.
     */
    private static String path(EpgActivity activity) throws ReflectiveOperationException {
        Field path = IjkVideoView.class.getDeclaredField("mPath");
        path.setAccessible(true);
        return String.valueOf(path.get(activity.findViewById(com.zaltatro.efile.R.id.premium_player)));
    }

    private static void key(Dialog bar, int keyCode, int action) {
        bar.dispatchKeyEvent(new KeyEvent(action, keyCode));
    }

    @Test
    public void playsAPastProgrammePausesSeeksAndMovesToTheNextOne() throws Exception {
        LoggedIn.seedWithLive(RuntimeEnvironment.getApplication());
        Live live = SeparateS1Product.getLiveByLiveId("101");
        // Floors the current time to the whole hour and steps back one hour. At 10:37 this gives
        // 09:00, so Morning runs 08:00–09:00 and Noon runs 09:00–10:00, and both have already
        // ended.
        int hourAgo = (int) (java.time.Instant.now().getEpochSecond() / 3600 * 3600 - 3600);
        live.setEpgInfo(new Gson().fromJson("{\"liveId\":\"101\",\"data\":[{\"liveId\":\"101\",\"title\":\"Morning\",\"start\":" + (hourAgo - 3600)
                + ",\"stop\":" + hourAgo + "},{\"liveId\":\"101\",\"title\":\"Noon\",\"start\":" + hourAgo + ",\"stop\":" + (hourAgo + 3600) + "}]}", EpgInfo.class));
        EpgData morning = live.getEpgInfo().getData().get(0);
        live.setPlayingEpgData(morning);
        SeparateS1Product.setCurrLive(live);
        EpgActivity activity = ends.screen(Robolectric.buildActivity(EpgActivity.class)).setup().get();
        // The replay URL starts at Morning's start, and its offset of 3600 is Morning's length in
        // seconds.
        assertEquals(LoggedIn.BASE + "/api/v1/live/replay/101.m3u8?start=" + (hourAgo - 3600) + "&offset=3600&token=" + LoggedIn.TOKEN, path(activity));

        activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        Dialog bar = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FragmentPlaybackInforbar")).getDialog();
        IjkVideoView player = activity.findViewById(com.zaltatro.efile.R.id.premium_player);
        // Waits in real time until the player reports playing, because toggling pause before then
        // would not show a change.
        LoggedIn.waitFor(player::isPlaying);
        // The centre key on the bar toggles playback: the first press pauses and the second
        // resumes.
        key(bar, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_DOWN);
        assertFalse(player.isPlaying());
        key(bar, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_DOWN);
        assertTrue(player.isPlaying());

        // The programme's maximum playback progress is set to 3600000 ms, its full hour, before
        // the seek is tried.
        morning.setMaxPlaybackProgress(3600_000);
        // A seek needs both the press and the release of the right key, after which the position
        // must be at least 3333 ms.
        key(bar, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.ACTION_DOWN);
        key(bar, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.ACTION_UP);
        assertTrue(player.getCurrentPosition() >= 3333);

        key(bar, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.ACTION_DOWN);
        // The switch to the next programme is posted, so the looper is idled before the guide
        // entry is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Noon", live.getPlayingEpgData().getTitle());
        // Noon starts at hourAgo; the trailing & keeps a longer number that begins with the same
        // digits from matching.
        assertTrue(path(activity).contains("start=" + hourAgo + "&"));
    }
}
