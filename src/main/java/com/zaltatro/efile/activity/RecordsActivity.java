/*
 * Plays recorded video files from the recordings folder in the layout's ijk player view. onCreate
 * loads the native player libraries, wires the player callbacks, then scans the folder with
 * getMP4File and puts the list and its first entry into the binding. The selected program changes
 * only through binding.setCurrHomeProgram and setIsPause. Keys, touch gestures and the two dialog
 * fragments (info bar and record list) drive those changes through the IMovieInforbar and
 * ILiveOkList callbacks. Player callbacks copy duration and position into the current record's
 * MovieDetailEp, where the info bar reads them. onDestroy stops the player and ends native
 * profiling.
 */
package com.zaltatro.efile.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentRecordInforbar;
import com.zaltatro.efile.activity.fragments.FragmentRecordList;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.interfaces.ILiveOkList;
import com.zaltatro.efile.controls.interfaces.IMovieInforbar;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.databinding.ActivityRecordBinding;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MemoryUtil;
import com.zaltatro.efile.utils.SortUtils;
import com.zaltatro.efile.view.MyTipsDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class RecordsActivity extends BaseActivity implements
        DtvMsgWhat,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener,
        GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnErrorListener,
        IMovieInforbar,
        ILiveOkList {

    private static final String TAG = "RecordsActivity";

    ActivityRecordBinding binding = null;
    GestureDetector gestureDetector;

    /**
     * Holds the vertical scroll distance added up since the last finger-down or the last
     * volume/brightness step. onDown resets it, and onScroll resets it after each step.
     */
    private int scroll_start = 0;
    /**
     * Serves as both seconds per minute and minutes per hour in formatTime.
     */
    private final int TIME_NUMBERS = 60;

    @Override
    public void closeMySelf() {
        // The parent handling runs first, then the activity is closed as well.
        super.closeMySelf();
        LogsOut.v(TAG, "录制home键");
        finish();
    }

    @Override
    public Category iGetOkListLiveCategory() {
        return null;
    }

    @Override
    public List<Category> iGetOkListLiveCategoryList() {
        return null;
    }

    @Override
    public void iClickOkListLive(Live live, List<Category> okListLiveCategoryData, Category category, List<Live> liveList) {
        // Only the tapped record matters here; the category and list arguments are ignored. The
        // program is marked as not paused.
        binding.setCurrHomeProgram(live);
        binding.setIsPause(false);
    }

    @Override
    public void iClickOkListEpgdata(Live live) {

    }

    @Override
    public boolean iGetIsPhone() {
        return false;
    }

    @Override
    public void iSetOkListEpgInfo(EpgInfo okListEpgInfo) {

    }

    @Override
    public List<Live> iGetCurrRecordList() {
        // Rescans the folder on every call rather than returning the cached binding list. It can
        // therefore return null when the folder is missing.
        return getMP4File(new File(MemoryUtil.getRecordPath(this)));
    }

    @Override
    public Live iGetMovieInforbarMovieDetail() {
        return binding.getCurrHomeProgram();
    }

    @Override
    public void iSetInforbarPause(MovieDetailEp movieDetail) {
        // Toggles playback: a playing player is paused and flagged paused, and any other state is
        // started and flagged playing.
        if (binding.homeLivIjkPlayer.isPlaying()) {
            binding.setIsPause(true);
            binding.homeLivIjkPlayer.pause();
        } else {
            binding.setIsPause(false);
            binding.homeLivIjkPlayer.start();
        }
    }

    @Override
    public void iSetInforbarSeekTo(MovieDetailEp movie) {
        if (binding != null && binding.homeLivIjkPlayer != null) {
            if (movie != null) {
                LogsOut.v(TAG, "跳转到:" + movie.getCurrPlaybackProgress());
                // The stored progress is a long and is narrowed to int for seekTo.
                binding.homeLivIjkPlayer.seekTo((int) movie.getCurrPlaybackProgress());
                binding.homeLivIjkPlayer.start();
            } else {
                // A null movie only rewinds to the start; playback is not restarted, unlike the
                // non-null branch.
                binding.homeLivIjkPlayer.seekTo(0);
            }
        }
    }

    @Override
    public void iInforbarKeyMenu() {
        LogsOut.v(TAG, "inforbar的menu事件");
        showOkList();
    }

    @Override
    public void iInforbarHideAds() {

    }

    /**
     * Set by the info bar while the user drags the seek control. onBufferingUpdate then stops
     * overwriting the progress being dragged.
     */
    boolean isSeekingByUser = false;

    @Override
    public void iSetInforbarIsSeeking(boolean isSeeking) {
        isSeekingByUser = isSeeking;
    }

    @Override
    public long iInforbarGetCurrentPosition() {
        return binding.homeLivIjkPlayer.getCurrentPosition();
    }

    @Override
    public Live iGetOkListLive() {
        return binding.getCurrHomeProgram();
    }

    @Override
    public List<Live> iGetOkListLiveList() {
        return binding.getHomeProgramList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the player listeners are attached and the data is loaded,
        // since both go through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record);
        gestureDetector = new GestureDetector(this, this);

        try {
            // If the native libraries cannot be loaded, the activity finishes. initListener and
            // initData still run in this call after finish().
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libmMediaPlayer.so");
        } catch (Exception e) {
            finish();
        }

        initListener();
        initData();
    }

    private void initListener() {
        binding.homeLivIjkPlayer.setOnPreparedListener(this);
        binding.homeLivIjkPlayer.setOnInfoListener(this);
        binding.homeLivIjkPlayer.setOnSeekCompleteListener(this);
        binding.homeLivIjkPlayer.setOnBufferingUpdateListener(this);
        binding.homeLivIjkPlayer.setOnErrorListener(this);
        binding.homeLivIjkPlayer.setOnCompletionListener(this);
    }

    /**
     * Picks the largest unit the size stays below and formats it with two decimals. For example,
     * 1536 is under 1048576, so it becomes 1536/1024 = 1.5 and prints as "1.50KB". Zero returns
     * "0B" early.
     */
    public String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            return "0B";
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Scans one folder and its subfolders for recordings. It returns null when the folder is missing or cannot be
     * listed, and an empty list when nothing matches. Only names ending in ".mp4" or ".ts" are
     * taken, and the match is case-sensitive. The result is sorted with SortUtils.sortByUpdate.
     */
    private List<Live> getMP4File(File folder) {
        LogsOut.i(TAG, "getMP4File=");
        List<Live> recordList = new ArrayList<Live>();
        if (!folder.exists()) {
            LogsOut.i(TAG, "视频文件不存在");
            return null;
        }
        File[] files = folder.listFiles();
        if (files == null) {
            LogsOut.i(TAG, "视频文件没有");
            return null;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                // A subfolder that is missing or cannot be listed returns null and is skipped. Its
                // matches are appended already sorted, and the merged list is sorted again at the
                // end.
                List<Live> subList = getMP4File(file); // 递归
                if (subList != null) {
                    recordList.addAll(subList);
                }
            } else {
                try {
                    if (file.getName().endsWith(".mp4") || file.getName().endsWith(".ts")) {
                        Live record = new Live();
                        file.getPath();
                        long size = file.length();
                        record.setPathFree(file.getPath());
                        // The duration is read before the size check, so it is also computed for
                        // empty files that are then dropped.
                        int duration = getLocalVideoDuration(file.getPath());
                        if (size <= 0) {
                            // Zero-length matching files are deleted from disk and left out of the
                            // result.
                            file.delete();
                            continue;
                        } else {
                            record.setRecordSize(FormetFileSize(size));
                        }
                        LogsOut.i(TAG, "size=" + size);
                        record.setTitle(file.getName());
                        record.setUpdated(file.lastModified());
                        // The id comes from the modification time, so two files with the same time
                        // get the same id.
                        record.setId(String.valueOf(file.lastModified()));
                        MovieDetailEp currMovie = new MovieDetailEp();
                        currMovie.setMin(duration);
                        record.setPlayingMovieDetailEp(currMovie);
                        recordList.add(record);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        new SortUtils().sortByUpdate(recordList);

        return recordList;
    }

    public int getLocalVideoDuration(String videoFilePath) {
        LogsOut.v(TAG, "getLocalVideoDuration->" + videoFilePath);
        int duration = 0;
        try {
            File videoFile = new File(videoFilePath);
            if (videoFile.exists()) {
                // the file's modification time stands in for the duration
                long videoModifyTime = videoFile.lastModified();
                // Returns the file's lastModified value narrowed to int. It returns 0 if the file
                // does not exist or an exception is thrown.
                duration = (int) videoModifyTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.i(TAG, "e=：" + e);
            return 0;
        }

        LogsOut.i(TAG, "获取视频时长=：" + duration);
        return duration;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (binding != null && binding.getCurrHomeProgram() != null
                && binding.getCurrHomeProgram().getPlayingMovieDetailEp() != null) {
            // Runs on every info event and copies the player's total duration into the current
            // record's detail. The info bar can then read it as the maximum progress.
            binding.getCurrHomeProgram().getPlayingMovieDetailEp().setMaxPlaybackProgress(iMediaPlayer.getDuration());
        }

        return false;
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        LogsOut.v(TAG, "手势->onDown()");
        // Each new touch starts the scroll accumulation from zero.
        scroll_start = 0;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            LogsOut.v(TAG, "onTouchEvent " + "screenWidth:" + screenWidth +
                    ";x=" + event.getX() + ";y=" + event.getY());

            // Taps in the upper 65% of the screen are split by half-width; everything lower shows
            // the info bar. On a 1920x1080 screen, a tap at (1500, 400) has 400 < 702 and 1500 >
            // 960, so the record list opens.
            if (event.getY() < screenHeight * 0.65) {
                if (event.getX() > (screenWidth / 2)) {
                    showOkList();
                } else {
                    showInforbar();
                }
            } else {
                showInforbar();
            }
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            LogsOut.v(TAG, "onTouchEvent " + "screenWidth:" + screenWidth +
                    ";x=" + downEvent.getX() + ";y=" + downEvent.getY() +
                    ";x2=" + moveEvent.getX() + ";y2=" + moveEvent.getY());

            // Scrolls that start in the top 20% of the screen are ignored. Below that, the right
            // half adjusts volume and the left half adjusts brightness.
            if (downEvent.getY() > screenHeight * 0.2) {
                LogsOut.v(TAG, "手势:scroll_start=" + scroll_start);
                if (downEvent.getX() > (screenWidth / 2)) {
                    // The compound assignment truncates the float sum to int each event. With
                    // distanceY 4.7 per event, the value goes 4, 8, then 12. At 12 it passes the
                    // threshold of 10, is handed on, and is reset.
                    scroll_start += distanceY;
                    if (scroll_start > 10) {
                        setStreamVolume(scroll_start);
                        scroll_start = 0;
                    } else if (scroll_start < -10) {
                        setStreamVolume(scroll_start);
                        scroll_start = 0;
                    }
                } else {
                    scroll_start += distanceY;
                    if (scroll_start > 10) {
                        setBrightness(scroll_start);
                        scroll_start = 0;
                    } else if (scroll_start < -10) {
                        setBrightness(scroll_start);
                        scroll_start = 0;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        // A double tap closes the activity.
        finish();
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tips dialog is dismissed and the player stopped before native profiling is ended.
        // Any exception from profileEnd is ignored.
        MyTipsDialog.dismiss();
        onIJKStop();

        try {
            IjkMediaPlayer.native_profileEnd();
        } catch (Exception e) {
        }
    }

    private void initData() {
        List<Live> recordList = getMP4File(new File(MemoryUtil.getRecordPath(this)));
        // The scanned list is stored in SeparateS1Product even when it is null or empty. The
        // binding is filled only when there is at least one record.
        SeparateS1Product.setmRecordList(recordList);
        if (!ListUtil.isEmpty(recordList)) {
            binding.setHomeProgramList(recordList);
            // The first entry is whatever sortByUpdate placed first.
            binding.setCurrHomeProgram(recordList.get(0));
            binding.setIsPause(false);
        }
    }

    /**
     * 播放下一个节目
     */
    private void playNextProgramme() {
        LogsOut.i(TAG, "----playNextProgramme----");
        List<Live> liveList = binding.getHomeProgramList();
        if (!ListUtil.isEmpty(liveList)) {
            // If the current program is not in the list, indexOf gives -1 and this moves to index
            // 0. The last entry wraps around to the first.
            int indexOf = liveList.indexOf(binding.getCurrHomeProgram());
            indexOf = indexOf + 1;
            if (indexOf >= liveList.size()) {
                indexOf = 0;
            }
            Live live = liveList.get(indexOf);
            LogsOut.i(TAG, "----live----" + live);
            if (live != null) {
                binding.setCurrHomeProgram(live);
                binding.setIsPause(false);
            }
        }
    }

    /**
     * 播放上一个节目
     */
    private void playPreProgramme() {
        LogsOut.i(TAG, "----playNextProgramme----");
        List<Live> liveList = binding.getHomeProgramList();
        if (!ListUtil.isEmpty(liveList)) {
            // Moving back from the first entry, or from a program missing from the list (-1
            // becomes -2), wraps to the last entry.
            int indexOf = liveList.indexOf(binding.getCurrHomeProgram());
            indexOf = indexOf - 1;
            if (indexOf < 0) {
                indexOf = liveList.size() - 1;
            }
            Live live = liveList.get(indexOf);
            LogsOut.i(TAG, "----live----" + live);
            if (live != null) {
                binding.setCurrHomeProgram(live);
                binding.setIsPause(false);
            }
        }
    }

    @Override
    public void iMovieInforbarKeyDown(MovieDetailEp currMovie) {
        // The info bar's down key selects the previous record and its up key the next one. The
        // info bar is dismissed after either switch.
        playPreProgramme();
        hiddenInforbar();
    }

    @Override
    public void iMovieInforbarKeyUp(MovieDetailEp currMovie) {
        playNextProgramme();
        hiddenInforbar();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        LogsOut.v(TAG, "onBufferingUpdate");
        // While the user is seeking, the position is not copied, so the dragged value is not
        // overwritten.
        if (isSeekingByUser) {
            return;
        }
        if (binding != null
                && binding.getCurrHomeProgram() != null
                && binding.getCurrHomeProgram().getPlayingMovieDetailEp() != null
                && iMediaPlayer != null) {
            // The player's current position is written into the current record's detail, which the
            // info bar reads as playback progress.
            binding.getCurrHomeProgram().getPlayingMovieDetailEp().setCurrPlaybackProgress(iMediaPlayer.getCurrentPosition());
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // When playback completes, it is only flagged as paused; it does not move on to the next
        // record.
        binding.setIsPause(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v(TAG, "onTouchEvent onTouch事件被触发了");
        // Any touch dismisses the tips dialog before the event reaches the gesture detector.
        MyTipsDialog.dismiss();
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogsOut.v(TAG, "按键事件->onKeyUp");
        // Menu shows the info bar, centre or Enter opens the record list, up plays the next record
        // and down the previous one. Every key is still passed to the parent handler.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            showInforbar();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_ENTER) {
            showOkList();
        } else if (keyCode == KeyEvent.KEYCODE_0) {
            LogsOut.v(TAG, "");
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            playNextProgramme();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            playPreProgramme();
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void iOkListKeyNum(int num) {

    }

    private void onIJKStop() {
        LogsOut.v(TAG, "停止播放");

        if (binding != null && binding.homeLivIjkPlayer != null) {
            // The player is paused first. It is then either fully released or, when background
            // play is enabled, moved to the background.
            binding.homeLivIjkPlayer.pause();
            if (!binding.homeLivIjkPlayer.isBackgroundPlayEnabled()) {
                if (binding.homeLivIjkPlayer.isPlaying()) {
                    binding.homeLivIjkPlayer.stopPlayback();
                }
                binding.homeLivIjkPlayer.release(true);
                binding.homeLivIjkPlayer.stopBackgroundPlay();
            } else {
                binding.homeLivIjkPlayer.enterBackground();
            }
        }
    }

    private void showInforbar() {
        LogsOut.v(TAG, "显示inforbar");
        // Any existing info bar with the same tag is dismissed first, so at most one is shown.
        // showNow adds the new one immediately.
        hiddenInforbar();

        new FragmentRecordInforbar(this).showNow(
                getSupportFragmentManager(), "FragmentRecordInforbar");
    }

    private void hiddenInforbar() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag("FragmentRecordInforbar");
        // Pending fragment transactions are run after the lookup but before the dismiss.
        fm.executePendingTransactions();
        if (f != null) {
            ((FragmentRecordInforbar) f).dismiss();
        }
    }

    private void showOkList() {
        LogsOut.v(TAG, "显示节目列表");
        // Any open record list is dismissed before a new one is shown under the same tag.
        hiddenOkList();

        new FragmentRecordList(this).showNow(
                getSupportFragmentManager(), "FragmentRecordList");
    }

    private void hiddenOkList() {
        Fragment f = getSupportFragmentManager().findFragmentByTag("FragmentRecordList");
        if (f != null) {
            ((FragmentRecordList) f).dismiss();
        }
    }

    /**
     * Splits a count of seconds into two-digit fields. For example, 3725 gives hour 1, remainder
     * 125, minute 2 and second 3725 % 60 = 5, which prints as "01:02:05".
     */
    public String formatTime(long time) {
        long hour = 0;
        long minute = 0;
        long second = time;

        hour = time / TIME_NUMBERS / TIME_NUMBERS;
        long remainder = time - hour * (TIME_NUMBERS * TIME_NUMBERS);
        if (remainder > 0) {
            minute = remainder / TIME_NUMBERS;
        }
        if (time >= TIME_NUMBERS) {
            // Below 60, second keeps the whole value, so 45 prints as "00:00:45".
            second = time % TIME_NUMBERS;
        }

        StringBuilder sb = new StringBuilder();
        // Values of 100 or more are printed in full, without padding or truncation.
        sb.append((hour == 0) ? "00" : (hour < 10) ? "0" + hour : hour);
        sb.append(":");

        sb.append((minute == 0) ? "00" : (minute < 10) ? "0" + minute : minute);
        sb.append(":");

        sb.append((second == 0) ? "00" : (second < 10) ? "0" + second : second);

        return sb.toString();
    }
}
