/*
 * Plays one live channel in an IJK player view and connects the channel list, info bar, EPG list
 * and dialogs around it. On startup the native player libraries load, then initLiveData picks a
 * channel from the cached live data; with no cached data it starts a login request. A successful
 * login starts a live-data download, and a successful download runs initLiveData and initListener
 * again. The data binding holds the shared state: current program, program list, current category
 * and category list. Fragment callbacks read that state through the getters, and
 * setCurrHomeProgram and refushOkList write it. Failed login or download requests step through the
 * server URL list by index before an error dialog appears.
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
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentEpgList;
import com.zaltatro.efile.activity.fragments.FragmentLiveInforbar;
import com.zaltatro.efile.activity.fragments.FragmentOkList;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.httppost.HttpPostFreeLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostFreeLogin;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.ILiveEpgList;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.ILiveInforbar;
import com.zaltatro.efile.controls.interfaces.ILiveOkList;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityLivefreeMainBinding;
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

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 *  freeiptv
 */

public class FreeIptvActivity extends BaseActivity implements DtvMsgWhat
        , IMediaPlayer.OnCompletionListener
        , IMediaPlayer.OnPreparedListener
        , IMediaPlayer.OnInfoListener
        , IMediaPlayer.OnSeekCompleteListener
        , IMediaPlayer.OnBufferingUpdateListener
        , IMediaPlayer.OnErrorListener
        , ILiveOkList, ILiveInforbar, ILiveEpgList, IDialogListener, ILogin,ILiveGet {
    private static final String TAG = "FreeIptvActivity:wqm";
    /**
     * These are dimension resource ids, not pixel values, and each use resolves them with
     * getDimensionPixelOffset. X_Title is the horizontal offset shared by the title and speed
     * dialogs, and Y_Title and Y_Speed are their vertical offsets.
     */
    private static final int X_Title = R.dimen.y10;
    private static final int Y_Title = R.dimen.x40;
    private static final int Y_Speed = R.dimen.x100;

    private ActivityLivefreeMainBinding binding;

    /**
     * The last program that used its single retry in onError or onCompletion, compared with
     * equals. A later failure or completion on that same program gets no retry. Nothing in this
     * class sets it back to null, so it changes only when a different program retries.
     */
    private Live lastErrorLive;

    /**
     * 要刷新节目列表
     */
    private boolean isRefushData;

    /**
     * 判断第一次点击时坐标
     */
    float startX = 0;
    float startY = 0;

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is bound before the native libraries load, so binding is already set if
        // loading throws. Calling finish does not return from this method, so initLiveData and
        // initListener still run after a load failure.
        super.onCreate(savedInstanceState);
        LogsOut.v(TAG,"onCreate");
        binding = DataBindingUtil.setContentView(FreeIptvActivity.this, R.layout.activity_livefree_main);
        try {
            //加载ijkPlayer需要的本地库
            IjkMediaPlayer.loadLibrariesOnce(null);
            // native_profileBegin is paired with native_profileEnd in onDestroy.
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        }catch (Exception e){
            finish();
        }
        //显示直播节目
        initLiveData();
        //设置播放监听
        initListener();
    }

    @Override
    public void closeMySelf() {
        // Finishing here leads to onDestroy, which releases the player and ends the native
        // profile.
        super.closeMySelf();
        LogsOut.v(TAG,"freeiptv home键");
        finish();
    }




    @Override
    protected void onStop() {
        super.onStop();
        // Pausing here pairs with the start call in onResume, so playback resumes when the
        // activity returns to the foreground.
        LogsOut.v(TAG,"onStop");
        //播放器暂停
        onIJKPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogsOut.v(TAG,"onStart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG,"onDestroy");
        //播放器释放
        onIJKStop();
        IjkMediaPlayer.native_profileEnd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume");

        // This also runs right after onCreate on first launch, so start is called on a player that
        // initLiveData may have just given a program.
        onIJKResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogsOut.v(TAG,"onPause");
    }

    /**
     * 键盘按下事件
     * @param keyCode keyCode
     * @param event KeyEvent
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press first dismisses the tips dialog. Back opens the history list and does
        // not leave from here. A digit key becomes its number by subtracting KEYCODE_0, so
        // KEYCODE_7 gives 7. The event always goes on to super, so the base class also sees every
        // key, Back included.
        LogsOut.v(TAG, "按键事件->onKeyDown");
        MyTipsDialog.dismiss();
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                returnToHome();
                break;
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                iInforbarKeyNum(keyCode - KeyEvent.KEYCODE_0);
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 键盘up事件
     * @param keyCode k
     * @param event e
     * @return b
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogsOut.v(TAG, "按键事件->onKeyUp");
        // Menu, center and Enter act on key up, not key down. Digits were already handled in
        // onKeyDown, so the KEYCODE_0 branch only logs.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            //显示导航栏
            showInforbar();
        }else if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER){
            showOkList();
        }else if(keyCode == KeyEvent.KEYCODE_0){
            LogsOut.v(TAG,"");
        }else if(keyCode == KeyEvent.KEYCODE_DPAD_UP){
            //显示向上的节目
            List<Live> liveList = binding.getHomeProgramList();
            if(!ListUtil.isEmpty(liveList)){
                Live currLive = binding.getCurrHomeProgram();
                if(currLive != null){
                    // DPAD_UP moves to the next index and wraps at the end. With 10 programs and
                    // the current one at index 9, index 10 wraps to 0. The step uses
                    // getIndexNative, so that value must match the program's position in this list
                    // to land on its neighbour.
                    int index = currLive.getIndexNative() + 1;
                    if(index >= liveList.size()){
                        index = 0;
                    }
                    // The switch runs before the info bar opens, so an unlocked program is already
                    // current when the bar reads it. For a locked program the unlock dialog and
                    // the info bar both open.
                    iInforbarKeyUp(liveList.get(index));
                    showInforbar();
                }
            }
        }else if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
            //显示向下的节目
            List<Live> liveList = binding.getHomeProgramList();
            if(!ListUtil.isEmpty(liveList)){
                Live currLive = binding.getCurrHomeProgram();
                if(currLive != null){
                    // DPAD_DOWN moves back and wraps at the start. With 10 programs, index -1
                    // becomes 9.
                    int index = currLive.getIndexNative() - 1;
                    if(index < 0){
                        index = liveList.size() - 1;
                    }
                    iInforbarKeyDown(liveList.get(index));
                    showInforbar();
                }
            }
        }


        return super.onKeyUp(keyCode, event);
    }

    /**
     * 外界点击事件
     * @param event event
     * @return boolean
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v(TAG, "onTouchEvent onTouch事件被触发了");
        MyTipsDialog.dismiss();
        // The screen width is read again on every event, so rotation or a display change is picked
        // up on the next touch.
        final WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            int screenWidth;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;

            LogsOut.v(TAG, "onTouchEvent screenWidth:" + screenWidth);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //初始化点击start
                    startX = event.getX();
                    startY = event.getY();

                    LogsOut.v(TAG, "onTouchEvent ACTION_DOWN:startX=" + startX + ";startY=" + startY);
                    break;
                case MotionEvent.ACTION_UP:
                    float endY = event.getY();
                    float endX = event.getX();

                    LogsOut.v(TAG, "onTouchEvent ACTION_UP:endX=" + endX + ";endY=" + endY);

                    // A tap counts when the horizontal move is under half the screen width
                    // (integer division, e.g. 1920 gives 960) and the vertical move is under 50
                    // px, in either direction. Where the touch started decides the result: the
                    // right half opens the ok list and the left half opens the inforbar.
                    if ((Math.abs(endX - startX) < screenWidth / 2) && Math.abs(endY - startY) < 50) {
                        if (startX > screenWidth / 2) {
                            showOkList();
                        } else {
                            showInforbar();
                        }
                    }

                    break;
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        LogsOut.v(TAG,"onSeekComplete()");
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        // The buffering percent is ignored. Only the speed text is refreshed, and only while the
        // speed dialog is showing.
        if(SpeedProgressDialog.isShow()) {
            SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000));
        }

    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // A completion sets the current program on the binding again, at most once per program.
        // This happens only when the player's data source contains the program id, so a completion
        // from an earlier source after a channel switch is ignored.
        LogsOut.v(TAG,"onCompletion()");
        Live currLive = binding.getCurrHomeProgram();
        if(currLive != null){
            // A program equal to lastErrorLive has already used its retry, so later completions on
            // it do nothing.
            if(lastErrorLive == null || !currLive.equals(lastErrorLive)){
                if(iMediaPlayer.getDataSource().contains(currLive.getId())){
                    lastErrorLive = currLive;
                    binding.setCurrHomeProgram(currLive);
                    LogsOut.v(TAG,"onCompletion():播放完成重试一次");
                }
            }
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        // The speed text is updated on every info event, whether or not the speed dialog is
        // showing.
        LogsOut.v(TAG,"onInfo():what=" + what + ";extra=" + extra);
        SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000));

        switch (what) {
            case IjkMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                //视频开始渲染
                SpeedProgressDialog.dismiss(this);
                break;
            //缓冲开始
            case IjkMediaPlayer.MEDIA_INFO_BUFFERING_START:
                SpeedProgressDialog.show(this,InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000),
                        getResources().getDimensionPixelOffset(X_Title),
                        getResources().getDimensionPixelOffset(Y_Speed));

                if(binding != null) {
                    if(binding.getCurrHomeProgram() != null) {
                        // A stall more than 120000 ms (two minutes) after the program's last play
                        // timestamp refreshes that timestamp and sets the program on the binding
                        // again. For example, with last play at t, buffering at t+150 s sets it
                        // again but buffering at t+60 s does not. Because the timestamp is
                        // refreshed first, another stall within two minutes does not set it again.
                        if (System.currentTimeMillis() - binding.getCurrHomeProgram().getTimeStampLastPlay() > 120000) {
                            LogsOut.v(TAG, "缓冲=========");

                            binding.getCurrHomeProgram().setTimeStampLastPlay(System.currentTimeMillis());
                            binding.setCurrHomeProgram(binding.getCurrHomeProgram());
                        }
                    }
                }
                break;
            //缓冲结束
            case IjkMediaPlayer.MEDIA_INFO_BUFFERING_END:
                SpeedProgressDialog.dismiss(this);
                break;
            default:
                break;
        }
        // Every info code returns false.
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // The error path has two stages. First, a what of -10000 on a program that has not yet
        // retried sets the program again and returns. Otherwise, if the error came from the
        // program's own free path, a message chosen by extra is shown.
        LogsOut.v(TAG,"onError():what=" + what + ";extra=" + extra);
        Live currLive;
        try {
            currLive = binding.getCurrHomeProgram();

            if(currLive != null){
                // Only what -10000 uses the retry. Any other what goes straight to the message
                // stage without marking lastErrorLive.
                if(lastErrorLive == null || !currLive.equals(lastErrorLive)){
                    //第一次出错重试一次
                    if (what == -10000) {
                        lastErrorLive = currLive;
                        binding.setCurrHomeProgram(currLive);
                        LogsOut.v(TAG,"onError():播放出错重试一次");
                        return false;
                    }
                }

                // The case-insensitive match against getPathFree means errors from a previous data
                // source after a channel switch show no dialog.
                if (StringUtils.equalsIgnoreCase(currLive.getPathFree(), iMediaPlayer.getDataSource())) {
                    String.format(String.valueOf(getResources().getText(R.string.playerror)), extra);
                    LogsOut.v(TAG, "播放出错" + "----------------");
                    String errorCode;
                    CharSequence msg;
                    // Each listed extra code has its own string. Unlisted codes fall back to the
                    // 501 text, so extra 999 shows that text followed by ",code:999".
                    switch (extra) {
                        case 466:
                            msg = getText(R.string.player_error_466);
                            errorCode = msg + ",code:" + extra;
                            break;
                        case 501:
                            msg = getText(R.string.player_error_501);
                            errorCode = msg + ",code:" + extra;
                            break;
                        case 464:
                            msg = getText(R.string.player_error_464);
                            errorCode = msg + ",code:" + extra;
                            break;
                        case 471:
                            msg = getText(R.string.player_error_471);
                            errorCode = msg + ",code:" + extra;
                            break;
                        case 469:
                            msg = getText(R.string.player_error_469);
                            errorCode = msg + ",code:" + extra;
                            break;
                        case 470:
                            msg = getText(R.string.player_error_470);
                            errorCode = msg + ",code:" + extra;
                            break;
                        case 468:
                            msg = getText(R.string.player_error_468);
                            errorCode = msg + ",code:" + extra;
                            break;
                        case 460:
                            msg = getText(R.string.player_error_460);
                            errorCode = msg + ",code:" + extra;
                            break;
                        case 461:
                            msg = getText(R.string.player_error_461);
                            errorCode = msg + ",code:" + extra;
                            break;
                        case 462:
                            msg = getText(R.string.player_error_462);
                            errorCode = msg + ",code:" + extra;
                            break;
                        case 400:
                            msg = getText(R.string.player_error_400);
                            errorCode = msg + ",code:" + extra;
                            break;
                        case 434:
                            msg = getText(R.string.player_error_434);
                            errorCode = msg + ",code:" + extra;
                            break;
                        case 433:
                            // Code 433 does not show the tips dialog. It shows a choice dialog
                            // with id 0, and its confirm button opens the renew screen through
                            // selfDialogYesClick.
                            String s_433 = getString(R.string.player_error_433);
                            DialogMsg dialogMsg = new DialogMsg();
                            dialogMsg.setIcon(R.drawable.error);
                            dialogMsg.setTitle(getString(R.string.toggle_player));
                            dialogMsg.setMessage(s_433);
                            dialogMsg.setMessageCode("0x433");
                            dialogMsg.setStrOk(getString(R.string.login_replace_renew));
                            dialogMsg.setStrNo(getString(R.string.dialog_cancel_str));
                            dialogMsg.setSn(SeparateS1Product.getShowSN(this));
                            showMySelfDialog(0, dialogMsg);
                            return false;
                        default:
                            msg = getText(R.string.player_error_501);
                            errorCode = msg + ",code:" + extra;
                            break;
                    }

                    // The channel number shown is one-based, getIndexNative plus one.
                    showErrorTipsDialog(this, String.valueOf(currLive.getIndexNative() + 1), currLive.getTitle(), errorCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        LogsOut.v(TAG,"onPrepared()");
    }

    @Override
    public Live iGetEpgListCurrLive() {
        // These getters give fragments the binding's live state, so fragments see whatever
        // setCurrHomeProgram or refushOkList last wrote.
        return binding.getCurrHomeProgram();
    }

    @Override
    public List<Live> iGetEpgListLiveList() {
        return binding.getHomeProgramList();
    }



    @Override
    public void iSetInforbarEpgList(EpgInfo epgInfo) {
        LogsOut.v(TAG,"从inforbar中更新当前节目epg信息");
    }

    @Override
    public boolean iGetP2PConnected() {
        // P2P is reported as never connected for this activity.
        return false;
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
    public List<Live> iGetCurrRecordList() {
        // Returns null, not an empty list, so callers have to handle null.
        return null;
    }

    @Override
    public boolean iGetIsPhone() {
        return isPhone();
    }

    private AccountSuccessInfo getAccountInfo() {
        // Credentials come from secure preferences. A QR login carries only the token, while other
        // logins carry email, password and serial. A missing stored value comes back as the
        // empty-string default.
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

    private void initLiveData() {
        LogsOut.v(TAG,"显示数据");
        // isPlaying is set before the data check, so it is true even when no data is cached and a
        // login starts.
        binding.setIsPlaying(true);


        JsonLiveAll jsonLiveAll = SeparateS1Product.getmJsonData();
        if (jsonLiveAll != null) {

            Live currLive = SeparateS1Product.getCurrLive();
            LogsOut.v(TAG,"播放跳进来的节目");
            if(currLive == null) {
                LogsOut.v(TAG,"播放历史记录最后一个节目");
                currLive = SeparateS1Product.getLastHisLive();
            }

            if(currLive == null){
                LogsOut.v(TAG,"播放第一个分组的第一个节目");
                currLive = SeparateS1Product.getFirstLive();
            }
            // The choice falls back in order: the program handed in through SeparateS1Product,
            // then the last history entry, then the first program of the first category. If all
            // three are null, nothing is set and only a log line is written.
            if(currLive != null){
                LogsOut.v(TAG,"指定节目跳进来");

                // The current program is set before the program list and category, so the title
                // and speed dialogs open even if no category matches below.
                setCurrHomeProgram(currLive);
                binding.setHomeCateList(SeparateS1Product.getAllLiveCategoryList(true));
                List<Categorys> listLivedata=jsonLiveAll.getList();
                if(!ListUtil.isEmpty(listLivedata)){
                    // The loop does not break, so if several categories share the program's
                    // cateid, the last one sets the list and category. If none matches, the
                    // program list keeps its previous value.
                    for (Categorys categorys: listLivedata){
                        if(StringUtils.equals(currLive.getCateid(),categorys.getId())){
                            binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(categorys.getId()));
                            binding.setHomeProgramList(categorys.getList());
                        }
                    }
                }

            }else{
                LogsOut.v(TAG,"找不到节目");
            }

        }else {
            LogsOut.v(TAG,"没有直播数据:"+SeparateS1Product.getToken());
            // No cached live data means a login starting from server index 0. loginSuccess then
            // downloads the data and liveGetSuccess comes back to this method.
            startLogin(0);
        }
    }





    private void initListener() {
        // This runs from onCreate and again from liveGetSuccess, so the player's callbacks point
        // to this activity after a data reload.
        binding.homeLivIjkPlayer.setOnPreparedListener(this);
        binding.homeLivIjkPlayer.setOnInfoListener(this);
        binding.homeLivIjkPlayer.setOnSeekCompleteListener(this);
        binding.homeLivIjkPlayer.setOnBufferingUpdateListener(this);
        binding.homeLivIjkPlayer.setOnErrorListener(this);
        binding.homeLivIjkPlayer.setOnCompletionListener(this);
    }

    /**
     * 挂起解挂
     */
    private void onIJKPause() {
        LogsOut.v(TAG, "暂停播放");
        // The null check lets the lifecycle pause run even if the player view was never bound.
        if (binding.homeLivIjkPlayer != null) {
            binding.homeLivIjkPlayer.pause();
        }
    }

    private void onIJKResume() {
        LogsOut.v(TAG, "恢复播放");
        if (binding.homeLivIjkPlayer != null) {
            binding.homeLivIjkPlayer.start();
        }
    }

    private void onIJKStop() {
        LogsOut.v(TAG, "停止播放");
        // Without background play, the player stops only if it is playing, then is released and
        // background play is stopped. With background play enabled, it only enters background
        // mode.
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
     * 设置当前节目，显示标题和网速，非成人节目记入历史
     */
    private void setCurrHomeProgram(Live live) {
        // Channel selections go through here. The retries in onError, onCompletion and onInfo set
        // the binding directly, so they skip these dialogs and the history write.
        binding.setCurrHomeProgram(live);
        TimerTitleDialog.show(this, live.getTitle(), getResources().getDimensionPixelOffset(X_Title), getResources().getDimensionPixelOffset(Y_Title));
        SpeedProgressDialog.show(this, InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000),
                getResources().getDimensionPixelOffset(X_Title),
                getResources().getDimensionPixelOffset(Y_Speed));
        // Adult programs are neither added to history nor stored as SeparateS1Product's current
        // live, so the history fallback in initLiveData never returns one from this path.
        if (!live.getIsAdult()) {
            DB_DAO.getInstance(this).addHis(live);
            SeparateS1Product.setCurrLive(live);
        }
    }

    private void hiddenInforbar() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag must match the one used in showInforbar, or an open bar is not found and a
        // second one stacks on top.
        Fragment fragment = fragmentManager.findFragmentByTag("FragmentInforbar");
        fragmentManager.getFragments();
        if (fragment != null) {
            ((FragmentLiveInforbar) fragment).dismiss();
        }
    }

    private void hiddenOkList() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("FragmentOkList");
        if (fragment != null) {
            ((FragmentOkList) fragment).dismiss();
        }
    }

    private void showInforbar() {
        LogsOut.v(TAG, "显示inforbar");
        // Dismissing first keeps at most one info bar. showNow commits at once, so the next
        // findFragmentByTag call finds the new bar.
        hiddenInforbar();
        new FragmentLiveInforbar(this).showNow(getSupportFragmentManager(), "FragmentInforbar");
    }

    private void showOkList() {
        LogsOut.v(TAG, "显示节目列表");
        // The same dismiss-first rule applies to the channel list under the tag FragmentOkList,
        // which showOkListHis and showOkListType share.
        hiddenOkList();
        new FragmentOkList(this).showNow(getSupportFragmentManager(), "FragmentOkList");
    }

    /**
     * Shows the list in history mode. When isShowTime is true, the current time in milliseconds is
     * passed to the list.
     */
    private void showOkListHis(boolean isShowTime) {
        LogsOut.v(TAG, "显示节目列表-历史");
        hiddenOkList();
        FragmentOkList fragmentOkList = new FragmentOkList(this);
        fragmentOkList.setShowOkListType(FragmentOkList.OKLIST_TYPE_HIS);
        if (isShowTime) {
            fragmentOkList.setShowTime(System.currentTimeMillis());
        }
        fragmentOkList.showNow(getSupportFragmentManager(), "FragmentOkList");
    }

    /**
     * The type is passed through unchanged. iInforbarBack uses type 4.
     */
    private void showOkListType(int type) {
        LogsOut.v(TAG, "显示节目列表-" + type);
        hiddenOkList();
        FragmentOkList fragmentOkList = new FragmentOkList(this);
        fragmentOkList.setShowOkListType(type);
        fragmentOkList.showNow(getSupportFragmentManager(), "FragmentOkList");
    }

    private void startLiveGet(int urlIndex) {
        // urlIndex selects the server line. On failure, liveGetFail adds one and calls this again
        // until the url_live list from the login info runs out.
        new HttpPostFreeLiveGet(this, new LiveGetHandler(this)).toLiveGetForPostV4(urlIndex);
    }

    private void startLogin(int urlIndex) {
        // urlIndex works like the one in startLiveGet. loginFail walks the url_account list.
        new HttpPostFreeLogin(this, new LoginHandler(this)).toLoginForPost(urlIndex);
    }



    @Override
    public void selfDialogYesClick(int dialogId) {
        LogsOut.v(TAG,"选择框点了确认:"+dialogId);
        // In this method only dialog id 0, the 433 playback dialog, has a confirm action, which
        // opens the renew screen. Ids 2 and SELFDIALOG_TYPE_RELIVEGET do nothing here.
        if (dialogId == 0) {
            Intent intent = new Intent();
            intent.setClass(FreeIptvActivity.this, AccountRenewS1Activity.class);
            startActivity(intent);
        }
    }

    @Override
    public void liveGetShowProgress(int progress, String msg) {
        MyLoadingDialog.setMessage(progress, msg);
    }

    /**
     * 下载成功结果
     * @param isOpen 是否启动定时服务
     */
    @Override
    public void liveGetSuccess(boolean isOpen) {
        LogsOut.v(TAG, "直播节目下载成功");
        // The order matters here. The loading dialog closes, then the renewal service starts, then
        // initLiveData reads the fresh data and initListener registers the player callbacks again.
        MyLoadingDialog.dismiss();
        startRenewalService();//启动定时更新服务
        initLiveData();
        initListener();
        if (isOpen) {
            startLiveGetService();//定时获取直播服务
        }
    }

    /**
     * 下载失败结果
     * @param indexUrl 线路索引
     * @param errCode 异常代码
     */
    @Override
    public void liveGetFail(int indexUrl, int errCode) {
        // This tries the next live URL. For example, with three URLs and a failure at index 0,
        // index 1 and then 2 are tried. A failure at 2 makes the index 3 and shows the error
        // dialog. Without login info, lives stays null and the dialog shows at once.
        LogsOut.v(TAG, "直播节目下载失败");
        String[] lives = null;
        AccountSuccessInfo info = SeparateS1Product.getLoginSuccessInfo();
        if(info != null) lives = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
        indexUrl++;
        if (lives != null && indexUrl < lives.length) {
            startLiveGet(indexUrl);
        } else {
            //显示错误结果
            String title = getString(R.string.dialog_title_error_getepg);
            String msg = null;
            String errorCode = null;
            switch (errCode) {
                case 501:
                    msg = getString(R.string.liveget_error_501);
                    // The code is "-0x" followed by the decimal sum of the integer in
                    // R.string.error_code and errCode. For example, if that resource held N, code
                    // 501 gives "-0x" followed by the digits of N+501. The prefix does not make
                    // the digits hexadecimal.
                    errorCode = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 501);
                    break;
                case 400:
                    msg = getString(R.string.liveget_error_400);
                    errorCode = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 400);
                    break;
                case 460:
                    msg = getString(R.string.liveget_error_460);
                    errorCode = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 460);
                    break;
                case 461:
                    msg = getString(R.string.liveget_error_461);
                    errorCode = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 461);
                    break;
                case 462:
                    msg = getString(R.string.liveget_error_462);
                    errorCode = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 462);
                    break;
                case 434:
                    msg = getString(R.string.liveget_error_434);
                    errorCode = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 434);
                    break;
                case 1110:
                    msg = getString(R.string.error_login_exception);
                    // Code 1110 has a fixed code string that does not depend on the error_code
                    // resource.
                    errorCode = "-0x0000001";
                    break;
                default:
                    msg = getString(R.string.error_unknow);
                    // An unknown code is put after "-0x0000" as is, so 7 gives "-0x00007".
                    errorCode = "-0x0000" + errCode;
                    break;
            }

            DialogMsg dialogMsg = new DialogMsg();
            dialogMsg.setIcon(R.drawable.error);
            dialogMsg.setTitle(title);
            dialogMsg.setMessage(msg);
            dialogMsg.setMessageCode(errorCode);
            dialogMsg.setStrOk(getString(R.string.dialog_ok_str));
            dialogMsg.setStrNo(getString(R.string.dialog_cancel_str));
            dialogMsg.setSn(SeparateS1Product.getShowSN(this));
            // The dialog type SELFDIALOG_TYPE_RELIVEGET tells this error apart from the login
            // error dialog (id 2) and the playback dialog (id 0).
            showMySelfDialog(SELFDIALOG_TYPE_RELIVEGET, dialogMsg);
        }

    }

    /***********************************************返回键********************************************/

    /**
     * 返回键
     */
    private void returnToHome() {
        // Back does not finish the activity here. It opens the history list with the current time
        // and shows the exit toast.
        showOkListHis(true);
        ToastUtils.showLong(R.string.x_exit);
    }

    @Override
    public void iClickOkListLive(Live live, List<Category> lstCate, Category currCategory, List<Live> lstLive) {
        // A null current or clicked program does nothing. If the clicked program is in another
        // category, isRefushData makes refushOkList search the cached data so the program list and
        // category follow it.
        LogsOut.v(TAG, "点击了节目列表");
        Live currLive = binding.getCurrHomeProgram();
        if (currLive == null || live == null) {
            return;
        }

        //判断节目分组是否相同
        if (StringUtils.equals(live.getCateid(), currLive.getCateid())) {
            isRefushData = false;
        } else {
            isRefushData = true;
        }
        // A locked program waits for unlock. On success, iUnlockSuccess always refreshes with
        // true, whether or not the category differed.
        if (needUnlock(live)) {
            //弹出解锁框，解锁成功后会响应方法iUnlockSuccess刷新列表
            showUnlockDialog(TYPE_UNLOCK_LIV_PLAY, this, live);
        } else {
            //刷新okList列表
            refushOkList(live, isRefushData);
        }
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
    public void iSetOkListEpgInfo(EpgInfo epgInfo) {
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
    public void iOkListKeyNum(int keyNum) {
        // Digit keys inside the channel list use the same number entry as the main screen.
        iInforbarKeyNum(keyNum);

    }

    @Override
    public void iInforbarKeyNum(int keyNum){
        // Channel numbers are entered in two steps. While the title dialog is showing a number,
        // the new digit is appended to it, so index 1 then key 2 gives 12, which is list position
        // 11. Otherwise the digit alone picks a one-based channel.
        LogsOut.v(TAG, "数字按键：" + keyNum);
        if(TimerTitleDialog.isShowNum()){
            String number = "" + TimerTitleDialog.getObjectIndex() + keyNum;
            int showLiveIndex = Integer.parseInt(number);


            List<Live> liveList = binding.getHomeProgramList();
            // The entered number is checked only against the list size, so 12 with 10 programs
            // returns without change.
            if (liveList == null || liveList.size() < showLiveIndex) {
                return;
            }

            TimerTitleDialog.showLiveIndex(FreeIptvActivity.this, showLiveIndex, liveList.get(showLiveIndex - 1), getResources().getDimensionPixelOffset(X_Title), getResources().getDimensionPixelOffset(Y_Title),this);
        }else{
            List<Live> liveList = binding.getHomeProgramList();
            // Key 0, or a number larger than the list, is ignored.
            if (liveList == null || liveList.size() < keyNum || keyNum <= 0) {
                return;
            }
            TimerTitleDialog.showLiveIndex(FreeIptvActivity.this, keyNum, liveList.get(keyNum - 1), getResources().getDimensionPixelOffset(X_Title), getResources().getDimensionPixelOffset(Y_Title),this);
        }
    }


    @Override
    public void iFinishTimerTile(Object object) {
        // This switches only when the object passed in is a Live. It then shows the info bar and
        // closes any open channel list.
        LogsOut.v(TAG,"通过数字按键播放节目:"+object);
        if (object instanceof Live) {
            setCurrHomeProgram(((Live) object));
            showInforbar();
            hiddenOkList();
        }

    }

    @Override
    public void iInforbarBack() {
        // Back from the info bar opens the channel list with type 4 instead of leaving.
        showOkListType(4);

    }

    @Override
    public void iClickEpgListLiveEpgList(Live live) {
        // The program is handed over as SeparateS1Product's current live, including adult
        // programs, which setCurrHomeProgram would skip. Finishing then leads to onDestroy, which
        // releases this player before the EPG screen plays.
        LogsOut.v(TAG, "跳转到epg播放");

        SeparateS1Product.setCurrLive(live);
        Intent intent = new Intent();
        intent.setClass(this, EpgActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void iClickOkListEpgdata(Live live) {
        // This follows the same handover and finish as the EPG-list click above.
        SeparateS1Product.setCurrLive(live);
        Intent intent = new Intent();
        intent.setClass(this, EpgActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void iClickDateTimeOk(Object context, long timeMillis) {
        // This only logs. Booking a program has no effect in this class.
        LogsOut.v(TAG,"预约某个节目：time="+timeMillis+";"+context.toString());
    }

    @Override
    public void iClickEpgListLiveList(Live live, List<Live> liveList) {
        // A program chosen in the EPG list always searches the cached data, so the program list
        // and category follow its category.
        refushOkList(live, true);
    }

    @Override
    public void loginSuccess(int expireDay, AccountSuccessInfo accountInfo) {
        // expireDay and the account info are only logged. Live data is downloaded from server
        // index 0.
        LogsOut.v(TAG, "登录成功->expireDay=" + expireDay + ";info=" + (accountInfo == null ? null : accountInfo.toString()));
        MyLoadingDialog.dismiss();
        startLiveGet(0);
    }

    @Override
    public void loginFail(int urlIndex, int code, AccountSuccessInfo accountInfo) {
        // This steps through url_account from the previously stored login info, as liveGetFail
        // does. When no next URL exists, the error dialog with id 2 is shown.
        LogsOut.v(TAG, "登录失败->indexUrl=" + urlIndex + ";errorCode=" + code);
        MyLoadingDialog.dismiss();

        String[] urls = null;
        if(SeparateS1Product.getLoginSuccessInfo() != null){
            urls= SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        }
        urlIndex++;
        if (urls != null && urlIndex < urls.length) {
            startLogin(urlIndex);
        } else {
            //显示错误结果
            String title = getString(R.string.dialog_title_error_login);
            String msg = null;
            String errorCode = null;
            switch (code) {
                case 501:
                    msg = getString(R.string.login_error_501);
                    // The code format matches liveGetFail, but the error_code resource is read
                    // through the application context.
                    errorCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 501);
                    break;
                case 502:
                    msg = getString(R.string.login_error_502);
                    errorCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 502);
                    break;
                case 503:
                    msg = getString(R.string.login_error_503);
                    errorCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 503);
                    break;
                case 400:
                    msg = getString(R.string.login_error_400);
                    errorCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 400);
                    break;
                case 431:
                    msg = getString(R.string.login_error_431);
                    errorCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 431);
                    break;
                case 434:
                    msg = getString(R.string.login_error_434);
                    errorCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 434);
                    break;
                case 436:
                    msg = getString(R.string.login_error_436);
                    errorCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 436);
                    break;
                case 443:
                    msg = getString(R.string.login_error_443);
                    errorCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 443);
                    break;
                case 455:
                    msg = getString(R.string.login_error_455);
                    errorCode = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 455);
                    break;
                case 1110:
                    msg = getString(R.string.error_login_exception);
                    errorCode = "-0x0000001";
                    break;
                default:
                    msg = getString(R.string.error_unknow);
                    errorCode = "-0x0000" + code;
                    break;
            }

            DialogMsg dialogMsg = new DialogMsg();
            dialogMsg.setIcon(R.drawable.error);
            dialogMsg.setTitle(title);
            dialogMsg.setMessage(msg);
            dialogMsg.setMessageCode(errorCode);
            // The serial shown has the app_sn text removed. It is set only when the account info
            // carries a non-empty serial, as judged by StringUtils.isTrimEmpty.
            if(accountInfo != null && !StringUtils.isTrimEmpty(accountInfo.getSn())) {
                dialogMsg.setSn(accountInfo.getSn().replace(getString(R.string.app_sn), ""));
            }
            dialogMsg.setStrOk(getString(R.string.email_button_login));
            dialogMsg.setStrNo(getString(R.string.dialog_cancel_str));

            showMySelfDialog(2, dialogMsg);
        }
    }

    @Override
    public void loginNetworkError() {
        // A login network error and a general network error show the same alert after closing the
        // loading dialog.
        LogsOut.v(TAG, "网络异常");
        MyLoadingDialog.dismiss();

        showAlertDialog(getString(R.string.dialog_tips),getString(R.string.toast_network_connect_error),this);
    }



    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络异常");
        MyLoadingDialog.dismiss();

        showAlertDialog(getString(R.string.dialog_tips),getString(R.string.toast_network_connect_error),this);
    }

    @Override
    public void networkResume(NetworkUtils.NetworkType networkType) {
        // When the network comes back, the one open dialog is closed through stopOneDialog.
        LogsOut.v(TAG, "networkResume");
        //关闭弹框
        stopOneDialog();
    }

    @Override
    public void setAudioSwitch(int audioIndex) {
        LogsOut.v(TAG, "切换音频");
        // This calls the overload that takes the player view, which is the one that changes the
        // track.
        setAudioSwitch(binding.homeLivIjkPlayer, audioIndex);
    }

    @Override
    public void setSubtitle(int subtitleIndex) {
        LogsOut.v(TAG, "设置当前字幕：" + subtitleIndex);
        setSubtitle(binding.homeLivIjkPlayer, subtitleIndex);
    }

    @Override
    public void setScreenRate(int rate) {
        // Rates 0 and 1 both pass 3, rate 2 passes 4, and rate 3 passes 5. Any other rate changes
        // nothing.
        LogsOut.i(TAG,"### 切换屏幕 ###"+rate);
        if (rate == 0) {//自适应
            binding.homeLivIjkPlayer.toggleAspectRatio2(3);
        } else if (rate == 1) {//原始比例

            binding.homeLivIjkPlayer.toggleAspectRatio2(3);
        } else if (rate == 3) {//4:3
            LogsOut.i(TAG,"setScreenRate 4 : 3");
            binding.homeLivIjkPlayer.toggleAspectRatio2(5);
        } else if (rate == 2) {//16:9
            binding.homeLivIjkPlayer.toggleAspectRatio2(4);
        }
    }

    @Override
    public void iInforbarPlayPre(Live live) {
        // The program is set directly, without searching categories, so the program list and
        // category stay as they are and SeparateS1Product's current category is not updated.
        LogsOut.v(TAG,"播放上一个节目");
        if (needUnlock(live)) {
            //弹出解锁框，解锁成功后会响应方法iUnlockSuccess刷新列表
            showUnlockDialog(TYPE_UNLOCK_LIV_PLAY, this, live);
        } else {
            setCurrHomeProgram(live);
        }

    }

    @Override
    public void iInforbarKeyDown(Live live) {
        // With false, refushOkList only sets the program and then stores the binding's unchanged
        // category, so the list stays on the current category.
        LogsOut.v(TAG,"方向下键切换节目");
        if (needUnlock(live)) {
            //弹出解锁框，解锁成功后会响应方法iUnlockSuccess刷新列表
            showUnlockDialog(TYPE_UNLOCK_LIV_PLAY, this, live);
        } else {
            //刷新okList列表
            refushOkList(live, false);
        }
    }

    @Override
    public void iInforbarKeyUp(Live live) {
        // This mirrors the down key. Which neighbour is passed in is decided in onKeyUp.
        LogsOut.v(TAG,"方向上键切换节目");
        if (needUnlock(live)) {
            //弹出解锁框，解锁成功后会响应方法iUnlockSuccess刷新列表
            showUnlockDialog(TYPE_UNLOCK_LIV_PLAY, this, live);
        } else {

            //刷新okList列表
            refushOkList(live, false);
        }

    }

    @Override
    public void iInforbarShowEpg() {
        LogsOut.v(TAG, "显示epg");
        // Unlike showInforbar and showOkList, no earlier EPG list is dismissed first.
        new FragmentEpgList(this).showNow(getSupportFragmentManager(), "FragmentEpgList");
    }

    @Override
    public void iInforbarShowOklist() {
        LogsOut.v(TAG,"显示ollist");
        showOkList();
    }

    @Override
    public void iInforbarShowScreenRate() {
        LogsOut.v(TAG, "屏幕切换");
        // The audio, subtitle and ratio dialogs get the player view. The picture-in-picture dialog
        // gets this activity and no player. iSelectDialog acts only on the picture-in-picture
        // result.
        showSelectDialog(TYPE_DIALOG_INFORBAR_RATIO,null,binding.homeLivIjkPlayer);
    }

    @Override
    public void iInforbarShowAudios() {
        LogsOut.v(TAG, "显示多音轨");
        showSelectDialog(TYPE_DIALOG_INFORBAR_AUDIOSWITCH,null,binding.homeLivIjkPlayer);
    }

    @Override
    public void iInforbarShowSubtitles() {
        LogsOut.v(TAG, "显示多字幕");
        showSelectDialog(TYPE_DIALOG_INFORBAR_SUBTITLES,null,binding.homeLivIjkPlayer);
    }

    @Override
    public void iInforbarOnClickSpeedTest() {
        Intent intent = new Intent();
        intent.setClass(this, SpeedTestActivity.class);
        // The current program's id goes to the speed test as "liveID", so a current program must
        // be set before this is clicked.
        intent.putExtra("liveID", binding.getCurrHomeProgram().getId());
        startActivity(intent);
    }

    @Override
    public void iInforbarOnClickMatch() {
        Intent intent = new Intent();
        intent.setClass(this, MatchActivity.class);
        startActivity(intent);
    }
    @Override
    public void iInforbarOnClickRecord() {
    }

    @Override
    public void iInforbarShowPipSelect() {
        LogsOut.v(TAG,"显示画中画");

        showSelectDialog(TYPE_DIALOG_INFORBAR_PIP,this,null);
    }

    @Override
    public void iUnlockSuccess(int fromKey, Object object) {
        LogsOut.v(TAG,"解锁成功："+fromKey);

        // Only program unlocks are handled. The object is cast to Live, and the refresh with true
        // moves the list to the program's category.
        if(fromKey == TYPE_UNLOCK_LIV_PLAY){

            refushOkList((Live) object, true);//解锁成功刷新okList列表
        }
    }

    /**
     * 判断节目是否需要解锁
     */
    private boolean needUnlock(Live live) {
        // Only the program's lock flag decides this, and the program must not be null.
        if (live.getIsLocked()) {
            return true;
        }
        return false;
    }

    /**
     * 刷新okList列表(selectMenu中)
     *
     * @param live            live
     * @param isRefushProgram 是否刷新节目列表数据
     */
    private void refushOkList(Live live, boolean isRefushProgram) {
        // With isRefushProgram set, every cached category is searched for a program equal to live.
        // The first match sets the program list, then the current program using the cached
        // instance, then the category, and returns early, so the setCurrCategory call at the end
        // does not run on a match. With no match, nothing switches. A null live skips straight to
        // storing the category.
        if (live != null) {
            if(isRefushProgram){
                JsonLiveAll jsonLiveAll = SeparateS1Product.getmJsonData();
                if (jsonLiveAll != null) {
                    List<Categorys> listLivedata=jsonLiveAll.getList();
                    if(!ListUtil.isEmpty(listLivedata)){
                        for (Categorys categorys:listLivedata){
                            List<Live> liveList = categorys.getList();
                            if(!ListUtil.isEmpty(liveList)){
                                for (Live live2 : liveList){
                                    if (live2 != null && live2.equals(live)) {
                                        LogsOut.v(TAG, "找到了同一节目:" + live.getTitle());
                                        binding.setHomeProgramList(liveList);
                                        setCurrHomeProgram(live2);
                                        binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(categorys.getId()));
                                        return;
                                    }
                                }

                            }
                        }
                    }
                }
            }else{
                setCurrHomeProgram(live);
            }


        }
        SeparateS1Product.setCurrCategory(binding.getCurrHomeCategory());
    }

    @Override
    public void iSelectDialog(int type, Object item, Object userData) {
        // The choice is matched by position against R.array.array_pip: 0 turns picture-in-picture
        // on, 1 restores it, 2 splits the screen and 3 restores the split. item is cast to String
        // for each comparison.
        LogsOut.v(TAG,"多选框选择完成："+type+";"+item);
        if(type == TYPE_DIALOG_INFORBAR_PIP){
            //画中画
            String[] pipOptions = getResources().getStringArray(R.array.array_pip);
            if(StringUtils.equals(pipOptions[0],(String)item)){
                //画中画
                if (!requestOverlayPermission()) {
                    MySharedPreferences.saveString(this,"pip_name",binding.getCurrHomeProgram().getTitle());
                } else {
                    ToastUtils.showLong(R.string.dialog_no_storage_permission);
                }

            }else if(StringUtils.equals(pipOptions[1],(String)item)){
                //画中画还原

                if (requestOverlayPermission()) {
                    return;
                }
                String showTitle = MySharedPreferences.getString(this, "pip_name", "");
                if (showTitle != null && !"".equals(showTitle)) {
                    //还原显示
                    Live liveByName = SeparateS1Product.getLiveByName(showTitle);
                    if (liveByName != null) {
                        setCurrHomeProgram(liveByName);
                    }

                }
                closePip();
            }else if(StringUtils.equals(pipOptions[2],(String)item)){
                //分屏
            }else if(StringUtils.equals(pipOptions[3],(String)item)){
                //分屏还原
                closePip();
            }
        }
    }

    /**
     * Request code passed to startActivityForResult when the overlay settings screen is opened.
     */
    private final static int REQUEST_OVERLAY_CODE = 1;
    public boolean requestOverlayPermission() {
        // Returns true when overlay permission is missing and the settings screen was requested,
        // even if starting it threw. Returns false when drawing overlays is allowed, or below API
        // 23 where overlay drawing has no runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent,REQUEST_OVERLAY_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }

        return false;
    }

    public void closePip() {
    }

}
