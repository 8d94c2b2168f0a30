/*
 * Plays premium movies and series in PremiumVodPlayerActivity in the seeded logged-in state and
 * checks playback length, seeking through the info bar, closing at the end, episodes played in
 * turn, favouriting from the menu and downloads. play sets the current Live in SeparateS1Product
 * before opening the activity; playedPath reads the source the IjkVideoView was given through
 * private fields. Playback time advances only as the main looper is idled, so positions move by
 * exactly the idled time.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentVodInforbar;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.moviedownload.MovieDownloadActivity;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityMoviedownloadBinding;
import com.zaltatro.efile.databinding.DialogRecordInforbarBinding;
import com.zaltatro.efile.databinding.VideoFilePlayerBinding;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PremiumVodPlayerActivityTest {
    @Rule
    public final Ends ends = new Ends();

    /** Starts the player on a list entry (no synopsis, no episodes) as the browsers do. */
    private PremiumVodPlayerActivity play(String id, String type) throws Exception {
        // The JSON holds only id and type, so the duration, synopsis and episodes the tests check
        // must be fetched by the activity itself.
        SeparateS1Product.setCurrLive(new Gson().fromJson("{\"id\":\"" + id + "\",\"type\":\"" + type + "\"}", Live.class));
        return ends.screen(LoggedIn.open(PremiumVodPlayerActivity.class)).get();
    }

    private static String playedPath(PremiumVodPlayerActivity activity) {
        // binding and mPath are private, so they are read by reflection; mPath stays null until
        // the player is given a source, which the tests use as the sign that the detail arrived.
        VideoFilePlayerBinding binding = ReflectionHelpers.getField(activity, "binding");
        return ReflectionHelpers.getField(binding.premiumPlayer, "mPath");
    }

    @Test
    public void playsTheMovieForItsLengthSeeksInTheInfoBarAndEndsAtItsEnd() throws Exception {
        PremiumVodPlayerActivity activity = play("m1", "premiumVod");
        IjkVideoView player = ((VideoFilePlayerBinding) ReflectionHelpers.getField(activity, "binding")).premiumPlayer;
        LoggedIn.waitFor(player::isPlaying);
        // 96 minutes at 60000 ms each is 5,760,000 ms.
        assertEquals(96 * 60000, player.getDuration()); // m1's "min" in the stand-in's data, read from the list it serves
        long at = player.getCurrentPosition();
        // Idling 30 minutes of looper time must move the position by exactly 1,800,000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals(at + 30 * 60000, player.getCurrentPosition());

        // OK released opens the info bar fragment under the tag FragmentVodInforbar; the idle lets
        // that commit run.
        activity.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        shadowOf(Looper.getMainLooper()).idle();
        FragmentVodInforbar bar = (FragmentVodInforbar) activity.getSupportFragmentManager().findFragmentByTag("FragmentVodInforbar");
        DialogRecordInforbarBinding barBinding = ReflectionHelpers.getField(bar, "binding");
        // assertSame shows the bar binds the very Live object the activity holds, so the synopsis
        // the activity filled in is visible there.
        assertSame(SeparateS1Product.getCurrLive(), barBinding.getDetail());
        assertEquals("A courier races across a port city.", barBinding.getDetail().getDes());
        for (int repeat = 0; repeat < 30; repeat++) { // RIGHT held: the bar moves on, the player seeks there on release
            // The repeat count rises from 0 to 29, as it does while a key is held; the bar's
            // progress moves with each event and the player seeks only on the up event.
            bar.getDialog().dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, repeat));
        }
        bar.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        long target = barBinding.getDetail().getPlayingMovieDetailEp().getCurrPlaybackProgress();
        // The position was already at + 30 minutes, so a target past at + 35 minutes means the
        // held key moved more than five minutes forward.
        assertTrue(target > at + 35 * 60000);
        // The player must land within 1000 ms of the bar's target.
        assertEquals(target, player.getCurrentPosition(), 1000);
        bar.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        bar.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        // Idles to 5 seconds before the end: at a position of 3,000,000 ms that is 5,760,000 -
        // 3,000,000 - 5,000 = 2,755,000 ms, so the activity must still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(96 * 60000 - player.getCurrentPosition() - 5000));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // its end closes the player
        assertTrue(activity.isFinishing());
        // Read after finishing, so the played source is still the movie's play URL with the
        // logged-in token.
        assertEquals(LoggedIn.BASE + "/api/v1/movie/play/m1.mp4?token=" + LoggedIn.TOKEN, playedPath(activity));
    }

    @Test
    public void playsTheEpisodesOfASeriesInTurnThenCloses() throws Exception {
        PremiumVodPlayerActivity activity = play("s1", "premiumSerials");
        IjkVideoView player = ((VideoFilePlayerBinding) ReflectionHelpers.getField(activity, "binding")).premiumPlayer;
        // Each round waits for playback, checks the source names episode ep, then idles exactly
        // that episode's duration so it ends and the next one starts; after the third the activity
        // finishes.
        for (int ep = 1; ep <= 3; ep++) {
            LoggedIn.waitFor(player::isPlaying);
            assertTrue(playedPath(activity).contains("/api/v1/series/play/s1e" + ep + ".mp4?token="));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(player.getDuration()));
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMenuFavouritesTheMovieAndTheInfoBarShowsItsSynopsis() throws Exception {
        PremiumVodPlayerActivity activity = play("m1", "premiumVod");
        VideoFilePlayerBinding binding = ReflectionHelpers.getField(activity, "binding");
        // Waits for a source instead of for playback, since the menu and its synopsis need only
        // the detail.
        LoggedIn.waitFor(() -> playedPath(activity) != null); // the detail came
        activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        assertEquals(View.VISIBLE, binding.RelativeLayoutMenuList.getVisibility());
        assertEquals("A courier races across a port city.", binding.tvInfobarInfo.getText().toString());
        binding.includeMenuLayout.menuFav.performClick();
        assertTrue(binding.getIsFav());
        // Checks the database list that the favourites page reads, not only the binding's flag.
        assertTrue(DB_DAO.getInstance(activity).getFavList(null).stream().anyMatch(l -> "m1".equals(l.getId()))); // what the favourites page lists
    }

    @Test
    public void aDownloadFromTheMenuWritesTheMovieAndShowsInTheDownloadScreen() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true"); // bindService creates the service and calls its onBind
        try {
            // Created before playing so the download has the public Downloads directory to write
            // into.
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
            PremiumVodPlayerActivity activity = play("m1", "premiumVod");
            LoggedIn.waitFor(() -> playedPath(activity) != null);
            activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
            activity.findViewById(R.id.menu_download).performClick();
            // The download screen is started after asynchronous work, so the test polls with peek,
            // which leaves the intent queued, and then takes it with get.
            LoggedIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(MovieDownloadActivity.class.getName(), next.getComponent().getClassName());
            MovieDownloadActivity screen = ends.screen(Robolectric.buildActivity(MovieDownloadActivity.class, next)).setup().get();
            ActivityMoviedownloadBinding binding = ReflectionHelpers.getField(screen, "binding");
            LoggedIn.waitFor(() -> binding.downloadedListview.getCount() == 1); // listed once finished
            File file = (File) binding.downloadedListview.getAdapter().getItem(0);
            assertEquals("HarbourRun", file.getName());
            // Fetches the same URL the player used and compares bytes, so the file must hold the
            // whole served movie.
            try (InputStream served = new URL(LoggedIn.BASE + "/api/v1/movie/play/m1.mp4?token=" + LoggedIn.TOKEN).openStream()) {
                assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
            }

            shadowOf(activity).clearNextStartedActivities(); // the download screen's permission request
            // Posting a Live on the default EventBus makes the activity switch playback to that
            // movie.
            EventBus.getDefault().post(new Gson().fromJson("{\"id\":\"m2\",\"type\":\"premiumVod\"}", Live.class)); // voice: another movie
            LoggedIn.waitFor(() -> playedPath(activity).contains("/m2.mp4"));
            activity.findViewById(R.id.menu_download).performClick(); // the service is still bound
            LoggedIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            next = shadowOf(activity).getNextStartedActivity();
            assertEquals(MovieDownloadActivity.class.getName(), next.getComponent().getClassName());
            screen = ends.screen(Robolectric.buildActivity(MovieDownloadActivity.class, next)).setup().get();
            ActivityMoviedownloadBinding second = ReflectionHelpers.getField(screen, "binding");
            // Both downloads must be listed, the second written next to the first under the name
            // NightPilot.
            LoggedIn.waitFor(() -> second.downloadedListview.getCount() == 2);
            assertTrue(new File(file.getParentFile(), "NightPilot").isFile());
        } finally {
            // Cleared in finally so the property cannot carry over to other tests in the same JVM,
            // even when an assertion fails.
            System.clearProperty("robolectric.bindRealServices");
        }
    }
}
