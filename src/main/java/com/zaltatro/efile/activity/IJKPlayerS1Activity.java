/*
 * Runs the full-screen live TV player. It picks a channel at start, keeps the current category,
 * its channel list and the playing channel in the data binding, and turns remote keys, list clicks
 * and EventBus events into channel changes. Every change goes through playOrUnlock, which either
 * plays at once or waits for the PIN dialog to call iUnlockSuccess, and then through playLive,
 * which updates the binding, the history and the stored current channel. The list, info bar and
 * EPG dialogs read this binding state through the ILiveOkList, ILiveInforbar and ILiveEpgList
 * getters and report choices back. lastErrorLive, shared by onError and onCompletion, allows one
 * automatic retry before errors are shown.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentEpgList;
import com.zaltatro.efile.activity.fragments.FragmentLiveInforbar;
import com.zaltatro.efile.activity.fragments.FragmentOkList;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.interfaces.ILiveEpgList;
import com.zaltatro.efile.controls.interfaces.ILiveInforbar;
import com.zaltatro.efile.controls.interfaces.ILiveOkList;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityLiveMainBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.SpeedProgressDialog;
import com.zaltatro.efile.view.TimerTitleDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 全屏直播：播放 SeparateS1Product.getCurrLive()（否则最后的历史节目，否则第一个节目）
 * OK opens the channel list, MENU the info bar, UP/DOWN change channel, digits pick a channel
 * number, BACK opens the history list. The binding plays the current program
 * (DateBindingProgramUtil.bindHomePlayer, which needs a token). Extras: "key_voice_index" =
 * channel number to play (voice remote); RenewalService posts a Live or a number while this is on
 * top.
 */
