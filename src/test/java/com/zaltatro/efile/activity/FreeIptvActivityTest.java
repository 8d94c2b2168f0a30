/*
 * Tests free IPTV playback. An update info whose playurl points at a playlist under LoggedIn.BASE
 * is given to LiveFreeGetService, which then fills the live list with channels that carry a free
 * path. FreeIptvActivity is opened on such a channel and must hand that path to its player. A
 * digit key then switches to the channel at that one-based position in the activity's list.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.services.LiveFreeGetService;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.controls.update.UpdateInfo;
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
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FreeIptvActivityTest {
    @Rule
    public final Ends ends = new Ends();

    /**
     * Returns the first live in getAllLiveList(true) that has a free path, or null when none has
     * one yet. It is called repeatedly because the service fills the list in the background.
     */
    private static Live freeLive() {
        for (Live live : SeparateS1Product.getAllLiveList(true)) {
            if (live.getPathFree() != null) {
                return live;
            }
        }
        return null;
    }

    @Test
    public void playsTheFreeListAndADigitSwitchesToThatChannelNumber() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LoggedIn.seed(context);
        HttpPostUpdateCheck.setUpdateInfo(new Gson().fromJson("{\"version\":\"20261217\",\"playurl\":\"" + LoggedIn.BASE + "/free/live.m3u\"}", UpdateInfo.class));
        ends.service(Robolectric.buildService(LiveFreeGetService.class)).create();
        // Polls until the downloaded list has produced a free channel, since service creation
        // alone does not guarantee it.
        LoggedIn.waitFor(() -> freeLive() != null);
        SeparateS1Product.setCurrLive(freeLive());
        FreeIptvActivity activity = ends.screen(Robolectric.buildActivity(FreeIptvActivity.class)).setup().get();
        // mPath is private in IjkVideoView, so reflection is the only way to compare the requested
        // stream.
        Field path = IjkVideoView.class.getDeclaredField("mPath");
        path.setAccessible(true);
        assertEquals(freeLive().getPathFree(), path.get(activity.findViewById(R.id.home_liv_ijk_player)));

        // Digits are one-based: key 2 selects index 1 of the OK list.
        Live second = activity.iGetOkListLiveList().get(1);
        activity.onKeyDown(KeyEvent.KEYCODE_2, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2));
        // The switch only happens once four virtual seconds have been idled after the digit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(second, activity.iGetOkListLive());
        // The stream is only checked to be served under LoggedIn.BASE, not to be one exact URL.
        assertTrue(String.valueOf(path.get(activity.findViewById(R.id.home_liv_ijk_player))).startsWith(LoggedIn.BASE));
    }
}
