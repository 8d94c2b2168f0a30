/*
 * Plays on-demand movies and series episodes in one screen, with a slide-in menu and an info bar
 * fragment driven through IMovieInforbar. Starting or switching the item (onCreate, onLive) goes
 * through loadDetail, and its reply in detailHandler calls play(). play fills the menu and episode
 * list from live, records the item in the history and hands it to the player. The mutable live,
 * useBak and isSeeking fields are shared by these steps, by the player listeners and by
 * progressTask, which feeds the info bar once a second. playEp moves between episodes for the
 * completion listener, the episode list and the info bar keys.
 */
package com.zaltatro.efile.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentVodInforbar;
import com.zaltatro.efile.activity.services.MovieDownloadService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.PlayTVSeriesPartAdapter;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.controls.httppost.HttpPostMovieDetailGet;
import com.zaltatro.efile.controls.interfaces.IMovieInforbar;
import com.zaltatro.efile.controls.moviedownload.MovieDownloadActivity;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.databinding.VideoFilePlayerBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * VOD player: plays SeparateS1Product.getCurrLive() (a movie, or a series at its playing episode).
 * The detail (synopsis, episodes) is loaded first over the login's VOD routes; the play URL is then
 * built by DateBindingProgramUtil.bindMoviePlayer. A player error retries once on the second
 * route; the end of an episode plays the next one, the end of the last closes the player.
 * OK shows the info bar; MENU shows the menu (favourite, lock, download) with the synopsis and the
 * episodes to choose from, MENU or BACK hides it; voice control posts a Live to play or
 * "fastForward:N"/"rewind:N" (s).
 */