public class IJKPlayerS1Activity extends BaseActivity implements IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener, ILiveOkList, ILiveInforbar, ILiveEpgList {
    private static final String TAG = "IJKPlayerS1Activity";
    /**
     * These are resource ids, not pixels: each use converts them with getDimensionPixelOffset to
     * place the channel title tip (X_Title, Y_Title) and the buffering speed tip (X_Title,
     * Y_Speed).
     */
    private static final int X_Title = R.dimen.y10;
    private static final int Y_Title = R.dimen.x40;
    private static final int Y_Speed = R.dimen.x100;
    protected ActivityLiveMainBinding binding;
    /**
     * The channel that already used its one automatic retry.
     */
    private Live lastErrorLive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_main);
        // The native player libraries have to be loaded before the player view is used;
        // loadLibrariesOnce makes repeated calls harmless.
        IjkMediaPlayer.loadLibrariesOnce(null);
        binding.homeLivIjkPlayer.setOnInfoListener(this);
        binding.homeLivIjkPlayer.setOnErrorListener(this);
        binding.homeLivIjkPlayer.setOnCompletionListener(this);
        // Registered before the start extra is handled; onLiveEvent and oneParamFun are then
        // delivered on the main thread until onDestroy unregisters.
        EventBus.getDefault().register(this);
        binding.setIsPlaying(true);
        Live live = SeparateS1Product.getCurrLive();
        if (live != null) {
            // Re-fetched by id so the channel played is the instance held in the loaded lists; an
            // id that no longer exists yields null and falls through to the history.
            live = SeparateS1Product.getLiveByLiveId(live.getId());
        }
        if (live == null) {
            live = SeparateS1Product.getLastHisLive();
        }
        if (live == null) {
            live = SeparateS1Product.getFirstLive();
        }
        if (live != null) {
            // The category list is set only when a channel was found; with no data the program
            // list stays unset, and the key and number handlers check for null.
            binding.setHomeCateList(SeparateS1Product.getAllLiveCategoryList(true));
            // isRefresh true loads the channel's category and its channel list into the binding.
            playLive(live, true);
        } else {
            LogsOut.v(TAG, "没有直播数据");
        }
        // Handled after playLive so the number indexes the list of the chosen channel's category;
        // a missing extra is null and oneParamFun ignores it.
        oneParamFun(getIntent().getStringExtra("key_voice_index"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes here and pauses in onStop rather than onPause, so it keeps running
        // while the activity is partly covered but still visible.
        binding.homeLivIjkPlayer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.homeLivIjkPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // stopRecord runs before release so it still acts on a live player.
        stopRecord(binding.homeLivIjkPlayer);
        binding.homeLivIjkPlayer.release(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // BACK is consumed on key down and never closes the player from here: it shows the
            // history list stamped with the time, plus the exit toast. onKeyUp also consumes BACK,
            // so the default back handling does not run.
            showHistory(true);
            ToastUtils.showLong(R.string.x_exit);
            return true;
        } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Digits are handled on key down, e.g. KEYCODE_7 gives 7, and the event still reaches
            // super.
            iInforbarKeyNum(keyCode - KeyEvent.KEYCODE_0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            showInforbar();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            // OK or ENTER replaces any open list with a fresh channel list from newOkList.
            showOkList(newOkList());
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // UP plays the next channel of the list, DOWN the previous one, wrapping at both ends.
            // The info bar shows only when the channel changed: a locked one opens the PIN dialog instead.
            List<Live> liveList = binding.getHomeProgramList();
            if (liveList != null && !liveList.isEmpty()) {
                Live currLive = binding.getCurrHomeProgram();
                // With 5 channels and the current one at index 4, UP gives 5 and (5 + 5) % 5 = 0,
                // the first channel. At index 0, DOWN gives -1 and (-1 + 5) % 5 = 4. A current
                // channel missing from the list has indexOf -1, so UP picks index 0 and DOWN gives
                // (-2 + 5) % 5 = 3.
                int index = liveList.indexOf(currLive) + (keyCode == KeyEvent.KEYCODE_DPAD_UP ? 1 : -1);
                iInforbarKeyUp(liveList.get((index + liveList.size()) % liveList.size()));
                if (binding.getCurrHomeProgram() != currLive) {
                    showInforbar();
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The channel list dialog of this player (TVPlayActivity shows its own).
     */
    protected DialogFragment newOkList() {
        return new FragmentOkList(this);
    }

    /**
     * One list at a time.
     */
    private void showOkList(DialogFragment okList) {
        dismissFragment("FragmentOkList");
        okList.showNow(getSupportFragmentManager(), "FragmentOkList");
    }

    /**
     * From BACK the list is stamped with the time, so a second BACK within 3.8 s leaves the player.
     */
    private void showHistory(boolean isShowTime) {
        FragmentOkList history = new FragmentOkList(this);
        history.setShowOkListType(FragmentOkList.OKLIST_TYPE_HIS);
        // From the info bar's back action no time is set, so that list carries no time stamp.
        if (isShowTime) {
            history.setShowTime(System.currentTimeMillis());
        }
        showOkList(history);
    }

    private void showInforbar() {
        // The old bar is dismissed and a new one shown, so pressing MENU while the bar is open
        // restarts it instead of stacking a second one.
        dismissFragment("FragmentInforbar");
        new FragmentLiveInforbar(this).showNow(getSupportFragmentManager(), "FragmentInforbar");
    }

    private void dismissFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    /**
     * Plays a channel; with isRefresh the channel list becomes its category's list.
     */
    private void playLive(Live live, boolean isRefresh) {
        if (isRefresh) {
            // The category and its channel list are taken from the channel's cateid, and the
            // category is also stored in SeparateS1Product.
            binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(live.getCateid()));
            binding.setHomeProgramList(SeparateS1Product.getLiveListByCategory(live.getCateid()));
            SeparateS1Product.setCurrCategory(binding.getCurrHomeCategory());
        }
        // A new stream ends any recording of the old one.
        stopRecord(binding.homeLivIjkPlayer);
        // Each new channel starts without the REC mark and on its main URL; onError may switch
        // useBakUrl on for the one retry.
        binding.setIsShowRecord(false);
        binding.setUseBakUrl(false);
        // Changing this binding value starts the new channel's stream.
        binding.setCurrHomeProgram(live);
        // Shows the channel title tip at the configured offsets.
        TimerTitleDialog.show(this, live.getTitle(), getResources().getDimensionPixelOffset(X_Title), getResources().getDimensionPixelOffset(Y_Title));
        // Adult channels are played but kept out of the history and the stored current channel.
        if (!live.getIsAdult()) {
            DB_DAO.getInstance(this).addHis(live);
            SeparateS1Product.setCurrLive(live);
        }
    }

    /**
     * A locked or adult channel asks for the PIN first; iUnlockSuccess(3) then plays it.
     */
    private void playOrUnlock(Live live, boolean isRefresh) {
        if (live.getIsLocked() || live.getIsAdult()) {
            showUnlockDialog(TYPE_UNLOCK_LIV_PLAY, this, live);
        } else {
            playLive(live, isRefresh);
        }
    }

    @Override
    public void iUnlockSuccess(int type, Object object) {
        if (type == TYPE_UNLOCK_LIV_PLAY) {
            // After a correct PIN the channel is played with isRefresh true. Its category's list
            // therefore replaces the current one even when the request came from a number, UP/DOWN
            // or the info bar.
            playLive((Live) object, true);
        }
    }

    @Override
    public void iFinishTimerTile(Object object) {
        if (object instanceof Live) {
            // The title tip hands back the channel picked by digits, which is already in the
            // current list, so no refresh.
            playOrUnlock((Live) object, false);
        }
    }

    /**
     * RenewalService (voice remote): a found channel while this player is on top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveEvent(Live live) {
        // A voice-found channel may belong to another category, so its category's list is loaded.
        playOrUnlock(live, true);
    }

    /**
     * A channel number (voice remote or the start extra "key_voice_index").
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oneParamFun(String number) {
        List<Live> liveList = binding.getHomeProgramList();
        // Only 1 to 6 digits pass, which keeps parseInt within int range. "12" plays the 12th
        // channel at index 11; "0", or a number above the list size, does nothing.
        if (number != null && number.matches("[0-9]{1,6}") && liveList != null) {
            int index = Integer.parseInt(number);
            if (index > 0 && index <= liveList.size()) {
                playOrUnlock(liveList.get(index - 1), false);
            }
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (what == IjkMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            // Buffering shows the current download speed in a tip. The tip goes away when
            // buffering ends or the first video frame renders.
            SpeedProgressDialog.show(this, InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000),
                    getResources().getDimensionPixelOffset(X_Title), getResources().getDimensionPixelOffset(Y_Speed));
        } else if (what == IjkMediaPlayer.MEDIA_INFO_BUFFERING_END || what == IjkMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            SpeedProgressDialog.dismiss(this);
        }
        return false;
    }

    /**
     * A live stream that ends is played again once.
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        Live currLive = binding.getCurrHomeProgram();
        // lastErrorLive is shared with onError. If this channel already used its retry there or
        // here, a second end is left alone until another channel has failed or ended: channel A
        // ends and is replayed, and when it ends again nothing happens.
        if (currLive != null && !currLive.equals(lastErrorLive)) {
            lastErrorLive = currLive;
            // Setting the same channel again replays it through the binding.
            binding.setCurrHomeProgram(currLive);
        }
    }

    /**
     * First failure of a channel: retried on the backup route (useBakUrl). 433 asks to renew;
     * other codes show their player_error_<code> message.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        LogsOut.v(TAG, "onError():what=" + what + ";extra=" + extra);
        Live currLive = binding.getCurrHomeProgram();
        if (currLive == null) {
            return false;
        }
        // Only what == -10000 triggers the retry, and only once per channel. The retry comes from
        // the binding switching to the backup URL.
        if (what == -10000 && !currLive.equals(lastErrorLive)) {
            lastErrorLive = currLive;
            binding.setUseBakUrl(true);
            return false;
        }
        if (extra == 433) {
            DialogMsg dialogMsg = new DialogMsg();
            dialogMsg.setIcon(R.drawable.error);
            dialogMsg.setTitle(getString(R.string.toggle_player));
            dialogMsg.setMessage(getString(R.string.player_error_433));
            dialogMsg.setMessageCode("0x433");
            dialogMsg.setStrOk(getString(R.string.login_replace_renew));
            dialogMsg.setStrNo(getString(R.string.dialog_cancel_str));
            dialogMsg.setSn(SeparateS1Product.getShowSN(this));
            // Dialog id 0 is answered by selfDialogYesClick, which opens the renewal screen.
            showMySelfDialog(0, dialogMsg);
        } else {
            // Looks up a string named after the code, e.g. extra 404 gives player_error_404.
            // getIdentifier returns 0 when no such string exists, and player_error_501 is used
            // then. The channel number shown is getIndexNative() + 1, counted from 1.
            int msg = getResources().getIdentifier("player_error_" + extra, "string", getPackageName());
            showErrorTipsDialog(this, String.valueOf(currLive.getIndexNative() + 1), currLive.getTitle(),
                    getString(msg != 0 ? msg : R.string.player_error_501) + ",code:" + extra);
        }
        return false;
    }

    @Override
    public void selfDialogYesClick(int dialogId) {
        if (dialogId == 0) {
            startActivity(new Intent(this, AccountRenewS1Activity.class));
        }
    }

    @Override
    public void iClickOkListLive(Live live, List<Category> categoryList, Category category, List<Live> liveList) {
        if (live != null) {
            // isRefresh is true only when the clicked channel's category differs from the playing
            // one's. StringUtils.equals also handles null, so a click within the same category
            // keeps the current list.
            playOrUnlock(live, !StringUtils.equals(live.getCateid(), binding.getCurrHomeProgram() == null ? null : binding.getCurrHomeProgram().getCateid()));
        }
    }

    @Override
    public void iClickOkListEpgdata(Live live) {
        // Choosing a programme in the channel list opens catch-up the same way as the EPG list
        // does.
        iClickEpgListLiveEpgList(live);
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
    public Category iGetOkListLiveCategory() {
        return binding.getCurrHomeCategory();
    }

    @Override
    public List<Category> iGetOkListLiveCategoryList() {
        return binding.getHomeCateList();
    }

    @Override
    public void iSetOkListEpgInfo(EpgInfo epgInfo) {
    }

    @Override
    public void iOkListKeyNum(int num) {
        iInforbarKeyNum(num);
    }

    @Override
    public boolean iGetIsPhone() {
        return isPhone();
    }

    @Override
    public List<Live> iGetCurrRecordList() {
        return null;
    }

    @Override
    public Live iGetInforbarLive() {
        return binding.getCurrHomeProgram();
    }

    @Override
    public List<Live> iGetInforbarLiveList() {
        return binding.getHomeProgramList();
    }

    @Override
    public void iSetInforbarEpgList(EpgInfo epgInfo) {
    }

    /**
     * Digits build a channel number on the title tip (a second digit is appended to the first);
     * the tip then calls iFinishTimerTile with that channel.
     */
    @Override
    public void iInforbarKeyNum(int num) {
        // With the tip showing 1 and digit 2 pressed, "" + 1 + 2 parses to 12. With no number
        // showing, the digit alone is used. The result must then lie between 1 and the list size,
        // so 0 or a too-large number is dropped.
        int number = TimerTitleDialog.isShowNum() ? Integer.parseInt("" + TimerTitleDialog.getObjectIndex() + num) : num;
        List<Live> liveList = binding.getHomeProgramList();
        if (liveList != null && number > 0 && number <= liveList.size()) {
            TimerTitleDialog.showLiveIndex(this, number, liveList.get(number - 1), getResources().getDimensionPixelOffset(X_Title),
                    getResources().getDimensionPixelOffset(Y_Title), this);
        }
    }

    @Override
    public void iInforbarKeyUp(Live live) {
        playOrUnlock(live, false);
    }

    @Override
    public void iInforbarKeyDown(Live live) {
        playOrUnlock(live, false);
    }

    @Override
    public void iInforbarPlayPre(Live live) {
        playOrUnlock(live, false);
    }

    @Override
    public void iInforbarBack() {
        showHistory(false);
    }

    @Override
    public void iInforbarShowOklist() {
        showOkList(newOkList());
    }

    @Override
    public void iInforbarShowEpg() {
        new FragmentEpgList(this).showNow(getSupportFragmentManager(), "FragmentEpgList");
    }

    @Override
    public void iInforbarShowSubtitles() {
        showSelectDialog(TYPE_DIALOG_INFORBAR_SUBTITLES, null, binding.homeLivIjkPlayer);
    }

    @Override
    public void iInforbarShowAudios() {
        showSelectDialog(TYPE_DIALOG_INFORBAR_AUDIOSWITCH, null, binding.homeLivIjkPlayer);
    }

    @Override
    public void iInforbarShowScreenRate() {
        showSelectDialog(TYPE_DIALOG_INFORBAR_RATIO, null, binding.homeLivIjkPlayer);
    }

    @Override
    public void setSubtitle(int index) {
        setSubtitle(binding.homeLivIjkPlayer, index);
    }

    @Override
    public void setAudioSwitch(int index) {
        setAudioSwitch(binding.homeLivIjkPlayer, index);
    }

    @Override
    public void setScreenRate(int rate) {
        setScreenRate(binding.homeLivIjkPlayer, rate);
    }

    @Override
    public void iInforbarOnClickSpeedTest() {
        Intent intent = new Intent(this, SpeedTestActivity.class);
        // The speed test receives the playing channel's id as the liveID extra.
        intent.putExtra("liveID", binding.getCurrHomeProgram().getId());
        startActivity(intent);
    }

    @Override
    public void iInforbarOnClickMatch() {
        startActivity(new Intent(this, MatchActivity.class));
    }

    /**
     * Starts or stops recording the playing stream to a file; REC shows while it records.
     */
    @Override
    public void iInforbarOnClickRecord() {
        Live live = binding.getCurrHomeProgram();
        if (live != null) {
            recRecord(binding.homeLivIjkPlayer, live.getTitle());
            // The REC flag is read back from doisRecord after recRecord instead of being flipped
            // locally, so it matches the player's real recording state.
            binding.setIsShowRecord(doisRecord(binding.homeLivIjkPlayer));
        }
    }

    @Override
    public boolean iGetP2PConnected() {
        return false;
    }

    @Override
    public void iInforbarShowPipSelect() {
    }

    @Override
    public Live iGetEpgListCurrLive() {
        return binding.getCurrHomeProgram();
    }

    @Override
    public List<Live> iGetEpgListLiveList() {
        return binding.getHomeProgramList();
    }

    /**
     * Catch-up: the live carries the chosen programme (playingEpgData); EpgActivity plays it.
     */
    @Override
    public void iClickEpgListLiveEpgList(Live live) {
        // EpgActivity reads its channel from SeparateS1Product.getCurrLive(), so the channel has
        // to be stored before that activity starts.
        SeparateS1Product.setCurrLive(live);
        startActivity(new Intent(this, EpgActivity.class));
    }

    @Override
    public void iClickEpgListLiveList(Live live, List<Live> liveList) {
        // Picking a channel in the EPG list keeps the current channel list.
        playOrUnlock(live, false);
    }
}
