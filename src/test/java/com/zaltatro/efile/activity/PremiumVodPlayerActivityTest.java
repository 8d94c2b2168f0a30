package com.zaltatro.efile.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
import com.zaltatro.efile.controls.moviedownload.MovieDownloadActivity;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityMoviedownloadBinding;
import com.zaltatro.efile.databinding.DialogRecordInforbarBinding;
import com.zaltatro.efile.databinding.VideoFilePlayerBinding;
import com.zaltatro.efile.testing.LoggedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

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
        activity.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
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

    @Test
    public void theMenuFavouritesTheMovieAndTheInfoBarShowsItsSynopsis() throws Exception {
        PremiumVodPlayerActivity activity = play("m1", "premiumVod");
        VideoFilePlayerBinding binding = ReflectionHelpers.getField(activity, "binding");
        LoggedIn.waitFor(() -> playedPath(activity) != null); // the detail came
        activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        assertEquals(View.VISIBLE, binding.RelativeLayoutMenuList.getVisibility());
        assertEquals("A courier races across a port city.", binding.tvInfobarInfo.getText().toString());
        binding.includeMenuLayout.menuFav.performClick();
        assertTrue(binding.getIsFav());
        assertTrue(DB_DAO.getInstance(activity).getFavList(null).stream().anyMatch(l -> "m1".equals(l.getId()))); // what the favourites page lists
    }

    @Test
    public void aDownloadFromTheMenuWritesTheMovieAndShowsInTheDownloadScreen() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true"); // bindService creates the service and calls its onBind
        try {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
            PremiumVodPlayerActivity activity = play("m1", "premiumVod");
            LoggedIn.waitFor(() -> playedPath(activity) != null);
            activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
            activity.findViewById(R.id.menu_download).performClick();
            LoggedIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(MovieDownloadActivity.class.getName(), next.getComponent().getClassName());
            MovieDownloadActivity screen = Robolectric.buildActivity(MovieDownloadActivity.class, next).setup().get();
            ActivityMoviedownloadBinding binding = ReflectionHelpers.getField(screen, "binding");
            LoggedIn.waitFor(() -> binding.downloadedListview.getCount() == 1); // listed once finished
            File file = (File) binding.downloadedListview.getAdapter().getItem(0);
            assertEquals("HarbourRun", file.getName());
            try (InputStream served = new URL(LoggedIn.BASE + "/api/v1/movie/play/m1.mp4?token=" + LoggedIn.TOKEN).openStream()) {
                assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
            }
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
    }
}
