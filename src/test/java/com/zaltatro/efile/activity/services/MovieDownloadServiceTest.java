/*
 * Checks MovieDownloadService from the download through to playback. A service is created with a
 * filename and a movie URL, and the test binds to it and waits on the callback for the finished
 * message. It compares the saved file byte for byte with what the URL serves. Then it hands the
 * binder to MovieDownloadActivity through MyApplication.downloadBinder, clicks the single
 * downloaded entry and waits until the player reports that it has prepared that file. A second
 * test passes a URL the server refuses and waits for the binder to stop reporting that it is
 * downloading.
 */
package com.zaltatro.efile.activity.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.zaltatro.efile.controls.moviedownload.MovieDownloadActivity;
import com.zaltatro.efile.databinding.ActivityMoviedownloadBinding;
import com.zaltatro.efile.testing.Ends;
import com.zaltatro.efile.testing.LoggedIn;
import com.zaltatro.efile.utils.MyApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MovieDownloadServiceTest {
    @Rule
    public final Ends ends = new Ends();

    @Test
    public void downloadsAMovieIntoTheFolderThenTheScreenListsAndPlaysIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LoggedIn.seed(context);
        // The public Downloads folder may not exist under Robolectric, so it is created before the
        // service tries to save into it.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        Intent intent = new Intent(context, MovieDownloadService.class).putExtra("filename", "Harbour Run.mp4")
                .putExtra("url", LoggedIn.BASE + "/api/v1/movie/play/m1.mp4?token=" + LoggedIn.TOKEN);
        MovieDownloadService service = ends.service(Robolectric.buildService(MovieDownloadService.class, intent)).create().get();
        // onBind is called by hand because nothing binds through the system here, and the cast
        // relies on the service returning its DownloadBinder.
        MovieDownloadService.DownloadBinder binder = (MovieDownloadService.DownloadBinder) service.onBind(intent);
        List<String> events = new ArrayList<>();
        // Only onFinished and onMessage record anything, so the first entry in events is either
        // finished or the first message, and the assertion below tells which one came.
        binder.setDownloadCallBack(new MovieDownloadService.DownloadCallBack() {
            public void onFinished() { events.add("finished"); }
            public void onProgress(int progress) { }
            public void onMessage(String message) { events.add(message); }
            public void onData(String key, String data) { }
        });
        // The download runs off the test thread, and the callback is installed after creation, so
        // the test polls until an entry arrives.
        LoggedIn.waitFor(() -> !events.isEmpty());
        assertEquals("finished", events.get(0));
        // The saved name is HarbourRun.mp4, the given name without its space, inside the
        // etvDownloadMovie subfolder of Downloads.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "etvDownloadMovie/HarbourRun.mp4");
        try (InputStream served = new URL(intent.getStringExtra("url")).openStream()) { // the bytes the stand-in serves for the URL
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
        }

        // The activity is not handed a binder by the test in any other way, so the static field is
        // set before the screen opens.
        MyApplication.downloadBinder = binder;
        MovieDownloadActivity activity = ends.screen(LoggedIn.open(MovieDownloadActivity.class)).get();
        // binding is a private field of the activity, read by reflection to reach its list view
        // and player.
        ActivityMoviedownloadBinding binding = ReflectionHelpers.getField(activity, "binding");
        // A count of exactly one means the screen lists the one file just downloaded.
        assertEquals(1, binding.downloadedListview.getAdapter().getCount());
        // A null view, position 0 and id 0 are enough for the list's item click listener to pick
        // the first entry.
        binding.downloadedListview.performItemClick(null, 0, 0);
        // The player prepares asynchronously, so its private mPrepared flag is polled.
        LoggedIn.waitFor(() -> ReflectionHelpers.<Boolean>getField(binding.movieDownloadPlayer, "mPrepared"));
        assertTrue(ReflectionHelpers.<Boolean>getField(binding.movieDownloadPlayer, "mPrepared")); // the file opened in the player
        assertEquals(file.getPath(), ReflectionHelpers.getField(binding.movieDownloadPlayer, "mPath"));
        // 96 * 60000 = 5,760,000 ms, which is 96 minutes.
        assertEquals(96 * 60000, binding.movieDownloadPlayer.getDuration()); // the movie's length, read from the file
    }

    @Test
    public void aRefusedDownloadEnds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LoggedIn.seed(context);
        Intent intent = new Intent(context, MovieDownloadService.class).putExtra("filename", "Lost.mp4")
                .putExtra("url", LoggedIn.BASE + "/api/v1/movie/play/nosuch.mp4?token=" + LoggedIn.TOKEN);
        MovieDownloadService service = ends.service(Robolectric.buildService(MovieDownloadService.class, intent)).create().get();
        MovieDownloadService.DownloadBinder binder = (MovieDownloadService.DownloadBinder) service.onBind(intent);
        // The flag is read as a field, and the test waits for it to turn false after the failed
        // request.
        LoggedIn.waitFor(() -> !binder.isDownloading);
        assertFalse(binder.isDownloading); // the screen no longer shows it downloading
    }
}
