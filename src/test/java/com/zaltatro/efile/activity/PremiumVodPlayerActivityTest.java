package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.zaltatro.efile.activity.fragments.FragmentVodInforbar;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogRecordInforbarBinding;
import com.zaltatro.efile.databinding.VideoFilePlayerBinding;
import com.zaltatro.efile.testing.LoggedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PremiumVodPlayerActivityTest {

    /** Starts the player on a list entry (no synopsis, no episodes) as the browsers do. */
    private static PremiumVodPlayerActivity play(String id, String type) throws Exception {
        SeparateS1Product.setCurrLive(new Gson().fromJson("{\"id\":\"" + id + "\",\"type\":\"" + type + "\"}", Live.class));
        return LoggedIn.open(PremiumVodPlayerActivity.class).get();
    }

    private static String playedPath(PremiumVodPlayerActivity activity) {
        VideoFilePlayerBinding binding = ReflectionHelpers.getField(activity, "binding");
        return ReflectionHelpers.getField(binding.premiumPlayer, "mPath");
    }

    @Test
    public void playsTheMovieForItsLengthSeeksInTheInfoBarAndEndsAtItsEnd() throws Exception {
        PremiumVodPlayerActivity activity = play("m1", "premiumVod");
        IjkVideoView player = ((VideoFilePlayerBinding) ReflectionHelpers.getField(activity, "binding")).premiumPlayer;
        LoggedIn.waitFor(player::isPlaying);
        assertEquals(96 * 60000, player.getDuration()); // m1's "min" in the stand-in's data, read from the list it serves
        long at = player.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals(at + 30 * 60000, player.getCurrentPosition());

        activity.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        FragmentVodInforbar bar = (FragmentVodInforbar) activity.getSupportFragmentManager().findFragmentByTag("FragmentVodInforbar");
        DialogRecordInforbarBinding barBinding = ReflectionHelpers.getField(bar, "binding");
        assertSame(SeparateS1Product.getCurrLive(), barBinding.getDetail());
        assertEquals("A courier races across a port city.", barBinding.getDetail().getDes());
        for (int repeat = 0; repeat < 30; repeat++) { // RIGHT held: the bar moves on, the player seeks there on release
            bar.getDialog().dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, repeat));
        }
        bar.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        long target = barBinding.getDetail().getPlayingMovieDetailEp().getCurrPlaybackProgress();
        assertTrue(target > at + 35 * 60000);
        assertEquals(target, player.getCurrentPosition(), 1000);
        bar.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        bar.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(96 * 60000 - player.getCurrentPosition() - 5000));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // its end closes the player
        assertTrue(activity.isFinishing());
        assertEquals(LoggedIn.BASE + "/api/v1/movie/play/m1.mp4?token=" + LoggedIn.TOKEN, playedPath(activity));
    }

    @Test
    public void playsTheEpisodesOfASeriesInTurnThenCloses() throws Exception {
        PremiumVodPlayerActivity activity = play("s1", "premiumSerials");
        IjkVideoView player = ((VideoFilePlayerBinding) ReflectionHelpers.getField(activity, "binding")).premiumPlayer;
        for (int ep = 1; ep <= 3; ep++) {
            LoggedIn.waitFor(player::isPlaying);
            assertTrue(playedPath(activity).contains("/api/v1/series/play/s1e" + ep + ".mp4?token="));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(player.getDuration()));
        }
        assertTrue(activity.isFinishing());
    }
}
