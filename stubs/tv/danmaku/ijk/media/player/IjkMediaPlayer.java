// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (not served; a native renderer). It draws
// nothing: it keeps the data source and reads its bytes on a worker thread (following HLS playlists), answers
// prepare/start/pause/seek/stop through the listeners, takes size, duration and tracks from MediaExtractor (or the
// playlist), the position from the clock and the speed from the bytes read, and while recording copies the bytes it
// reads into the record file.
package tv.danmaku.ijk.media.player;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int MEDIA_ERROR_IJK_PLAYER = -10000;

    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final Object lock = new Object();
    private final List<ITrackInfo> tracks = new ArrayList<>();
    private final int[] selected = {-1, -1, -1, -1};
    private String dataSource;
    private boolean infiniteBuffer;
    private volatile boolean released;
    private Thread reader;
    private boolean prepared;
    private boolean playing;
    private boolean renderingStarted;
    private long basePosition;
    private long startedAt;
    private long duration;
    private int videoWidth;
    private int videoHeight;
    private long length;
    private int lastPercent = -1;
    private long speed;
    private long speedBytes;
    private long speedStart;
    private OutputStream record;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            pause();
            basePosition = duration > 0 ? duration : basePosition;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    // Nothing native to load or profile in the stand-in.
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    /** "infbuf" (live): the source keeps being read while paused. Other options mean nothing here. */
    public void setOption(int category, String name, long value) {
        if (category == OPT_CATEGORY_PLAYER && "infbuf".equals(name)) {
            infiniteBuffer = value != 0;
        }
    }

    public void setDataSource(String path) throws IOException {
        dataSource = path;
    }

    /** The stand-in draws nothing, so the display is not used. */
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    public void prepareAsync() {
        final String path = dataSource;
        reader = new Thread(new Runnable() {
            @Override
            public void run() {
                work(path);
            }
        }, "IjkMediaPlayer");
        reader.start();
    }

    @Override
    public void start() {
        synchronized (lock) {
            if (!prepared || playing) {
                return;
            }
            playing = true;
            startedAt = SystemClock.elapsedRealtime();
            if (duration > 0 && basePosition >= duration) {
                basePosition = 0;
            }
            lock.notifyAll();
        }
        scheduleCompletion();
        if (!renderingStarted) {
            renderingStarted = true;
            // ijkplayer reports rendering start once its first frame or audio is actually output;
            // here it is posted on the first start(), as audio when no video width was probed and
            // an audio track is selected.
            final int what = videoWidth == 0 && getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) >= 0
                    ? MEDIA_INFO_AUDIO_RENDERING_START : MEDIA_INFO_VIDEO_RENDERING_START;
            post(new Runnable() {
                @Override
                public void run() {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(IjkMediaPlayer.this, what, 0);
                    }
                }
            });
        }
    }

    public void pause() {
        synchronized (lock) {
            basePosition = getCurrentPosition();
            playing = false;
        }
        handler.removeCallbacks(completion);
    }

    public void stop() {
        pause();
        released = true;
        synchronized (lock) {
            lock.notifyAll();
        }
        if (reader != null) {
            reader.interrupt(); // ends the wait for a live list's next segment at once
        }
    }

    public void release() {
        stop();
        stopRecord();
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        if (!prepared) {
            return;
        }
        synchronized (lock) {
            // Only the clock moves: unlike ijkplayer, which seeks the source, the reader goes on
            // from where it is; with a known duration the target is clamped to 0..duration, e.g.
            // 90000 on a 60000 ms file gives 60000.
            basePosition = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
            startedAt = SystemClock.elapsedRealtime();
        }
        scheduleCompletion();
        post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        synchronized (lock) {
            // Position comes from elapsed time, not from decoded frames as in ijkplayer, so it
            // keeps advancing while reading stalls or is held back.
            long position = playing ? basePosition + SystemClock.elapsedRealtime() - startedAt : basePosition;
            return duration > 0 ? Math.min(position, duration) : position;
        }
    }

    /** 0 when unknown (a live stream, or a container MediaExtractor does not read). */
    @Override
    public long getDuration() {
        return duration;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /** Bytes per second read from the source over the last second; 0 when reading stalls. */
    public long getTcpSpeed() {
        synchronized (lock) {
            return SystemClock.elapsedRealtime() - speedStart > 2000 ? 0 : speed;
        }
    }

    public ITrackInfo[] getTrackInfo() {
        return prepared ? tracks.toArray(new ITrackInfo[0]) : null;
    }

    /** The index in getTrackInfo() of the track of this type that plays, -1 if none. */
    public int getSelectedTrack(int trackType) {
        return trackType > 0 && trackType < selected.length ? selected[trackType] : -1;
    }

    public void selectTrack(int track) {
        if (prepared && track >= 0 && track < tracks.size()) {
            // Only the index is recorded; nothing is decoded, so unlike ijkplayer no stream is
            // switched.
            selected[tracks.get(track).getTrackType()] = track;
        }
    }

    /** Copies what is read from now on into the file; 0 on success, -1 when not playing or the file fails. */
    public int startRecord(String file) {
        synchronized (lock) {
            if (!playing || record != null) {
                return -1;
            }
            try {
                record = new FileOutputStream(file);
                return 0;
            } catch (IOException e) {
                return -1;
            }
        }
    }

    public int stopRecord() {
        synchronized (lock) {
            if (record == null) {
                return -1;
            }
            try {
                record.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            record = null;
            return 0;
        }
    }

    public boolean isRecording() {
        synchronized (lock) {
            return record != null;
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    // Completion comes by the clock when the duration is known, else when the source ends.
    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (playing && duration > 0) {
            // Unlike ijkplayer, which completes when decoding reaches the end, this fires after
            // the remaining clock time, e.g. duration 60000 ms at position 45000 posts in 15000
            // ms.
            handler.postDelayed(completion, duration - getCurrentPosition());
        }
    }

    private void post(final Runnable r) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released) {
                    r.run();
                }
            }
        });
    }

    private void work(String path) {
        try {
            InputStream in = open(path);
            byte[] head = new byte[7];
            int n = 0;
            for (int r; n < head.length && (r = in.read(head, n, head.length - n)) != -1; ) {
                n += r;
            }
            // Only an HLS playlist or a container MediaExtractor reads is understood, where
            // ijkplayer's FFmpeg demuxers open many more formats, and the bytes here are never
            // decoded.
            if (n == 7 && "#EXTM3U".equals(new String(head, "US-ASCII"))) {
                Playlist list = new Playlist(path, in);
                while (list.variant != null) {
                    list = new Playlist(list.variant, open(list.variant));
                }
                duration = list.endList ? list.millis : 0;
                postPrepared();
                readPlaylist(list);
            } else {
                long total = length;
                probe(path);
                postPrepared();
                consume(head, n);
                copy(in, n, total);
            }
            if (!released && duration <= 0) {
                post(completion);
            }
        } catch (final IOException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    prepared = false;
                    pause();
                    // An HTTP refusal passes its status as extra (the app reads 433, 460...).
                    int extra = e instanceof StatusException ? ((StatusException) e).code : 0;
                    boolean handled = onErrorListener != null && onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_IJK_PLAYER, extra);
                    if (!handled && onCompletionListener != null) {
                        onCompletionListener.onCompletion(IjkMediaPlayer.this);
                    }
                }
            });
        }
    }

    private void postPrepared() {
        post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    // Size, duration and tracks of a container MediaExtractor reads; nothing is known of other sources.
    private void probe(String path) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                final int type = mime.startsWith("video/") ? ITrackInfo.MEDIA_TRACK_TYPE_VIDEO
                        : mime.startsWith("audio/") ? ITrackInfo.MEDIA_TRACK_TYPE_AUDIO
                        : mime.startsWith("text/") || mime.contains("subrip") ? ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT : 0;
                final String language = format.containsKey(MediaFormat.KEY_LANGUAGE) ? format.getString(MediaFormat.KEY_LANGUAGE) : "und";
                tracks.add(new ITrackInfo() {
                    @Override
                    public int getTrackType() {
                        return type;
                    }

                    @Override
                    public String getLanguage() {
                        return language;
                    }

                    @Override
                    public String toString() {
                        return type + "," + language;
                    }
                });
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION) / 1000);
                }
                if (type == ITrackInfo.MEDIA_TRACK_TYPE_VIDEO && videoWidth == 0) {
                    videoWidth = format.getInteger(MediaFormat.KEY_WIDTH);
                    videoHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
                }
                // The first video and audio tracks play; subtitles stay off until selected.
                if (type != ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT && type != 0 && selected[type] < 0) {
                    selected[type] = i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            extractor.release();
        }
    }

    // Reads every segment once; a live list (no end tag) is fetched again after its target duration.
    private void readPlaylist(Playlist list) throws IOException {
        Set<String> done = new HashSet<>();
        int count = 0;
        while (!released) {
            for (String uri : list.segments) {
                if (done.add(uri)) {
                    copy(open(uri), 0, -1);
                    if (list.endList) {
                        buffering(++count * 100 / list.segments.size());
                    }
                }
            }
            if (list.endList) {
                return;
            }
            try {
                Thread.sleep(list.target * 1000L);
            } catch (InterruptedException e) {
                return;
            }
            list = new Playlist(list.url, open(list.url));
        }
    }

    private void copy(InputStream in, long done, long total) throws IOException {
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = in.read(buffer)) != -1 && awaitReading(); ) {
                consume(buffer, n);
                done += n;
                if (total > 0) {
                    buffering((int) (done * 100 / total));
                }
            }
        } finally {
            in.close();
        }
    }

    /**
     * Percent is bytes read over the content length, or segments read of an ended HLS list (3 of
     * 12 gives 25), not the buffered time ijkplayer reports.
     */
    private void buffering(final int percent) {
        if (percent != lastPercent) {
            lastPercent = percent;
            post(new Runnable() {
                @Override
                public void run() {
                    if (onBufferingUpdateListener != null) {
                        onBufferingUpdateListener.onBufferingUpdate(IjkMediaPlayer.this, percent);
                    }
                }
            });
        }
    }

    // Holds reading back while paused (unless live); false once stopped.
    private boolean awaitReading() {
        synchronized (lock) {
            // ijkplayer keeps filling its buffer up to a limit while paused; this holds reading
            // back outright unless infbuf is set.
            while (!released && !playing && !infiniteBuffer) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    return false;
                }
            }
            return !released;
        }
    }

    private void consume(byte[] buffer, int n) throws IOException {
        synchronized (lock) {
            if (record != null) {
                record.write(buffer, 0, n);
            }
            long now = SystemClock.elapsedRealtime();
            speedBytes += n;
            if (now - speedStart >= 1000) {
                speed = speedStart == 0 ? 0 : speedBytes * 1000 / (now - speedStart);
                speedBytes = 0;
                speedStart = now;
            }
        }
    }

    private InputStream open(String path) throws IOException {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new StatusException(code);
            }
            length = connection.getContentLengthLong();
            return connection.getInputStream();
        }
        File file = new File(path.startsWith("file://") ? path.substring(7) : path);
        length = file.length();
        return new FileInputStream(file);
    }

    private static final class StatusException extends IOException {
        final int code;

        StatusException(int code) {
            super("HTTP " + code);
            this.code = code;
        }
    }

    // An HLS playlist: its segments, or the first variant of a master list.
    private static final class Playlist {
        final String url;
        final List<String> segments = new ArrayList<>();
        String variant;
        boolean endList;
        int target = 2;
        long millis;

        Playlist(String url, InputStream in) throws IOException {
            this.url = url;
            double total = 0;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
                boolean streamInf = false;
                for (String line; (line = reader.readLine()) != null; ) {
                    line = line.trim();
                    if (line.startsWith("#EXTINF:")) {
                        total += Double.parseDouble(line.substring(8).split(",")[0]);
                    } else if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                        target = Integer.parseInt(line.substring(22));
                    } else if (line.startsWith("#EXT-X-ENDLIST")) {
                        endList = true;
                    } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                        streamInf = true;
                    } else if (!line.isEmpty() && !line.startsWith("#")) {
                        String uri = resolve(line);
                        if (streamInf) {
                            if (variant == null) {
                                variant = uri;
                            }
                        } else {
                            segments.add(uri);
                        }
                        streamInf = false;
                    }
                }
            }
            millis = Math.round(total * 1000);
        }

        private String resolve(String uri) throws IOException {
            if (uri.contains("://") || uri.startsWith("/")) {
                return uri.startsWith("/") && url.contains("://") ? new URL(new URL(url), uri).toString() : uri;
            }
            return url.contains("://") ? new URL(new URL(url), uri).toString() : new File(new File(url).getParentFile(), uri).getPath();
        }
    }
}
