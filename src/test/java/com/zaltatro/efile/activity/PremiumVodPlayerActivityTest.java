package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.zaltatro.efile.activity.fragments.FragmentVodInforbar;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogRecordInforbarBinding;
import com.zaltatro.efile.databinding.VideoFilePlayerBinding;
import com.zaltatro.efile.testing.LoggedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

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
    public void playsTheMovieWithItsDetailAndInfoBarToTheEnd() throws Exception {
        PremiumVodPlayerActivity activity = play("m1", "premiumVod");
        activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        shadowOf(Looper.getMainLooper()).idle();
        FragmentVodInforbar bar = (FragmentVodInforbar) activity.getSupportFragmentManager().findFragmentByTag("FragmentVodInforbar");
        DialogRecordInforbarBinding barBinding = ReflectionHelpers.getField(bar, "binding");
        assertSame(SeparateS1Product.getCurrLive(), barBinding.getDetail());

        LoggedIn.waitFor(activity::isFinishing); // the stream ended (an error would not close it)
        assertTrue(activity.isFinishing());
        assertEquals(LoggedIn.BASE + "/api/v1/movie/play/m1.mp4?token=" + LoggedIn.TOKEN, playedPath(activity));
        assertEquals("A courier races across a port city.", barBinding.getDetail().getDes());
    }

    @Test
    public void playsTheEpisodesOfASeriesInTurnThenCloses() throws Exception {
        PremiumVodPlayerActivity activity = play("s1", "premiumSerials");
        LoggedIn.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(playedPath(activity).contains("/api/v1/series/play/s1e3.mp4?token="));
    }
}
