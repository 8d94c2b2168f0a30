/*
 * Plays back a past programme of the channel stored in SeparateS1Product and lets the playback
 * info bar control it through the IPlaybackInforbar callbacks. onCreate binds that channel and
 * starts progressTask, which copies the player's position into the live's playing EpgData every
 * second until onDestroy removes it. The info bar reads that EpgData. While the user drags the
 * bar, isSeeking holds progressTask back, and iSetInforbarSeekTo then seeks to the progress
 * written into the programme. Switching programme replaces the live's playingEpgData.
 */
package com.zaltatro.efile.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentPlaybackInforbar;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.interfaces.IPlaybackInforbar;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityLiveEpgBinding;
import com.zaltatro.efile.utils.LogsOut;

/**
 * 回看播放：播放 SeparateS1Product.getCurrLive() 的 playingEpgData（过去的节目）
 * The binding loads the catch-up URL whenever the live's playing programme changes; the
 * playback bar pauses, seeks and moves to the next or previous programme.
 */
public class EpgActivity extends BaseActivity implements IPlaybackInforbar {
    private static final String TAG = "EpgActivity";
    private ActivityLiveEpgBinding binding;
    /**
     * Set by the info bar through iSetInforbarIsSeeking. While it is true, progressTask leaves the
     * programme's progress alone, so the position being chosen is not overwritten by the player's.
     */
    private boolean isSeeking = false;
    private final Handler progressHandler = new Handler();
    /**
     * Once a second the playing programme takes the player's position and length (ms), which the
     * playback bar shows; not while the user is seeking.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            EpgData epgData = getPlayingEpgData();
            if (epgData != null && !isSeeking && binding.premiumPlayer.isPlaying()) {
                epgData.setMaxPlaybackProgress(binding.premiumPlayer.getDuration());
                epgData.setCurrPlaybackProgress(binding.premiumPlayer.getCurrentPosition());
            }
            // Reposts itself even when nothing was copied, so the loop keeps running until
            // onDestroy removes it.
            progressHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_epg);
        binding.setIsPlaying(true);
        binding.setCurrLive(SeparateS1Product.getCurrLive());
        // The first run is immediate; each later one is scheduled by run() itself one second after
        // the previous.
        progressHandler.post(progressTask);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback before release keeps progressTask from querying a released player.
        progressHandler.removeCallbacks(progressTask);
        binding.premiumPlayer.release(true);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            showInforbar();
        }
        return super.onKeyUp(keyCode, event);
    }

    private void showInforbar() {
        // Only one info bar at a time: OK, ENTER or MENU while it is shown does nothing.
        if (getSupportFragmentManager().findFragmentByTag("FragmentPlaybackInforbar") == null) {
            new FragmentPlaybackInforbar(this).showNow(getSupportFragmentManager(), "FragmentPlaybackInforbar");
        }
    }

    private EpgData getPlayingEpgData() {
        Live live = binding.getCurrLive();
        return live == null ? null : live.getPlayingEpgData();
    }

    /**
     * Plays another programme of the same channel; only one that has begun can be played back.
     */
    private void playEpgData(EpgData epgData) {
        Live live = binding.getCurrLive();
        // A null channel, or a programme that isPlaybackEpgDate refuses, leaves the current
        // playback untouched.
        if (live != null && SeparateS1Product.isPlaybackEpgDate(epgData)) {
            LogsOut.v(TAG, "回看节目:" + epgData.getTitle());
            // Clears the flag on the programme being left, so only the new one is marked as
            // playing.
            if (live.getPlayingEpgData() != null) {
                live.getPlayingEpgData().setIsPlaying(false);
            }
            epgData.setIsPlaying(true);
            // The new programme's progress starts at 0 until progressTask reports the player's
            // real position.
            epgData.setCurrPlaybackProgress(0);
            live.setPlayingEpgData(epgData);
            binding.setIsPlaying(true);
        }
    }

    @Override
    public Live iGetInforbarLive() {
        return binding.getCurrLive();
    }

    @Override
    public void iSetInforbarEpgPause() {
        // Toggles on the player's actual state rather than the binding flag, then mirrors the
        // result into isPlaying for the layout.
        if (binding.premiumPlayer.isPlaying()) {
            binding.premiumPlayer.pause();
            binding.setIsPlaying(false);
        } else {
            binding.premiumPlayer.start();
            binding.setIsPlaying(true);
        }
    }

    @Override
    public void iInforbarKeyUp(EpgData epgData) {
        // Up and down share playEpgData; the caller decides which neighbouring programme is
        // passed.
        playEpgData(epgData);
    }

    @Override
    public void iInforbarKeyDown(EpgData epgData) {
        playEpgData(epgData);
    }

    @Override
    public void iSetInforbarIsSeeking(boolean isSeeking) {
        this.isSeeking = isSeeking;
    }

    @Override
    public void iSetInforbarSeekTo(EpgData epgData) {
        if (epgData != null) {
            // Seeks to the progress stored in the programme, narrowed from long to int for seekTo.
            binding.premiumPlayer.seekTo((int) epgData.getCurrPlaybackProgress());
        }
    }

    @Override
    public void iInforbarKeyMenu() {
    }
}