public class PremiumVodPlayerActivity extends BaseActivity implements IMovieInforbar {
    private static final String TAG = "PremiumVodPlayerActivity";
    private VideoFilePlayerBinding binding;
    private Live live;
    /**
     * Set by the first player error to switch to the backup route. Only onLive clears it, so later
     * episodes of the same item stay on that route.
     */
    private boolean useBak = false;
    /**
     * While the info bar is seeking, progressTask stops copying the player's position into the
     * episode.
     */
    private boolean isSeeking = false;
    /**
     * The detail request in flight; kept so that a newer request or onDestroy can clear it.
     */
    private HttpPostMovieDetailGet httpPostMovieDetailGet;
    /** Binding of the movie download service while this player runs. */
    private final ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Stored in MyApplication so later clicks on the download button can reach the same
            // binder.
            MyApplication.downloadBinder = (MovieDownloadService.DownloadBinder) service;
            // The download screen opens when the service connects, which happens on the first
            // bind.
            startActivity(new Intent(PremiumVodPlayerActivity.this, MovieDownloadActivity.class));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    /**
     * True once bindService succeeded. It decides between a first bind and reusing
     * MyApplication.downloadBinder, and whether onDestroy unbinds.
     */
    private boolean downloadBound = false;
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    /** Once a second the playing episode takes the player's position and length (ms) for the info bar. */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            MovieDetailEp ep = live == null ? null : live.getPlayingMovieDetailEp();
            if (ep != null && !isSeeking && binding.premiumPlayer.isPlaying()) {
                ep.setMaxPlaybackProgress(binding.premiumPlayer.getDuration());
                ep.setCurrPlaybackProgress(binding.premiumPlayer.getCurrentPosition());
            }
            // Reposts itself every second whether or not anything was copied, until onDestroy
            // removes it.
            progressHandler.postDelayed(this, 1000);
        }
    };
    /** Detail reply: 200 plays; a failure tries the next VOD route, then plays what the item has. */
    private final Handler detailHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            MyLoadingDialog.dismiss();
            int index = msg.getData().getInt("indexUrl");
            String[] urls = SeparateS1Product.getLoginSuccessInfo() == null ? null : SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
            // With three VOD routes, a failure from route 0 tries route 1, a failure from route 1
            // tries route 2, and a failure from route 2 plays anyway with what the item has. Codes
            // 200 and 0 play at once.
            if (msg.what != 200 && msg.what != 0 && urls != null && index + 1 < urls.length) {
                loadDetail(index + 1);
            } else {
                play();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.video_file_player);
        live = SeparateS1Product.getCurrLive();
        if (live == null) {
            // With no current item there is nothing to play. Returning right after finish skips
            // the listeners, the EventBus registration and progressTask.
            finish();
            return;
        }
        binding.premiumPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                LogsOut.v(TAG, "播放错误:" + what + "," + extra);
                // The first error replays the same episode on the backup route. Later errors only
                // log, and returning true marks the error as handled.
                if (!useBak) {
                    useBak = true;
                    play();
                }
                return true;
            }
        });
        binding.premiumPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // At the last episode, or for a movie without episodes, playEp returns false and
                // the player closes.
                if (!playEp(1)) {
                    finish();
                }
            }
        });
        binding.includeMenuLayout.menuFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favourite flag flips first; the database and the binding then follow the new
                // value.
                live.setIsFav(!live.getIsFav());
                if (live.getIsFav()) {
                    DB_DAO.getInstance(PremiumVodPlayerActivity.this).addFav(live);
                } else {
                    DB_DAO.getInstance(PremiumVodPlayerActivity.this).deleteFav(live);
                }
                binding.setIsFav(live.getIsFav());
            }
        });
        binding.includeMenuLayout.menuLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// the password first, as for channels
                showUnlockDialog(live.getIsLocked() ? 9 : 13, PremiumVodPlayerActivity.this, live);
            }
        });
        findViewById(R.id.menu_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// binding starts the download; its screen shows the progress
                // The download takes the item's title and the path the player is playing now.
                Intent intent = new Intent(PremiumVodPlayerActivity.this, MovieDownloadService.class)
                        .putExtra("filename", live.getTitle()).putExtra("url", binding.premiumPlayer.getVideoPath());
                if (!downloadBound) {
                    // BIND_AUTO_CREATE creates the service if needed, and onServiceConnected then
                    // opens the download screen.
                    downloadBound = bindService(intent, downloadConnection, BIND_AUTO_CREATE);
                } else if (MyApplication.downloadBinder != null) {// bound already: no second onBind, so the binder starts it unless one runs
                    if (!MyApplication.downloadBinder.isDownloading) {
                        MyApplication.downloadBinder.restartDownload(intent);
                    }
                    startActivity(new Intent(PremiumVodPlayerActivity.this, MovieDownloadActivity.class));
                }
            }
        });
        binding.channelListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row becomes a step from the playing episode: clicking row 5 while
                // row 2 plays gives playEp(3). Clicking the playing row gives 0, which restarts
                // that episode from the beginning.
                playEp(position - live.getEpMap().indexOf(live.getPlayingMovieDetailEp()));
            }
        });
        EventBus.getDefault().register(this);
        // progressTask starts before the detail arrives; until play() runs the player is not
        // playing, so it copies nothing.
        progressHandler.post(progressTask);
        loadDetail(0);
    }

    private void loadDetail(int index) {
        // The previous request is cleared before a new one replaces it.
        if (httpPostMovieDetailGet != null) {
            httpPostMovieDetailGet.clear();
        }
        httpPostMovieDetailGet = new HttpPostMovieDetailGet(this, detailHandler, live);
        httpPostMovieDetailGet.toMovieDetailGetForPost(index);
    }

    /** Plays the item's playing episode from its stored progress and records it in the history. */
    private void play() {
        // Stored again because onLive may have replaced live.
        SeparateS1Product.setCurrLive(live);
        binding.videoTitle.setText(live.getTitle());
        binding.setIsFav(live.getIsFav());
        binding.setIsLock(live.getIsLocked());
        binding.tvInfobarChannelName.setText(live.getTitle());
        binding.tvInfobarInfo.setText(live.getDes());
        PlayTVSeriesPartAdapter adapter = new PlayTVSeriesPartAdapter(this, live.getEpMap());
        // Marks the playing episode in the list; a movie without episodes, or no playing episode,
        // gives -1.
        adapter.setPlay(live.getEpMap() == null ? -1 : live.getEpMap().indexOf(live.getPlayingMovieDetailEp()));
        binding.channelListListview.setAdapter(adapter);
        binding.channelListListview.setSelection(adapter.getSelectedPosition());
        binding.premiumPlayerStop.setVisibility(View.GONE);
        // Adult items are played but kept out of the history.
        if (!live.getIsAdult()) {
            DB_DAO.getInstance(this).addHis(live);
        }
        // useBak picks the route the play URL is built from.
        DateBindingProgramUtil.bindMoviePlayer(binding.premiumPlayer, live, useBak);
        MovieDetailEp ep = live.getPlayingMovieDetailEp();
        // Resumes a stored position; playEp sets it to 0, so a newly chosen episode starts from
        // the beginning.
        if (ep != null && ep.getCurrPlaybackProgress() > 0) {
            binding.premiumPlayer.seekTo((int) ep.getCurrPlaybackProgress());
        }
    }

    /** Moves the playing episode by step (1 next, -1 previous); false when there is none. */
    private boolean playEp(int step) {
        List<MovieDetailEp> eps = live.getEpMap();
        MovieDetailEp ep = live.getPlayingMovieDetailEp();
        int index = eps == null || ep == null ? -1 : eps.indexOf(ep);
        // With 10 episodes and the 10th playing (index 9), step 1 gives 10 >= 10 and returns
        // false. Step -1 from index 0 gives -1 and also returns false. A missing list or playing
        // episode gives index -1 and false.
        if (index < 0 || index + step < 0 || index + step >= eps.size()) {
            return false;
        }
        ep.setIsPlaying(false);
        MovieDetailEp next = eps.get(index + step);
        next.setIsPlaying(true);
        // Progress 0 makes play() skip the seek.
        next.setCurrPlaybackProgress(0L);
        live.setPlayingMovieDetailEp(next);
        play();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLive(Live other) {
        // A new item from voice control replaces live, returns to the main route and restarts the
        // detail request at the first VOD route.
        live = other;
        useBak = false;
        loadDetail(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommand(String command) {
        // "fastForward:30" gives sign 1 and moves 30 000 ms forward, and "rewind:10" moves 10 000
        // ms back. Any other string gives 0 and is ignored.
        int sign = command.startsWith("fastForward:") ? 1 : command.startsWith("rewind:") ? -1 : 0;
        if (sign != 0) {
            try {
                long seconds = Long.parseLong(command.substring(command.indexOf(':') + 1).trim());
                long to = binding.premiumPlayer.getCurrentPosition() + sign * seconds * 1000;
                // Clamped to the range from 0 to the duration, so a rewind past the start seeks to
                // 0. A non-numeric count is only logged.
                binding.premiumPlayer.seekTo((int) Math.max(0, Math.min(to, binding.premiumPlayer.getDuration())));
            } catch (NumberFormatException e) {
                LogsOut.v(TAG, "语音命令:" + command);
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // && binds tighter than ||: MENU always toggles the menu, while BACK closes it only while
        // it is shown; otherwise BACK goes to super.
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK && binding.RelativeLayoutMenuList.getVisibility() == View.VISIBLE) {
            iInforbarKeyMenu();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            showInforbar();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void showInforbar() {
        // Only one info bar at a time; OK while it is shown does nothing.
        if (getSupportFragmentManager().findFragmentByTag("FragmentVodInforbar") == null) {
            new FragmentVodInforbar(this).showNow(getSupportFragmentManager(), "FragmentVodInforbar");
        }
    }

    private void hiddenInforbar() {
        Fragment f = getSupportFragmentManager().findFragmentByTag("FragmentVodInforbar");
        if (f != null) {
            ((FragmentVodInforbar) f).dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (live != null && !live.getIsAdult()) {// keeps the reached position in the history
            DB_DAO.getInstance(this).addHis(live);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressHandler.removeCallbacks(progressTask);
        if (httpPostMovieDetailGet != null) {
            httpPostMovieDetailGet.clear();
        }
        MyLoadingDialog.dismiss();
        // Guarded because onCreate returns before registering when there is no item.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        binding.premiumPlayer.release(true);
        // Unbinds only when the bind call succeeded.
        if (downloadBound) {
            unbindService(downloadConnection);
        }
    }

    @Override
    public Live iGetMovieInforbarMovieDetail() {
        return live;
    }

    @Override
    public void iSetInforbarPause(MovieDetailEp ep) {
        if (binding.premiumPlayer.isPlaying()) {
            binding.premiumPlayer.pause();
            binding.premiumPlayerStop.setVisibility(View.VISIBLE);
        } else {
            binding.premiumPlayer.start();
            binding.premiumPlayerStop.setVisibility(View.GONE);
        }
    }

    @Override
    public void iSetInforbarSeekTo(MovieDetailEp ep) {
        if (ep != null) {
            binding.premiumPlayer.seekTo((int) ep.getCurrPlaybackProgress());
            // Playback starts after the seek even if it was paused.
            binding.premiumPlayer.start();
        }
    }

    /** Shows or hides the menu, the info bar and, for a series, the episodes. */
    @Override
    public void iInforbarKeyMenu() {
        int visibility = binding.RelativeLayoutMenuList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        binding.RelativeLayoutMenuList.setVisibility(visibility);
        binding.reInfobar.setVisibility(visibility);
        // The episode panel shows only when the list has more than one row, so a movie or a
        // single-episode list stays hidden.
        binding.rlVideoFileOklist.setVisibility(binding.channelListListview.getCount() > 1 ? visibility : View.GONE);
        // Focus moves to the favourite button on every toggle so the remote lands in the menu.
        binding.includeMenuLayout.menuFav.requestFocus();
    }

    /** Answer of the lock button's password: 9 unlocks the item, 13 locks it. */
    @Override
    public void iUnlockSuccess(int type, Object data) {
        if (type == 9) {
            ((Live) data).setIsLocked(false);
            DB_DAO.getInstance(this).deleteLock((Live) data);
        } else if (type == 13) {
            ((Live) data).setIsLocked(true);
            DB_DAO.getInstance(this).addLock((Live) data);
        }
        // The lock button passes live itself, so the binding's lock mark follows the new state.
        binding.setIsLock(live.getIsLocked());
    }

    @Override
    public void iInforbarHideAds() {
    }

    @Override
    public void iSetInforbarIsSeeking(boolean isSeeking) {
        this.isSeeking = isSeeking;
    }

    @Override
    public long iInforbarGetCurrentPosition() {
        return binding.premiumPlayer.getCurrentPosition();
    }

    @Override
    public void iMovieInforbarKeyDown(MovieDetailEp ep) {
        // Info bar DOWN goes back one episode and UP forward one; the bar is hidden only when an
        // episode actually changed.
        if (playEp(-1)) {
            hiddenInforbar();
        }
    }

    @Override
    public void iMovieInforbarKeyUp(MovieDetailEp ep) {
        if (playEp(1)) {
            hiddenInforbar();
        }
    }
}
