/*
 * Exercises IjkVideoView on Robolectric in three cases. The first plays a local file whose tracks
 * are registered with ShadowMediaExtractor. The second records a live HTTP stream served by an
 * in-process HttpServer. The third checks the error reported when the server answers with a
 * failing status. One view is built per test and released after it. Time is driven through the
 * main looper's shadow: await polls a condition while idling the looper, and idleFor advances the
 * clock so that position and completion can be checked exactly.
 */
package com.zaltatro.efile.controls.ijk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import com.zaltatro.efile.testing.Ends;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

@RunWith(RobolectricTestRunner.class)
public class IjkVideoViewTest {
    @Rule
    public final Ends ends = new Ends();
    /**
     * Built with a null attribute set, as when a view is constructed in code.
     */
    private final IjkVideoView view = new IjkVideoView(RuntimeEnvironment.getApplication(), null);

    @After
    public void release() {
        view.release(true); // as its screen's onDestroy does
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, idling the main looper each time so posted player
     * events run, then asserts that the condition held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void playsAFileReportingItsTracksAndCompletesAtItsDuration() throws Exception {
        File file = File.createTempFile("movie", ".mp4");
        // 4096 zero bytes; the content is never decoded, because the tracks come from the
        // extractor shadow keyed by this path.
        Files.write(file.toPath(), new byte[4096]);
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 1280, 720);
        // The duration is in microseconds: 5,000,000 µs is reported by getDuration as 5000 ms.
        video.setLong(MediaFormat.KEY_DURATION, 5_000_000L);
        MediaFormat audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2);
        audio.setString(MediaFormat.KEY_LANGUAGE, "ara");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), video, new byte[0]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), audio, new byte[0]);
        List<String> events = new ArrayList<>();
        view.setOnInfoListener((mp, what, extra) -> events.add("info " + what));
        view.setOnCompletionListener(mp -> events.add("completed"));

        view.setVideoPath(file.getPath());
        // Seeking before start sets the starting position to 1000 ms, which the position checks
        // below build on.
        view.seekTo(1000);
        view.start();
        await(view::isPlaying);
        assertEquals(5000, view.getDuration());
        ITrackInfo[] tracks = view.getTrackInfo();
        assertEquals(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO, tracks[1].getTrackType());
        assertEquals("ara", tracks[1].getLanguage());
        // Track indexes follow the order of addTrack, so video is 0 and audio is 1; there is no
        // timed-text track, so the result is -1.
        assertEquals(1, view.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO));
        assertEquals(-1, view.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The 1000 ms start plus 1500 ms of looper time gives 2500.
        assertEquals(2500, view.getCurrentPosition());
        view.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // While paused, ten seconds of looper time do not move the position.
        assertEquals(2500, view.getCurrentPosition());
        view.start();
        // 2500 more ms reach the 5000 ms duration, so completion fires and playing stops; the only
        // info event seen before it is 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(Arrays.asList("info 3", "completed"), events);
        assertFalse(view.isPlaying());
    }

    @Test
    public void recordingCopiesTheSourceBytesReadWhileRecording() throws Exception {
        // Holds back the tail of the stream until recording has started.
        CountDownLatch recording = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/live.ts", exchange -> {
            // A length of 0 makes the response chunked, so the stream stays open while the handler
            // waits.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                // 1000 zero bytes are flushed first, so the player can start before the latch is
                // released.
                out.write(new byte[1000]);
                out.flush();
                // The 3000-byte tail of value 7 is sent only after countDown, so it is read while
                // recording.
                recording.await();
                byte[] tail = new byte[3000];
                Arrays.fill(tail, (byte) 7);
                out.write(tail);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        server.start();
        File record = File.createTempFile("record", ".ts");
        List<String> events = new ArrayList<>();
        view.setOnCompletionListener(mp -> events.add("completed"));
        try {
            view.setIsLive(true);
            view.setVideoPath("http://127.0.0.1:" + server.getAddress().getPort() + "/live.ts");
            view.start();
            await(view::isPlaying);
            view.startRecord(record.getPath());
            assertTrue(view.isRecording());
            recording.countDown();
            // Closing the response ends the stream, which the view reports as completion; that is
            // the sign that the tail has been read.
            await(() -> !events.isEmpty());
            view.stopRecord();
            assertFalse(view.isRecording());
        } finally {
            server.stop(0);
        }
        byte[] bytes = Files.readAllBytes(record.toPath());
        byte[] expected = new byte[3000];
        Arrays.fill(expected, (byte) 7);
        // Only the last 3000 bytes are compared, because how much of the first 1000 bytes the file
        // holds depends on what was read after startRecord.
        assertArrayEquals(expected, Arrays.copyOfRange(bytes, bytes.length - 3000, bytes.length));
    }

    @Test
    public void refusedSourceReportsItsHttpStatus() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Status 433 with length -1 sends headers only, with no body.
            exchange.sendResponseHeaders(433, -1);
            exchange.close();
        });
        server.start();
        List<String> events = new ArrayList<>();
        view.setOnErrorListener((mp, what, extra) -> events.add(what + "/" + extra));
        try {
            view.setVideoPath("http://127.0.0.1:" + server.getAddress().getPort() + "/a.m3u8");
            view.start();
            await(() -> !events.isEmpty());
        } finally {
            server.stop(0);
        }
        // The error listener receives what -10000 with the HTTP status 433 as extra; the arguments
        // 3000 and 2000 must then format as "1.5 KB/s".
        assertEquals("[-10000/433]", events.toString());
        assertEquals("1.5 KB/s", InfoHudViewHolder.formatedSpeed(3000, 2000));
    }
}
