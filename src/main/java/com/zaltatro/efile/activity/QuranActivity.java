/*
 * Plays one live program at a time in an ijk video view. On start it picks the program from
 * SeparateS1Product's current program, then the last history entry, then the first program; with
 * no live data loaded it logs in, downloads the live list, and comes back to initLiveData. The
 * current program, program list, category list and current category are kept in the data binding,
 * and the list, EPG, inforbar and unlock callbacks read and change them there. Login and live-list
 * downloads retry with the next server URL on failure and show an error dialog once no next URL
 * remains. A static Timer, restarted on each player info event, copies the player position into
 * the playing episode every second.
 */
package com.zaltatro.efile.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentOkList;
import com.zaltatro.efile.activity.fragments.FragmentVodInforbar;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.httppost.HttpPostFreeLogin;
import com.zaltatro.efile.controls.httppost.HttpPostQuranGet;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.ILiveEpgList;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.ILiveOkList;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.controls.interfaces.IMovieInforbar;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.databinding.ActivityQuranMainBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MyTipsDialog;
import com.zaltatro.efile.view.SpeedProgressDialog;
import com.zaltatro.efile.view.TimerTitleDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 描    述：直播节目列表展示页面
 */
public class QuranActivity extends BaseActivity implements
        DtvMsgWhat,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnErrorListener,
        ILiveOkList,// 节目列表接口实现
        ILiveEpgList,// epg信息接口实现
        IDialogListener,
        ILogin,
        ILiveGet,
        IMovieInforbar {

    private static final String TAG = "FreeIptvActivity:dev";

    private ActivityQuranMainBinding binding;

    /**
     * Program that last got the one-time retry in onError. A second error of the -10000 kind on
     * the same program skips the retry and goes on to the error display.
     */
    private Live lastErrorLive;// 最后一个报错的直播

    /**
     * These hold dimension resource ids, not pixel sizes; getDimensionPixelOffset turns them into
     * pixels each time an overlay is placed. X_Title is the x offset for both the title and speed
     * overlays, and Y_Title and Y_Speed are their y offsets.
     */
    private static final int X_Title = R.dimen.y10;
    private static final int Y_Title = R.dimen.x40;
    private static final int Y_Speed = R.dimen.x100;

    /**
     * Set by iClickOkListEpgdata's sibling iClickOkListLive: true when the clicked program's
     * cateid differs from the playing one's. It is then passed to refushOkList as its
     * category-change flag.
     */
    private boolean isRefushData=false;

    /**
     * Static, so every instance of this activity shares it. stopTime cancels it and showProgress
     * replaces it, so these methods keep at most one progress timer running.
     */
    private static Timer timer = null;

    /**
     * Task last scheduled on timer; cancelling the timer also stops it.
     */
    private static TimerTask task = null;
    /**
     * Request code passed to startActivityForResult when the overlay permission screen is opened.
     */
    private static final int REQUEST_OVERLAY_CODE = 1;

    /**
     * Builds login credentials from stored preferences. A QR login sets only the saved token; any
     * other login sets the saved email, password and serial id. Missing entries come back as the
     * empty-string defaults given here.
     */
    private AccountSuccessInfo getAccountInfo() {
        AccountSuccessInfo accountInfo = new AccountSuccessInfo();
        if (Contant.isLoginByQR(this)) {
            accountInfo.setToken(MySharedPreferences.getStringSec(this, "qr_token", ""));
        } else {
            accountInfo.setEmail(MySharedPreferences.getStringSec(this, "email_name1", ""));
            accountInfo.setPassword(MySharedPreferences.getStringSec(this, "email_pwd1", ""));
            accountInfo.setSn(Contant.getSnId(this, ""));
        }
        return accountInfo;
    }

    /**
     * Starts a live-list download from the server URL at indexUrl. The handler reports back
     * through liveGetSuccess or liveGetFail, and liveGetFail calls this again with indexUrl + 1
     * while a next URL exists.
     */
    private void startLiveGet(int indexUrl) {
        new HttpPostQuranGet(QuranActivity.this, new LiveGetHandler(QuranActivity.this)).toGetForPostV4(indexUrl);
    }

    /**
     * Starts a login against the account URL at indexUrl. Success goes to loginSuccess, which
     * starts the live download at index 0; failure goes to loginFail, which retries with indexUrl
     * + 1 while a next URL exists.
     */
    private void startLogin(int indexUrl) {
        new HttpPostFreeLogin(QuranActivity.this, new LoginHandler(QuranActivity.this)).toLoginForPost(indexUrl);
    }

    /**
     * Returns the program's locked flag. A true result makes iClickOkListLive show the unlock
     * dialog first, and a successful unlock comes back through iUnlockSuccess.
     */
    private boolean needUnlock(Live live) {
        if (!live.getIsLocked()) {////无加密
            return false;
        }
        return true;
    }

    /**
     * Switches playback to selectLive. With a category change it searches every category of the
     * loaded data for an equal program, and on a match it replaces the program list and current
     * category and plays the program. Without a change it only plays the program. A null
     * selectLive, or a search with no match, plays nothing.
     */
    private void refushOkList(Live selectLive, boolean isNeedChangeCategory) {
        //获取所有直播数据
        if (selectLive != null) {
            if (isNeedChangeCategory) {////切换了分组id
                JsonLiveAll root = SeparateS1Product.getmJsonData();
                if (root != null) {
                    List<Categorys> categoryList = root.getList();
                    if (!ListUtil.isEmpty(categoryList)) {
                        for (Categorys categorys : categoryList) {
                            List<Live> liveList = categorys.getList();
                            if (!ListUtil.isEmpty(liveList)) {
                                for (Live live : liveList) {
                                    if (live != null) {
                                        // Live.equals decides the match, and the scan stops at the
                                        // first one. A program listed in several categories
                                        // therefore lands in the first of them in list order.
                                        if (live.equals(selectLive)) {////找到待播放节目对应的分组ID
                                            LogsOut.v(TAG, "找到了同一节目:" + selectLive.getTitle());
                                            binding.setHomeProgramList(liveList);//更新节目列表
                                            setCurrHomeProgram(live);
                                            binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(categorys.getId()));
                                            // Returning here skips the setCurrCategory call at the
                                            // end, so SeparateS1Product's current category is not
                                            // updated on the matched path.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {/////未切换分组
                setCurrHomeProgram(selectLive);
            }
        }
        // Reached only on the no-change, no-match and null paths. It copies whatever category the
        // binding currently holds into SeparateS1Product.
        SeparateS1Product.setCurrCategory(binding.getCurrHomeCategory());
    }

    /**
     * Makes currLive the playing program. The binding takes the program, then the title and speed
     * overlays are shown at the dimension offsets. currLive must not be null because its title is
     * read. The isPlaying flag is set true on every call, whatever the player state was.
     */
    private void setCurrHomeProgram(Live currLive) {
        binding.setCurrHomeProgram(currLive);
        TimerTitleDialog.show(this, currLive.getTitle(), getResources().getDimensionPixelOffset(X_Title), getResources().getDimensionPixelOffset(Y_Title));
        // The speed text comes from InfoHudViewHolder.formatedSpeed with 1000 as its second
        // argument. onInfo dismisses this overlay when audio or video rendering starts or
        // buffering ends.
        SpeedProgressDialog.show(this, InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000), getResources().getDimensionPixelOffset(X_Title), getResources().getDimensionPixelOffset(Y_Speed));
        // Adult programs are neither added to the history database nor stored as
        // SeparateS1Product's current program. Only non-adult programs reach those two stores.
        if (!currLive.getIsAdult()) {/////非成人节目-->更新当前模块播放历史信息
            //  加入历史记录列表
            DB_DAO.getInstance(this).addHis(currLive);

            // 当前节目
            SeparateS1Product.setCurrLive(currLive);
        }
        binding.setIsPlaying(true);
    }

    /**
     * Dismisses any inforbar already attached under the same tag and then shows a new one
     * synchronously with showNow. A repeated MENU press or tap therefore replaces the bar instead
     * of stacking a second one.
     */
    private void showInforbar() {
        LogsOut.v(TAG, "显示inforbar");
        hiddenInforbar();
        FragmentVodInforbar infoDialog = new FragmentVodInforbar(this);
        infoDialog.showNow(getSupportFragmentManager(), "FragmentVodInforbar");
    }

    /**
     * Looks up the bar by its tag, flushes pending fragment transactions, and dismisses the bar if
     * one was found.
     */
    private void hiddenInforbar() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment prev = fragmentManager.findFragmentByTag("FragmentVodInforbar");
        fragmentManager.executePendingTransactions();
        if (prev != null) {
            ((FragmentVodInforbar) prev).dismiss();
        }
    }

    /**
     * Same replace-then-show pattern as showInforbar, using the FragmentOkList tag. The fragment
     * receives this activity, which implements the list callbacks further down.
     */
    private void showOkList() {
        LogsOut.v(TAG, "显示节目列表");
        hiddenOkList();
        FragmentOkList okDialog = new FragmentOkList(this);
        okDialog.showNow(getSupportFragmentManager(), "FragmentOkList");
    }

    /**
     * Like showOkList, but it sets the list type on the fragment before showing it.
     */
    private void showOkListType(int okListType) {
        LogsOut.v(TAG, "显示节目列表-" + okListType);
        hiddenOkList();
        FragmentOkList okDialog = new FragmentOkList(this);
        okDialog.setShowOkListType(okListType);
        okDialog.showNow(getSupportFragmentManager(), "FragmentOkList");
    }

    /**
     * returnToHome passes true, which stamps the new list with the current time in milliseconds
     * through setShowTime. With false it shows an unstamped list.
     */
    private void showOkListHis(boolean isFirst) {
        LogsOut.v(TAG, "显示节目列表-历史");
        hiddenOkList();
        FragmentOkList okDialog = new FragmentOkList(this);
        if(isFirst){
            okDialog.setShowTime(System.currentTimeMillis());
        }
        okDialog.showNow(getSupportFragmentManager(), "FragmentOkList");
    }

    /**
     * Dismisses the list fragment found under its tag, if one is attached.
     */
    private void hiddenOkList() {
        Fragment prev = getSupportFragmentManager().findFragmentByTag("FragmentOkList");
        if (prev != null) {
            ((FragmentOkList) prev).dismiss();
        }
    }

    /**
     * Chooses the program to start with, in order: SeparateS1Product's current program, the last
     * history program, then the first program. With none of these only a log line follows. After
     * playing it fills the category list and takes the current category and program list from the
     * category whose id equals the program's cateid. With no loaded data it starts a login at URL
     * index 0, and that chain leads back here through liveGetSuccess.
     */
    private void initLiveData() {
        LogsOut.v(TAG, "显示数据");
        //获取所有直播数据
        JsonLiveAll liveAll = SeparateS1Product.getmJsonData();
        if (liveAll != null) {
            Live currLive = SeparateS1Product.getCurrLive();////当前播放节目
            LogsOut.v(TAG, "播放跳进来的节目");
            if (currLive == null) {////根据播放历史记录
                LogsOut.v(TAG, "播放历史记录最后一个节目");
                currLive = SeparateS1Product.getLastHisLive();
            }
            if (currLive == null) {
                LogsOut.v(TAG, "播放第一个分组的第一个节目");
                currLive = SeparateS1Product.getFirstLive();
            }
            if (currLive != null) {
                LogsOut.v(TAG, "指定节目跳进来");
                setCurrHomeProgram(currLive);

                //给datasource中的所有直播分类(包括"所有"分类)赋值
                binding.setHomeCateList(SeparateS1Product.getAllLiveCategoryList(true));

                //给datasource中的当前直播分类赋值
                List<Categorys> list = liveAll.getList();
                if (!ListUtil.isEmpty(list)) {
                    for (Categorys categorys : list) {
                        // The loop does not stop at a match. If two categories shared an id, the
                        // last one in the list would be the one left in the binding.
                        if (StringUtils.equals(currLive.getCateid(), categorys.getId())) {
                            binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(categorys.getId()));
                            binding.setHomeProgramList(categorys.getList());
                        }
                    }
                }
            } else {
                LogsOut.v(TAG, "找不到节目");
            }
        } else {
            LogsOut.v(TAG, "没有直播数据:" + SeparateS1Product.getToken());
            startLogin(0);
        }
    }

    /**
     * 音轨切换
     */
    @Override
    public void setAudioSwitch(int trackNum) {
        LogsOut.v(TAG, "切换音频");
        setAudioSwitch(binding.homeLivIjkPlayer, trackNum);
    }

    /**
     * 设置屏幕比例
     */
    @Override
    public void setScreenRate(int which) {
        LogsOut.i(TAG, "### 切换屏幕 ###" + which);
        if (which == 0) {//全屏
            binding.homeLivIjkPlayer.toggleAspectRatio2(3);
        } else if (which == 1) {//原始比例
            binding.homeLivIjkPlayer.toggleAspectRatio2(3);
        } else if (which == 3) {//4*3
            LogsOut.i(TAG, "setScreenRate 4 : 3");
            binding.homeLivIjkPlayer.toggleAspectRatio2(5);
        } else if (which == 2) {//16*9
            binding.homeLivIjkPlayer.toggleAspectRatio2(4);
        }
    }

    private void onIJKPause() {
        LogsOut.v(TAG, "暂停播放");
        if (binding.homeLivIjkPlayer != null) {
            binding.homeLivIjkPlayer.pause();
        }
    }

    /**
     * Runs on every onResume, including the first one right after onCreate, so start is called on
     * the player each time the activity comes to the front.
     */
    private void onIJKResume() {
        LogsOut.v(TAG, "恢复播放");
        if (binding.homeLivIjkPlayer != null) {
            binding.homeLivIjkPlayer.start();
        }
    }

    /**
     * Always pauses first. Without background play enabled it stops playback if still playing,
     * releases the player and stops background play; with background play enabled it only moves
     * the player to background mode. It needs binding and its player view to be set.
     */
    private void onIJKStop() {
        LogsOut.v(TAG, "停止播放");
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


    /**
     * Reached from onKeyDown on BACK. It shows the program list stamped with the current time,
     * then an exit toast.
     */
    private void returnToHome() {
        showOkListHis(true);
        ToastUtils.showLong(R.string.x_exit);////弹出提示
    }

    /**
     * Runs the base handling first, then finishes this activity.
     */
    @Override
    public void closeMySelf() {
        super.closeMySelf();
        LogsOut.v(TAG, "古兰经home键");
        this.finish();
    }

    /**
     * Binding must be set first because every later step reads it. The ijk native libraries are
     * loaded once per process. If that throws, finish is called, but this call still goes on to
     * initLiveData and initListener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.v(TAG, "onCreate");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quran_main);
        binding.setIsPlaying(true);
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception e) {
            finish();
        }
        // initLiveData runs before initListener, so the player listeners are attached after the
        // first program has been handed to the binding.
        initLiveData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume");
        onIJKResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause");
    }

    /**
     * Only pauses the player here; releasing it is left to onDestroy through onIJKStop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop");
        onIJKPause();
    }

    /**
     * Cancels the shared progress timer before the player is stopped, so the timer task stops
     * reading the player position. It then ends the native profile begun in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy");
        stopTime();
        onIJKStop();
        IjkMediaPlayer.native_profileEnd();
    }

    /**
     * Static because timer is static. Cancelling drops any scheduled task. Clearing the field
     * matters because a cancelled java.util.Timer cannot schedule again, and showProgress always
     * builds a fresh one.
     */
    private static void stopTime() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart");
    }

    /**
     * Registers this activity for all six player events. liveGetSuccess calls this again after new
     * data arrives, which sets the same listeners once more.
     */
    private void initListener() {
        binding.homeLivIjkPlayer.setOnPreparedListener(this);
        binding.homeLivIjkPlayer.setOnInfoListener(this);
        binding.homeLivIjkPlayer.setOnSeekCompleteListener(this);
        binding.homeLivIjkPlayer.setOnBufferingUpdateListener(this);
        binding.homeLivIjkPlayer.setOnErrorListener(this);
        binding.homeLivIjkPlayer.setOnCompletionListener(this);
    }

    /**
     * Written by iSetInforbarIsSeeking. While it is true, the progress timer leaves the episode's
     * stored position alone, so a seek in progress is not overwritten.
     */
    boolean isSeekingByUser = false;

    /**
     * MENU opens the inforbar, and DPAD center or ENTER opens the program list. Every key, handled
     * or not, still goes on to super.onKeyUp.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogsOut.v(TAG, "按键事件->onKeyUp");
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            showInforbar();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            showOkList();
        } else if (keyCode == KeyEvent.KEYCODE_0) {
            LogsOut.v(TAG, "");
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            List<Live> dataList = binding.getHomeProgramList();
            if (!ListUtil.isEmpty(dataList)) {
                Live currLive = binding.getCurrHomeProgram();
                if (currLive != null) {
                    int index = currLive.getIndexNative();
                    int size = dataList.size();
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            List<Live> dataList = binding.getHomeProgramList();
            if (!ListUtil.isEmpty(dataList)) {
                Live currLive = binding.getCurrHomeProgram();
                if (currLive != null) {
                    int index = currLive.getIndexNative();
                    if ((index - 1) < 0) {
                        index = dataList.size();
                    }
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Any key press first dismisses the tips dialog. BACK additionally shows the time-stamped list
     * with the exit toast, and super.onKeyDown still runs afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogsOut.v(TAG, "按键事件->onKeyDown");
        MyTipsDialog.dismiss();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToHome();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Position saved at ACTION_DOWN and compared at ACTION_UP to tell a tap from a swipe.
     */
    float startX = 0;
    float startY = 0;

    /**
     * Reads the display width from the window manager on every touch event. Down and up are the
     * only actions handled, and the result of super.onTouchEvent is returned in all cases.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v(TAG, "onTouchEvent onTouch事件被触发了");
        MyTipsDialog.dismiss();
        WindowManager winManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        if (winManager != null) {
            DisplayMetrics screen = new DisplayMetrics();
            winManager.getDefaultDisplay().getMetrics(screen);
            int screenWidth = screen.widthPixels;
            LogsOut.v(TAG, "onTouchEvent screenWidth:" + screenWidth);
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getX();
                    startY = event.getY();
                    LogsOut.v(TAG, "onTouchEvent ACTION_DOWN:startX=" + startX + ";startY=" + startY);
                    break;
                case MotionEvent.ACTION_UP:
                    float endY = event.getY();
                    float endX = event.getX();
                    LogsOut.v(TAG, "onTouchEvent ACTION_UP:endX=" + endX + ";endY=" + endY);
                    // Tap test on the absolute x and y differences: the x shift must be below half
                    // the screen width, e.g. 960 px on a 1920 px screen, and the y shift below 50
                    // px, in either direction. The start x
                    // decides which side was touched.
                    if (Math.abs(endX - startX) < (screenWidth / 2) && Math.abs(endY - startY) < 50) {////x位移<屏幕宽度一半；y位移<50
                        // Integer division sets the split. On a 1920 px screen, a tap starting at
                        // x 960 is not greater than 960, so it counts as the left half and opens
                        // the inforbar.
                        if (startX > (screenWidth / 2)) {////右半边
                            showOkList();
                        } else {////左半边
                            showInforbar();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void iSelectDialog(int dialogType, Object item, Object userData) {
        LogsOut.v(TAG, "多选框选择完成：" + dialogType + ";" + item);
        // For type 5, item is cast to String and compared with entries 0 to 3 of array_pip. A true
        // result from requestOverlayPermission means permission is still missing.
        if (dialogType == 0) {////加载中弹框选中

        } else if (dialogType == TYPE_DIALOG_INFORBAR_PIP) {////画中画操作
            List<String> list = Arrays.asList(getResources().getStringArray(R.array.array_pip));
            // First option: with the overlay permission already held, the current program's title
            // is saved under pip_name. This requires a program in the binding.
            if (StringUtils.equals(list.get(0), (String) item)) {
                if (!requestOverlayPermission()) {//已有悬浮窗权限
                    MySharedPreferences.saveString(this, "pip_name", binding.getCurrHomeProgram().getTitle());
                } else {
                    ToastUtils.showLong(R.string.dialog_no_storage_permission);
                }
            } else if (StringUtils.equals(list.get(1), (String) item)) {
                // Second option: with the permission held, the program saved under pip_name is
                // looked up by name and played if found. closePip runs even when no name was saved
                // or no program matched.
                if (!requestOverlayPermission()) {//已有悬浮窗权限
                    String titleName = MySharedPreferences.getString(this, "pip_name", "");
                    if (titleName != null && !"".equals(titleName)) {
                        Live currLive = SeparateS1Product.getLiveByName(titleName);
                        if (currLive != null) {
                            setCurrHomeProgram(currLive);
                        }
                    }
                    closePip();////关闭画中画
                }
            } else if (StringUtils.equals(list.get(2), (String) item)) {

            } else if (StringUtils.equals(list.get(3), (String) item)) {
                closePip();////关闭画中画
            }
        }
    }

    public void closePip() {

    }


    /**
     * Returns true when the overlay permission is missing on API level M or above. In that case it
     * first opens the system overlay settings for this package, using REQUEST_OVERLAY_CODE. Below
     * M, or with the permission granted, it returns false. A failure to start the settings screen
     * is only printed, and true is still returned.
     */
    public boolean requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, REQUEST_OVERLAY_CODE);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the program as current for EpgActivity to read and opens it. This activity then
     * finishes, so its player is stopped in onDestroy.
     */
    @Override
    public void iClickOkListEpgdata(Live live) {
        SeparateS1Product.setCurrLive(live);
        Intent intent = new Intent();
        intent.setClass(this, EpgActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Same hand-off as iClickOkListEpgdata, reached from the EPG list.
     */
    @Override
    public void iClickEpgListLiveEpgList(Live live) {
        LogsOut.v(TAG, "跳转到epg播放");
        SeparateS1Product.setCurrLive(live);
        Intent intent = new Intent();
        intent.setClass(this, EpgActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Always treats the choice as a category change, so refushOkList finds the program's category
     * in the loaded data and rebuilds the list from it.
     */
    @Override
    public void iClickEpgListLiveList(Live live, List<Live> dataList) {
        refushOkList(live, true);
    }

    /**
     * This getter and the ones after it read the binding at each call, so the fragments see the
     * program, list and category last set by refushOkList or initLiveData.
     */
    @Override
    public Live iGetEpgListCurrLive() {
        return binding.getCurrHomeProgram();
    }

    @Override
    public List<Live> iGetEpgListLiveList() {
        return binding.getHomeProgramList();
    }

    @Override
    public Live iGetOkListLive() {
        return binding.getCurrHomeProgram();
    }

    @Override
    public List<Live> iGetOkListLiveList() {
        return binding.getHomeProgramList();
    }

    /**
     * Delegates to the inherited isPhone check.
     */
    @Override
    public boolean iGetIsPhone() {
        return isPhone();
    }

    @Override
    public List<Category> iGetOkListLiveCategoryList() {
        return binding.getHomeCateList();
    }

    @Override
    public Category iGetOkListLiveCategory() {
        return binding.getCurrHomeCategory();
    }

    @Override
    public void iSetOkListEpgInfo(EpgInfo epgInfo) {

    }

    @Override
    public void iOkListKeyNum(int num) {

    }

    /**
     * Compares the clicked program's cateid with the playing one's to decide whether refushOkList
     * must rebuild the list. A locked program goes through the unlock dialog first, and its
     * success path in iUnlockSuccess always rebuilds. Nothing happens while no program is playing
     * or when live is null.
     */
    @Override
    public void iClickOkListLive(Live live, List<Category> list, Category category, List<Live> dataList) {
        LogsOut.v(TAG, "点击了节目列表");
        Live currLive = binding.getCurrHomeProgram();
        if (currLive != null && live != null) {
            if (StringUtils.equals(live.getCateid(), currLive.getCateid())) {
                isRefushData=false;
            }else {
                isRefushData=true;
            }
            if (this.needUnlock(live)) {
                showUnlockDialog(TYPE_UNLOCK_LIV_PLAY, this, live);
            } else {
                refushOkList(live, isRefushData);
            }
        }
    }

    @Override
    public List<Live> iGetCurrRecordList() {
        return null;
    }

    @Override
    public void iInforbarHideAds() {

    }

    /**
     * Exceptions inside are printed, and false is returned on every path.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        LogsOut.v(TAG, "onError():what=" + what + ";extra=" + extra);
        try {
            Live currLive = binding.getCurrHomeProgram();
            if (currLive != null) {
                // Only the most recent failing program is remembered. For errors on A, then B,
                // then A again, each one differs from the stored program, so each gets its own
                // retry.
                if ((lastErrorLive == null || !currLive.equals(lastErrorLive)) && what == -10000) {////最后一个出错的不是同一个节目，播放出错重试----->只重试一次
                    lastErrorLive = currLive;
                    // Setting the same program again in the binding is the whole retry; it does
                    // not go through setCurrHomeProgram, so history and overlays are not touched.
                    binding.setCurrHomeProgram(currLive);
                    LogsOut.v(TAG, "onError():播放出错重试一次");
                    return false;
                }

                // The error text is shown only when StringUtils.equalsIgnoreCase holds for the program's free
                // path and the player's current data source. An error from any other source is
                // logged and otherwise ignored.
                if (StringUtils.equalsIgnoreCase(currLive.getPathFree(), mp.getDataSource())) {
                    showPlayError(extra, currLive);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Picks the message for the error code. Code 433 instead opens a dialog of type 0 and returns
     * at once; 501 and every code not listed use the 501 text. All other codes end in the tips
     * dialog with the program number and title.
     */
    private void showPlayError(final int errCode, Live currLive) {
        String errMsg = String.format(String.valueOf(getResources().getText(R.string.playerror)), errCode);

        LogsOut.v(TAG, "播放出错----------------");

        String errText = "";
        switch (errCode) {
            case 400:
                errText = getText(R.string.player_error_400) + ",code:" + errCode;
                break;
            case 433:
                String msg = getString(R.string.player_error_433);
                DialogMsg dm0 = new DialogMsg();
                dm0.setIcon(R.drawable.error);
                dm0.setTitle(getString(R.string.toggle_player));
                dm0.setMessage(msg);
                dm0.setMessageCode("0x433");
                dm0.setStrOk(getString(R.string.login_replace_renew));
                dm0.setStrNo(getString(R.string.dialog_cancel_str));
                dm0.setSn(SeparateS1Product.getShowSN(this));
                // Type 0 is the type selfDialogYesClick matches to open AccountRenewS1Activity.
                showMySelfDialog(0, dm0);
                return;
            case 460:
                errText = getText(R.string.player_error_460) + ",code:" + errCode;
                break;
            case 461:
                errText = getText(R.string.player_error_461) + ",code:" + errCode;
                break;
            case 464:
                errText = getText(R.string.player_error_464) + ",code:" + errCode;
                break;
            case 466:
                errText = getText(R.string.player_error_466) + ",code:" + errCode;
                break;

            case 462:
                errText = getText(R.string.player_error_462) + ",code:" + errCode;
                break;
            case 434:
                errText = getText(R.string.player_error_434) + ",code:" + errCode;
                break;
            case 468:
                errText = getText(R.string.player_error_468) + ",code:" + errCode;
                break;
            case 469:
                errText = getText(R.string.player_error_469) + ",code:" + errCode;
                break;
            case 470:
                errText = getText(R.string.player_error_470) + ",code:" + errCode;
                break;
            case 471:
                errText = getText(R.string.player_error_471) + ",code:" + errCode;
                break;
            case 501:
            default:
                errText = getText(R.string.player_error_501) + ",code:" + errCode;
                break;
        }

        // The program's native index is shown plus one, so index 4 appears as 5.
        showErrorTipsDialog(this, String.valueOf(currLive.getIndexNative() + 1), currLive.getTitle(), errText);
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        LogsOut.v(TAG, "onPrepared()");
    }

    /**
     * Runs setCurrHomeProgram with the same program, which also re-adds it to history and shows
     * the title and speed overlays again.
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        LogsOut.v(TAG, "onCompletion()");
        setCurrHomeProgram(binding.getCurrHomeProgram());////播放完重新播放
    }

    /**
     * Every info event restarts the one-second progress timer, stores the player duration as the
     * playing episode's maximum progress, and refreshes the speed text. Buffering start shows the
     * speed overlay; audio rendering start, video rendering start and buffering end dismiss it.
     * false is returned for every event.
     */
    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        LogsOut.v(TAG, "onInfo():what=" + what + ";extra=" + extra);
        showProgress();////定时记录播放进度
        if (binding != null && binding.getCurrHomeProgram() != null && binding.getCurrHomeProgram().getPlayingMovieDetailEp() != null) {
            binding.getCurrHomeProgram().getPlayingMovieDetailEp().setMaxPlaybackProgress(mp.getDuration());// 设置播放节目的总时长
        }
        SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000));// 设置网速
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                SpeedProgressDialog.show(this, InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000), getResources().getDimensionPixelOffset(X_Title), getResources().getDimensionPixelOffset(Y_Speed));
                break;
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_AUDIO_RENDERING_START:");
                SpeedProgressDialog.dismiss(this);
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                SpeedProgressDialog.dismiss(this);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                SpeedProgressDialog.dismiss(this);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void iSetInforbarIsSeeking(boolean isSeek) {
        // Read by the progress timer thread, which skips its position write while this is true.
        this.isSeekingByUser = isSeek;
    }


    /**
     * 每秒记录当前播放进度
     */
    private void showProgress() {
        // Cancelling first means frequent onInfo calls never leave more than one timer ticking
        // through this method.
        stopTime();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // The catch keeps any exception inside the task, since an uncaught exception in a
                // TimerTask ends the Timer's thread and stops later runs.
                try {
                    if (!isSeekingByUser && binding != null
                            && binding.getCurrHomeProgram() != null
                            && binding.getCurrHomeProgram().getPlayingMovieDetailEp() != null) {
                        binding.getCurrHomeProgram().getPlayingMovieDetailEp().setCurrPlaybackProgress(binding.homeLivIjkPlayer.getCurrentPosition());// 设置当前播放节目进度

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // First run is immediate (delay 0), then one run every 1000 ms on the Timer's own thread,
        // not the main thread.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Seeks to the episode's stored position narrowed to int, or to 0 when no episode is given.
     * Nothing happens while binding or the player view is missing.
     */
    @Override
    public void iSetInforbarSeekTo(MovieDetailEp movieDetailEp) {
        if (binding != null && binding.homeLivIjkPlayer != null) {
            if (movieDetailEp != null) {
                LogsOut.v(TAG, "跳转到:" + movieDetailEp.getCurrPlaybackProgress());
                binding.homeLivIjkPlayer.seekTo((int) movieDetailEp.getCurrPlaybackProgress());
            } else {
                binding.homeLivIjkPlayer.seekTo(0);
            }
        }
    }

    @Override
    public Live iGetMovieInforbarMovieDetail() {
        return binding.getCurrHomeProgram();
    }

    /**
     * Toggles on the player's real playing state rather than the isPlaying flag, and keeps the
     * flag in step. It then records the given episode as the playing one, so onInfo and the
     * progress timer write into that episode.
     */
    @Override
    public void iSetInforbarPause(MovieDetailEp movieDetailEp) {
        LogsOut.v(TAG, "暂停/继续播放:" + movieDetailEp + ";" + binding.homeLivIjkPlayer.isPlaying());
        if (binding.homeLivIjkPlayer.isPlaying()) {
            binding.setIsPlaying(false);
            binding.homeLivIjkPlayer.pause();
        } else {
            binding.setIsPlaying(true);
            binding.homeLivIjkPlayer.start();
        }
        binding.getCurrHomeProgram().setPlayingMovieDetailEp(movieDetailEp);
    }

    @Override
    public long iInforbarGetCurrentPosition() {
        return 0;
    }

    @Override
    public void iMovieInforbarKeyDown(MovieDetailEp movieDetailEp) {

    }

    /**
     * MENU inside the inforbar switches to the program list.
     */
    @Override
    public void iInforbarKeyMenu() {
        showOkList();
    }

    @Override
    public void iMovieInforbarKeyUp(MovieDetailEp movieDetailEp) {

    }

    /**
     * Only the live-play unlock type is handled. params is the Live passed to showUnlockDialog in
     * iClickOkListLive, and it is played as a category change.
     */
    @Override
    public void iUnlockSuccess(int dialogType, Object params) {
        LogsOut.v(TAG, "解锁成功：" + dialogType);
        if (dialogType == TYPE_UNLOCK_LIV_PLAY) {////解锁加锁直播
            refushOkList((Live) params, true);////当前选中的节目
        }
    }


    /**
     * Receives the program picked with number keys; params of any other type is ignored. The
     * program plays, the inforbar opens and the list closes.
     */
    @Override
    public void iFinishTimerTile(Object params) {
        LogsOut.v(TAG, "通过数字按键播放节目:" + params);
        if (params instanceof Live) {//播放节目
            setCurrHomeProgram((Live) params);
            showInforbar();
            hiddenOkList();
        }
    }

    /**
     * The percent is only logged. The speed text is refreshed only while the speed overlay is
     * showing.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        LogsOut.v(TAG, "onBufferingUpdate():percent=" + percent);
        if (SpeedProgressDialog.isShow()) {
            SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000));
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        LogsOut.v(TAG, "onSeekComplete()");
    }

    /**
     * Passes the track index to the two-argument overload along with this activity's player view.
     */
    @Override
    public void setSubtitle(int trackIndex) {
        LogsOut.v(TAG, "设置当前字幕：" + trackIndex);
        setSubtitle(binding.homeLivIjkPlayer, trackIndex);
    }

    @Override
    public void iClickDateTimeOk(Object data, long time) {
        LogsOut.v(TAG, "预约某个节目：time=" + time + ";" + data.toString());
    }

    /**
     * Only type 0 acts, and showPlayError uses type 0 for its 433 dialog. This activity keeps
     * running under the renew screen it opens.
     */
    @Override
    public void selfDialogYesClick(int dialogType) {
        LogsOut.v(TAG, "选择框点了确认:" + dialogType);
        if (dialogType == 0) {
            Intent intent = new Intent();
            intent.setClass(this, AccountRenewS1Activity.class);
            startActivity(intent);
        }
    }

    /**
     * Closes the loading dialog and shows the network alert; loginNetworkError does the same.
     */
    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络异常");
        MyLoadingDialog.dismiss();
        showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
    }

    /**
     * Falls back to the next live URL from the login result while one remains. With three URLs,
     * failures at index 0 and 1 retry at 1 and 2, and a failure at 2 (2 + 1 >= 3) shows the
     * dialog. With no login result or no URL array, the dialog shows at once.
     */
    @Override
    public void liveGetFail(int indexUrl, int errCode) {
        LogsOut.v(TAG, "直播节目下载失败");

        String message = null;
        String errCodeStr = null;
        String title = null;

        String url[] = null;
        if (SeparateS1Product.getLoginSuccessInfo() != null) {
            url = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
        }

        if (url == null || (indexUrl+1) >= url.length) {
            if (title == null) {
                title = getString(R.string.dialog_title_error_getepg);
            }

            // The shown code is "-0x" followed by the decimal sum of the code and the error_code
            // resource, with no hex conversion. If that resource held 1000, code 400 would show
            // "-0x1400". parseInt throws if the resource is not numeric.
            switch (errCode) {
                case 400:
                    message = getString(R.string.liveget_error_400);
                    errCodeStr = "-0x" + (400 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 434:
                    message = getString(R.string.liveget_error_434);
                    errCodeStr = "-0x" + (434 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 460:
                    message = getString(R.string.liveget_error_460);
                    errCodeStr = "-0x" + (460 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 461:
                    message = getString(R.string.liveget_error_461);
                    errCodeStr = "-0x" + (461 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 462:
                    message = getString(R.string.liveget_error_462);
                    errCodeStr = "-0x" + (462 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 501:
                    message = getString(R.string.liveget_error_501);
                    errCodeStr = "-0x" + (501 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 1110:
                    message = getString(R.string.error_login_exception);
                    // Code 1110 shows a fixed code text instead of a computed sum.
                    errCodeStr = "-0x0000001";
                    break;
                default:
                    message = getString(R.string.error_unknow);
                    // An unlisted code is appended in decimal, so 999 shows as -0x0000999.
                    errCodeStr = "-0x0000" + errCode;
                    break;
            }

            DialogMsg dialogMsg = new DialogMsg();
            dialogMsg.setIcon(R.drawable.error);
            dialogMsg.setTitle(title);
            dialogMsg.setMessage(message);
            dialogMsg.setMessageCode(errCodeStr);
            dialogMsg.setStrOk(getString(R.string.dialog_ok_str));
            dialogMsg.setStrNo(getString(R.string.dialog_cancel_str));
            dialogMsg.setSn(SeparateS1Product.getShowSN(this));

            showMySelfDialog(SELFDIALOG_TYPE_RELIVEGET, dialogMsg);
        } else {
            // Retries the download with the next URL index; the loading dialog is left as it is.
            startLiveGet(indexUrl+1);
        }
    }

    @Override
    public void liveGetShowProgress(int progress, String msg) {
        MyLoadingDialog.setMessage(progress, msg);
    }

    /**
     * Closes the loading dialog and rebuilds the playing program, categories and list from the new
     * data, then sets the player listeners again.
     */
    @Override
    public void liveGetSuccess(boolean isAgainLogin) {
        LogsOut.v(TAG, "节目下载成功");
        MyLoadingDialog.dismiss();
        initLiveData();
        initListener();
    }

    /**
     * Same fallback as liveGetFail, but over the account URL array, and the loading dialog is
     * closed before the check. Error resources here are read through the application context.
     */
    @Override
    public void loginFail(int indexUrl, int errCode, AccountSuccessInfo accountInfo) {
        LogsOut.v(TAG, "登录失败->indexUrl=" + indexUrl + ";errorCode=" + errCode);

        MyLoadingDialog.dismiss();

        String url[] = null;
        if (SeparateS1Product.getLoginSuccessInfo() != null) {
            url = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        }

        if (url == null || (indexUrl + 1) >= url.length) {
            String message = null;
            String errCodeStr = null;
            String title = null;
            switch (errCode) {
                case 400:
                    message = getString(R.string.login_error_400);
                    errCodeStr = "-0x" + (400 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 431:
                    message = getString(R.string.login_error_431);
                    errCodeStr = "-0x" + (431 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 434:
                    message = getString(R.string.login_error_434);
                    errCodeStr = "-0x" + (434 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 436:
                    message = getString(R.string.login_error_436);
                    errCodeStr = "-0x" + (436 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 443:
                    message = getString(R.string.login_error_443);
                    errCodeStr = "-0x" + (443 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 455:
                    message = getString(R.string.login_error_455);
                    errCodeStr = "-0x" + (455 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 501:
                    message = getString(R.string.login_error_501);
                    errCodeStr = "-0x" + (501 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 502:
                    message = getString(R.string.login_error_502);
                    errCodeStr = "-0x" + (502 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 503:
                    message = getString(R.string.login_error_503);
                    errCodeStr = "-0x" + (503 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 1110:
                    message = getString(R.string.error_login_exception);
                    errCodeStr = "-0x0000001";
                    break;
                default:
                    message = getString(R.string.error_unknow);
                    errCodeStr = "-0x0000" + errCode;
                    break;
            }

            if (title == null) {
                title = getString(R.string.dialog_title_error_login);
            }

            DialogMsg dm = new DialogMsg();
            dm.setIcon(R.drawable.error);
            dm.setTitle(title);
            dm.setMessage(message);
            dm.setMessageCode(errCodeStr);
            // The serial shown is the account's sn with the app_sn text removed. A null account or
            // a blank sn leaves the serial unset.
            if (accountInfo != null && !StringUtils.isTrimEmpty(accountInfo.getSn())) {
                dm.setSn(accountInfo.getSn().replace(getString(R.string.app_sn), ""));
            }

            dm.setStrOk(getString(R.string.email_button_login));
            dm.setStrNo(getString(R.string.dialog_cancel_str));

            showMySelfDialog(2, dm);
        } else {
            startLogin(indexUrl + 1);
        }
    }

    /**
     * Starts the live download at URL index 0 whatever expireDay is. Its success reaches
     * liveGetSuccess, which calls initLiveData.
     */
    @Override
    public void loginSuccess(int expireDay, AccountSuccessInfo accountSuccessInfo) {
        LogsOut.v(TAG, "登录成功->expireDay=" + expireDay + ";info=" + (accountSuccessInfo == null ? null : accountSuccessInfo.toString()));
        MyLoadingDialog.dismiss();

        startLiveGet(0);
    }

    @Override
    public void loginNetworkError() {
        LogsOut.v(TAG, "网络异常");
        MyLoadingDialog.dismiss();
        showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
    }

    /**
     * When the network comes back, closes one open dialog through stopOneDialog.
     */
    @Override
    public void networkResume(NetworkUtils.NetworkType networkType) {
        LogsOut.v(TAG, "networkResume");
        stopOneDialog();
    }
}
