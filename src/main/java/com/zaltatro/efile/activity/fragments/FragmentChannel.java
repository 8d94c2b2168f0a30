/*
 * Drives the live-TV preview on the home screen: it picks a channel from the shared
 * SeparateS1Product state, fills the category and channel lists through the data binding, and
 * hands off to IJKPlayerS1Activity for full-screen viewing. The binding is the hub: the fragment,
 * the static list helpers and the host HomeS1Activity change what is shown and played by setting
 * its current program, category and program list. onCreateView must run first because it creates
 * the binding. onActivityCreated registers with EventBus and requests recommendations, while
 * initView and initListener are reached through startPlayByHandler, startPlay (initView only) or a
 * "premiumLive" event. IJK player callbacks retry a failed channel once on its backup address and
 * show a network-speed dialog while buffering, and unlock dialogs report back through
 * iUnlockSuccess.
 */
package com.zaltatro.efile.activity.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.AccountRenewS1Activity;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.IJKPlayerS1Activity;
import com.zaltatro.efile.activity.LoginTVV5Activity;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.handler.RecGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgTitle;
import com.zaltatro.efile.controls.httppost.HttpPostRecGet;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentHomeChannelBinding;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MyTipsDialog;
import com.zaltatro.efile.view.SpeedProgressDialog;
import com.zaltatro.efile.view.horizontal.AdapterView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 首页 -> 直播（播放页）
 */
public class FragmentChannel extends Fragment implements DtvMsgWhat, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener, IEpgGet, IDialogListener, IRecGet {

    /**
     * Log tag, also used by the static list helpers lower in the file, which have no fragment
     * instance of their own.
     */
    private static final String TAG = "FragmentChannel";
    //网速提示框x位置
    private final static int X_Speed = R.dimen.y70;
    //网速提示框y位置
    private final static int Y_Speed = R.dimen.x230;
    /**
     * Public so the static list helpers and the activity, through getFragmentChannel(), can set
     * the current category and program list. It is null until onCreateView runs, which is why most
     * methods check it first.
     */
    public FragmentHomeChannelBinding binding;
    /**
     * 延时播放handler
     */
    private Handler playerHandler;
    /**
     * The channel that has already used its single backup-address retry in onError. A second
     * -10000 error on the same channel is not retried again and goes on to the error dialog.
     */
    private Live lastErrorLive;//用于记录上次播放失败的频道
    /**
     * Updated by the category list's selection listener. The key handler re-reads the real
     * selected position before using it.
     */
    private int mCurCateSelectIndex;//分组列表选择位置
    /**
     * Updated by the channel list's selection listener. A D-pad UP at index 0 moves focus to the
     * category list.
     */
    private int mCurChannelSelectIndex;//节目列表位置
    /**
     * Starts true and is overwritten by setUserVisibleHint. While false, onPrepared stops the
     * freshly prepared stream and "premiumLive" events are ignored.
     */
    private boolean isVisibleToUser = true;

    public FragmentChannel() {
    }

    /**
     * 显示数据
     */
    public void initView() {
        LogsOut.v(TAG, "显示数据");
        // The channel is chosen by falling back in order. First comes the current live, kept only
        // if its type is "premiumLive" (case-insensitive); then the last history entry; then the
        // first channel of the first group if the result is null or adult. Example: a current live
        // of type "live" falls to history, and an adult history entry falls to the first channel.
        JsonLiveAll jsonLiveAll = SeparateS1Product.getmJsonData();
        if (jsonLiveAll != null) {
            Live currLive = SeparateS1Product.getCurrLive();
            LogsOut.v(TAG, "播放跳进来的节目:" + currLive);
            if (currLive != null) {
                // Swaps the stored object for whatever getLiveByLiveId returns for its id. A null
                // result simply leads into the fallbacks below.
                currLive = SeparateS1Product.getLiveByLiveId(currLive.getId());
            }
            if (currLive==null || !StringUtils.equalsIgnoreCase("premiumLive",currLive.getType())) {
                LogsOut.v(TAG, "播放历史记录最后一个节目");
                currLive = SeparateS1Product.getLastHisLive();
            }
            // The adult check runs on whichever candidate survived the previous steps, including a
            // premium live, so an adult channel never autoplays here.
            if (currLive == null || currLive.getIsAdult()) {
                LogsOut.v(TAG, "播放第一个分组的第一个节目");
                currLive = SeparateS1Product.getFirstLive();
            }
            if (currLive != null) {
                LogsOut.v(TAG, "指定节目跳进来");
                // This runs before the category is set further down. The category that
                // setCurrHomeProgram saves globally is therefore the one the binding held before
                // this call.
                setCurrHomeProgram(currLive);
                List<Category> homeCateList = SeparateS1Product.getAllLiveCategoryList(false);
                if (binding != null) {
                    binding.setHomeCateList(homeCateList);
                    //初始化分组为当前播放分组
                    List<Categorys> categorysList = jsonLiveAll.getList();
                    if (!ListUtil.isEmpty(categorysList)) {
                        // Finds the group whose id equals the channel's cateid and makes it
                        // current with its channel list. The loop does not break, so if two groups
                        // shared an id the later one would win.
                        for (Categorys categorys : categorysList) {
                            if (StringUtils.equals(currLive.getCateid(), categorys.getId())) {
                                binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(categorys.getId()));
                                binding.setHomeProgramList(categorys.getList());
                                // Decides from the IJK player's playing state. The call it makes
                                // stops the separate video-view player, and the overlay layout is
                                // hidden either way.
                                if (binding.homeLivIjkPlayer.isPlaying()) {
                                    binding.homeLivVvPlayer.stopPlayback();
                                }
                                binding.homeLivPlayerRl.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } else {
                LogsOut.v(TAG, "找不到节目");
            }
        } else {
            LogsOut.v(TAG, "没有直播数据");
            if (binding != null && binding.homeLivVvPlayer != null) {
                // With no live data, a launcher build whose video-view player is visible gets a
                // bundled resource URI built from the app package, so something still plays.
                if (binding.homeLivVvPlayer.getVisibility()==View.VISIBLE && getContext() != null && getResources().getBoolean(R.bool.islauncher)) {
                    binding.setUrlPlay("android.resource://" + getContext().getPackageName() + "/2131755012");
                }
            }
        }
    }

    /**
     * Wires click, selection and key handling for the category list, channel list, IJK player and
     * overlay, and then the video-view player. It is called again each time startPlayByHandler
     * fires or a "premiumLive" event arrives.
     */
    private void initListener() {
        if (binding != null) {
            AdapterView leftListCate = binding.homeLivLeftListCate;
            if (leftListCate != null) {
                leftListCate.setOnItemClickListener((parent, view, position, id) -> {
                    Category category = (Category) parent.getItemAtPosition(position);
                    if (category != null) {
                        // Categories with a level above 17 go through unlock dialog mode 1;
                        // iUnlockSuccess mode 1 then applies the same switch as the else branch.
                        // Example: level 18 opens the dialog, level 17 switches at once.
                        if (category.getLevel() > 17) {//判断是否需要解锁
                            if (getActivity() != null) ((BaseActivity) getActivity()).showUnlockDialog(1, this, category);
                        } else {
                            binding.setCurrHomeCategory(category);
                            binding.setHomeProgramList(SeparateS1Product.getLiveListByCategory(category.getId()));
                        }
                    }
                });
                binding.homeLivLeftListCate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        mCurCateSelectIndex = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                binding.homeLivLeftListCate.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent event) {
                        // Only key-down events are handled. The real selected position is read
                        // first because the selection listener may not have caught up.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (binding != null && binding.getHomeCateList() != null) {
                                int size = binding.getHomeCateList().size();
                                mCurCateSelectIndex = binding.homeLivLeftListCate.getSelectedItemPosition();//防止切换节目乱了
                                LogsOut.v(TAG, "onKey mCurCateSelectIndex：" + mCurCateSelectIndex);
                                // LEFT and RIGHT move by one within [0, size-1] and consume the
                                // key even at an edge, so focus stays in the list. Example: with 5
                                // categories and index 4, RIGHT leaves the selection at 4 and
                                // returns true.
                                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                    if (mCurCateSelectIndex > 0) {
                                        binding.homeLivLeftListCate.setSelection(mCurCateSelectIndex - 1);
                                    }
                                    return true;
                                }
                                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                    if (mCurCateSelectIndex < (size - 1)) {
                                        binding.homeLivLeftListCate.setSelection(mCurCateSelectIndex + 1);
                                    }
                                    return true;
                                }
                                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                    //切换焦点到顶部推荐列表
                                    HomeS1Activity activity = (HomeS1Activity) requireActivity();
                                    activity.binding.homTopCustomList.requestFocus();
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                });
            }
            android.widget.AdapterView leftListChannel = binding.homeLivLeftListChannel;
            if (leftListChannel != null) {
                binding.homeLivLeftListChannel.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        LogsOut.v(TAG, "点击事件：" + position);
                        // When checkNoCode() reports true the click is dropped entirely.
                        if (getActivity() != null && ((BaseActivity) getActivity()).checkNoCode()) return;
                        // With no token the login screen is started, and the click is still
                        // handled below afterwards.
                        if (StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {//若未登录，进入登录
                            Intent intent = new Intent();
                            intent.setClass(getContext(), LoginTVV5Activity.class);
                            startActivity(intent);
                        }
                        Live live = (Live) parent.getItemAtPosition(position);
                        // This is a reference comparison. Tapping the channel already previewing
                        // opens full screen. Tapping another channel either opens unlock dialog
                        // mode 3, which iUnlockSuccess finishes by making it current, or makes it
                        // current straight away.
                        if (live == binding.getCurrHomeProgram()) {
                            startFullPlay();
                        } else {
                            if (needUnlock(live)) {
                                if (getActivity() != null)
                                    ((BaseActivity) getActivity()).showUnlockDialog(3, FragmentChannel.this, live);
                            } else {
                                setCurrHomeProgram(live);
                            }
                        }
                    }
                });
                binding.homeLivLeftListChannel.setOnItemLongClickListener(new android.widget.AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        LogsOut.v(TAG, "长按事件");
                        //切换焦点到分组列表
                        binding.homeLivLeftListCate.bringToFront();
                        binding.homeLivLeftListCate.setSelection(binding.getCurrHomeCategory().getIndexCategory());
                        binding.homeLivLeftListCate.requestFocus();
                        return true;
                    }
                });
                binding.homeLivLeftListChannel.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        mCurChannelSelectIndex = position;
                    }

                    @Override
                    public void onNothingSelected(android.widget.AdapterView<?> parent) {

                    }
                });
                binding.homeLivLeftListChannel.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent event) {
                        LogsOut.v(TAG, "按键事件");
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            // MENU behaves like a long press and consumes the key. UP on the first
                            // channel also moves focus to the category list but returns false, so
                            // the key still travels on.
                            if (keyCode == KeyEvent.KEYCODE_MENU) {
                                //切换焦点到分组列表
                                binding.homeLivLeftListCate.bringToFront();
                                binding.homeLivLeftListCate.setSelection(binding.getCurrHomeCategory().getIndexCategory());
                                binding.homeLivLeftListCate.requestFocus();
                                return true;
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                if (mCurChannelSelectIndex == 0) {
                                    binding.homeLivLeftListCate.setSelection(binding.getCurrHomeCategory().getIndexCategory());
                                    binding.homeLivLeftListCate.requestFocus();
                                }
                            }
                        }
                        return false;
                    }
                });
            }
            IjkVideoView ijkVideoView = binding.homeLivIjkPlayer;
            if (ijkVideoView != null) {
                // The fragment itself receives every IJK player callback handled below: prepared,
                // info, seek, buffering, error and completion.
                binding.homeLivIjkPlayer.setOnPreparedListener(this);
                binding.homeLivIjkPlayer.setOnInfoListener(this);
                binding.homeLivIjkPlayer.setOnSeekCompleteListener(this);
                binding.homeLivIjkPlayer.setOnBufferingUpdateListener(this);
                binding.homeLivIjkPlayer.setOnErrorListener(this);
                binding.homeLivIjkPlayer.setOnCompletionListener(this);
                binding.homeLivIjkPlayer.setOnClickListener(view -> {
                    if (getActivity() != null && ((BaseActivity) getActivity()).checkNoCode()) return;
                    startFullPlay();
                });
                binding.homeLivIjkPlayer.setOnTouchListener((view, motionEvent) -> {
                    // Returning false leaves the view's normal touch handling in place.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        // Applies the same checkNoCode() guard as the click listener, so a press
                        // goes full screen only when that check passes.
                        if (getActivity() != null && ((BaseActivity) getActivity()).checkNoCode()) {
                            return false;
                        }
                        startFullPlay();
                    }
                    return false;
                });
                binding.homeLivIjkPlayer.setOnKeyListener((view, keyCode, event) -> {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // UP from the player jumps to the current category in the category list
                        // when one exists. The key is not consumed.
                        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            if (binding.getCurrHomeCategory() != null) {
                                binding.homeLivLeftListCate.setSelection(binding.getCurrHomeCategory().getIndexCategory());
                                binding.homeLivLeftListCate.requestFocus();
                            }
                        }
                    }
                    return false;
                });
            }
            View playerRl = binding.homeLivPlayerRl;
            if (playerRl != null) {
                // A click on the overlay never starts playback. It only opens the login screen
                // when no token is stored, and does nothing when checkNoCode() is true.
                binding.homeLivPlayerRl.setOnClickListener(view -> {
                    LogsOut.v(TAG, "点击事件");
                    if (getActivity() != null) {
                        if (((BaseActivity) getActivity()).checkNoCode()) {
                            LogsOut.v(TAG, "点击事件2");
                        } else if (StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {//若未登录，进入登录
                            Intent intent = new Intent();
                            intent.setClass(getContext(), LoginTVV5Activity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
            initVvPlayerListener();
        }
    }

    /**
     * Makes a channel the previewing one. Before the binding gets the channel, its last-play
     * timestamp is zeroed and the backup-address flag is cleared, so onError's retry starts fresh
     * for it. Non-adult channels are added to history and stored as the global current channel and
     * category. Every non-null channel triggers an EPG request, and the speed dialog timer is
     * shown over the player.
     */
    private void setCurrHomeProgram(Live live) {
        if (binding != null) {
            if (live != null) live.setTimeStampLastPlay(0L);
            binding.setUseBakUrl(false);
            binding.setCurrHomeProgram(live);
        }
        if (live != null) {
            if (!live.getIsAdult()) {//非成人节目保存（成人节目绝对不保存到历史）
                LogsOut.v(TAG, "保存非成人节目:" + live);
                if (getContext() != null) DB_DAO.getInstance(getContext()).addHis(live);//历史记录
                SeparateS1Product.setCurrLive(live);//全局记录
                if (binding != null) SeparateS1Product.setCurrCategory(binding.getCurrHomeCategory());//当前分类
            }
            startEpgGet(0);
        }
        if (getContext() != null && binding != null && binding.homeLivIjkPlayer != null) {
            SpeedProgressDialog.showTimer(getContext(), binding.homeLivIjkPlayer,
                    getResources().getDimensionPixelOffset(X_Speed), getResources().getDimensionPixelOffset(Y_Speed));
        }
    }

    /**
     * Completion of the live stream is only logged; no replay or next-channel logic runs here.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        //在播放完毕被回调
        LogsOut.v(TAG, "播放完成");
    }

    /**
     * 需要解锁
     */
    private boolean needUnlock(Live live) {
        // Locking depends solely on the channel's locked flag; category level is checked
        // separately by the category listeners.
        if (live.getIsLocked()) {
            return true;
        }
        return false;
    }

    /**
     * 初始化调用
     */
    public static FragmentChannel newInstance() {
        return new FragmentChannel();
    }

    /**
     * 恢复播放
     */
    private void onIJKResume() {
        LogsOut.v(TAG, "恢复播放");
        // The stop flag is cleared before start(). stopHttpPostAndPlay sets that flag, and it is
        // cleared in the same way by startPlay and startPlayByHandler.
        if (binding != null && binding.homeLivIjkPlayer != null) {
            binding.homeLivIjkPlayer.setToStopPlay(false);
            binding.homeLivIjkPlayer.start();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        // Registration here is paired with the unregister in onDestroy. The @Subscribe methods
        // receive events only between these two calls.
        EventBus.getDefault().register(this);
        // First recommendation attempt in mode 0; iRecGetFail can follow with mode 1.
        startRec(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult()," + "requestCode=" + requestCode + ";resultCode=" + resultCode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Mode 1 finishes the host activity; any other mode asks HomeS1Activity to show dialog 4. A
     * null or differently typed activity ends in the catch, which only prints the trace.
     */
    public void onBackPressed(int mode) {
        LogsOut.v(TAG, "onBackPressed");
        MyTipsDialog.dismiss();
        try {
            if (mode == 1) {
                requireActivity().finish();
            } else {
                ((HomeS1Activity) getActivity()).showMySelfDialog(4, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.v(TAG, "onError,extra=" + extra + ";what=" + what + ";source=" + mp.getDataSource());
        // Code 433 opens the renewal screen at once and returns true, so none of the retry or
        // dialog handling below runs for it.
        if (extra == 433) {//跳转续费
            Intent intent = new Intent();
            intent.setClass(getContext(), AccountRenewS1Activity.class);
            startActivity(intent);
            return true;
        }
        try {
            Live live = binding.getCurrHomeProgram();
            if (live != null) {
                // First failure of a channel: if the error is -10000 and the failing source
                // contains the channel's id, the backup-address flag is set and the method
                // returns. Example: channel A fails with -10000, switches to backup; if it fails
                // again, lastErrorLive equals A and the error dialog path follows.
                if (lastErrorLive == null || (!live.equals(lastErrorLive))) {//未失败过
                    if (what == -10000 && mp.getDataSource() != null && mp.getDataSource().contains(live.getId())) {
                        this.lastErrorLive = live;
                        binding.setUseBakUrl(true);//使用备用地址
                        LogsOut.v(TAG, "onError():播放出错重试一次");
                        return false;
                    }
                }
                // The dialog appears only if the failing source matches the address currently
                // chosen for the channel, primary or backup, case-insensitively. An error from an
                // older source therefore shows nothing.
                if (StringUtils.equalsIgnoreCase(SeparateS1Product.getPlayUrlByLive(live, binding.getUseBakUrl()), mp.getDataSource())) {
                    CharSequence errorText = getResources().getText(R.string.playerror);
                    // Default text for codes without their own case, such as 500: the playerror
                    // string formatted with the code.
                    String msg = String.format(String.valueOf(errorText), extra);
                    LogsOut.v(TAG, "播放出错" + "----------------");
                    HomeS1Activity activity = (HomeS1Activity) getActivity();
                    switch (extra) {
                        case 400:
                            msg = getText(R.string.player_error_400) + ",code:" + extra;
                            break;
                        case 404:
                        // 404 and 470 share one message.
                        case 470:
                            msg = getText(R.string.player_error_470) + ",code:" + extra;
                            break;
                        case 464:
                            msg = getText(R.string.player_error_464) + ",code:" + extra;
                            break;
                        case 466:
                            msg = getText(R.string.player_error_466) + ",code:" + extra;
                            break;
                        case 501:
                            msg = getText(R.string.player_error_501) + ",code:" + extra;
                            break;
                        case 433:
                            msg = getString(R.string.player_error_433);
                            // In a launcher build this case leaves msg set and falls through to
                            // the generic error dialog. Otherwise a renewal dialog is shown
                            // through showMySelfDialog and the method returns.
                            if (getResources().getBoolean(R.bool.islauncher)) {

                            } else {
                                DialogMsg dialogMsg = new DialogMsg();
                                dialogMsg.setIcon(R.drawable.error);
                                dialogMsg.setTitle(getString(R.string.toggle_player));
                                dialogMsg.setMessage(msg);
                                dialogMsg.setMessageCode("0x433");
                                dialogMsg.setStrOk(getString(R.string.login_replace_renew));
                                dialogMsg.setStrNo(getString(R.string.dialog_cancel_str));
                                dialogMsg.setSn(SeparateS1Product.getShowSN(getContext()));
                                activity.showMySelfDialog(0, dialogMsg);
                                return false;
                            }
                            break;
                        case 434:
                            msg = getText(R.string.player_error_434) + ",code:" + extra;
                            break;
                        case 460:
                            msg = getText(R.string.player_error_460) + ",code:" + extra;
                            break;
                        case 461:
                            msg = getText(R.string.player_error_461) + ",code:" + extra;
                            break;
                        case 462:
                            msg = getText(R.string.player_error_462) + ",code:" + extra;
                            break;
                        case 468:
                            msg = getText(R.string.player_error_468) + ",code:" + extra;
                            break;
                        case 469:
                            msg = getText(R.string.player_error_469) + ",code:" + extra;
                            break;
                        case 471:
                            msg = getText(R.string.player_error_471) + ",code:" + extra;
                            break;

                    }
                    // The channel number is shown 1-based: getIndexNative() of 0 is displayed as
                    // "1".
                    activity.showErrorTipsDialog(activity, String.valueOf(live.getIndexNative() + 1), live.getTitle(), msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These codes trigger a fresh login with the activity's stored account info. This happens
        // only while the global current channel is of a live type and the host is a living
        // HomeS1Activity.
        if (extra == 460 || extra == 461 || extra == 462 || extra == 464 || extra == 466
                || extra == 469) {//需要重新授权
            if (SeparateS1Product.getCurrLive() != null && SeparateS1Product.isLiveType(SeparateS1Product.getCurrLive().getType())) {
                Activity act = getActivity();
                if (act != null && !act.isDestroyed() && act instanceof HomeS1Activity) {
                    HomeS1Activity activity = (HomeS1Activity) act;
                    activity.startLogin(0, activity.getAccountInfo());
                }
            }
        }
        // Returning false reports the error as not consumed to the player.
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int i1) {
        // Every info event refreshes the speed text, whatever the event type.
        if (binding != null && binding.homeLivIjkPlayer != null) {
            SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000L));
        }
        switch (what) {
            // The dialog is hidden once video frames render or buffering ends. It is shown with
            // the current speed when buffering starts, and the tips dialog is dismissed at that
            // moment too.
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:// = 3
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                if (getContext() != null) {
                    SpeedProgressDialog.dismiss(getContext());
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:// = 701
                if (binding != null && binding.homeLivIjkPlayer != null) {
                    if (getContext() != null) {
                        SpeedProgressDialog.show(getContext(), InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000L), getResources().getDimensionPixelOffset(X_Speed), getResources().getDimensionPixelOffset(Y_Speed));
                    }
                }

                MyTipsDialog.dismiss();
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:// = 702
                if (getContext() != null) {
                    SpeedProgressDialog.dismiss(getContext());
                }
                break;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        LogsOut.v(TAG, "onPrepared() isVisibleToUser------->" + isVisibleToUser);
        MyTipsDialog.dismiss();
        // A stream that finishes preparing while the fragment is not visible to the user is
        // stopped at once, so it does not keep playing out of sight.
        if (!isVisibleToUser) {
            stopHttpPostAndPlay(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        Log.i(TAG, "onSeekComplete");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible:" + this.isVisible());
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop()");
        // Leaving the screen always stops and releases the player, or moves it to background play;
        // see stopHttpPostAndPlay.
        stopHttpPostAndPlay(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        // Inflated with attachToRoot false; the container adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_channel, container, false);
        return binding.getRoot();
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络异常");
        if (getActivity() != null) {
            ((HomeS1Activity) getActivity()).showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
        }
        // Clearing the request here, and in the success and failure callbacks, lets startRec issue
        // a new request later.
        httpPostRecGet = null;
    }

    @Override
    public void iRecGetSuccess() {
        LogsOut.v(TAG, "直播推荐下载成功");
        httpPostRecGet = null;
    }

    @Override
    public void iRecGetFail(int type, int cmd) {
        LogsOut.v(TAG, "直播推荐下载失败:" + type + ";" + cmd);
        httpPostRecGet = null;
        // A failure is retried with mode 1 unless the handler reports type 1. Whether retries stop
        // therefore depends on the type the handler passes.
        if (type != 1) {
            startRec(1);
        }
    }

    @Override
    public void iRecGetShowProgress(int progress, String st) {
        LogsOut.v(TAG, "直播推荐下载:" + progress);
    }

    /**
     * 推荐数据下载
     */
    HttpPostRecGet httpPostRecGet = null;

    private void startRec(int mode) {
        // A request is made only when no recommendation data is cached, none is in flight and a
        // token is present. The in-flight object is kept until one of the callbacks above clears
        // it.
        if (SeparateS1Product.getmJsonLiveRecData() == null && httpPostRecGet == null && !StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {
            LogsOut.v(TAG, "开始获取推荐" + mode + ";");
            RecGetHandler recGetHandler = new RecGetHandler(this);
            httpPostRecGet = new HttpPostRecGet(getContext(), recGetHandler, 4);
            httpPostRecGet.toVodGetForPost(mode);
        }
    }

    /**
     * 防卡顿机制定时器
     * 只用于记录卡顿
     */
    private Timer playErrorTimer = null;
    private TimerTask playErrorTask = null;
    /**
     * Counts consecutive one-second ticks in which the player was not playing; any playing tick
     * resets it to 0.
     */
    private int err_count = 0;

    /**
     * 开启
     */
    private void startPlayErrorTime() {
        // Any earlier timer is cancelled first so only one task ticks at a time. A cancelled
        // java.util.Timer cannot be scheduled again, so a new one is made each time.
        stopPlayErrorTime();
        playErrorTimer = new Timer();
        playErrorTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // TimerTask runs on the Timer's own thread, so the speed text update is posted
                    // to the UI thread through runOnUiThread.
                    if (SpeedProgressDialog.isShow()) {//若在loading，显示网速
                        if (binding != null && binding.homeLivIjkPlayer != null && getActivity() != null) {
                            //多线程中操作ui
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000L));
                                }
                            });
                        }
                    }
                    if (binding != null && binding.homeLivIjkPlayer != null) {
                        //防假死机制
                        if (binding.homeLivIjkPlayer.isPlaying()) {
                            LogsOut.v(TAG, "防假死机制->播放状态->网速" + binding.homeLivIjkPlayer.getSpeed() + ";" + binding.homeLivIjkPlayer.isPlaying());
                            err_count = 0;
                        } else {
                            LogsOut.v(TAG, "防假死机制->非播放状态:" + err_count);
                            err_count++;
                            // The threshold is 80 * 0.5 = 40, so the 41st consecutive non-playing
                            // tick, about 41 seconds, re-sets the same program on the binding to
                            // restart it. The counter then goes back to 0.
                            if (err_count > 80 * 0.5) {
                                LogsOut.v(TAG, "防假死机制->非播放状态->重新播放");
                                binding.setCurrHomeProgram(binding.getCurrHomeProgram());
                                err_count = 0;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        playErrorTimer.schedule(playErrorTask, 0, 1000);
    }

    /**
     * 关闭
     */
    private void stopPlayErrorTime() {
        // Both are nulled after cancelling so the next start builds fresh objects and a repeated
        // stop is harmless.
        if (playErrorTimer != null) playErrorTimer.cancel();
        if (playErrorTask != null) playErrorTask.cancel();
        playErrorTimer = null;
        playErrorTask = null;
    }

    public void startPlayByHandler() {
        LogsOut.v(TAG, "startPlayByHandler()");
        try {
            if (playerHandler != null) {
                // Any pending delayed start is dropped first, so repeated calls leave just one.
                // The new Handler uses the calling thread's Looper; after one second it clears the
                // stop flag and runs initView and initListener. stopHttpPostAndPlay cancels this
                // run if it comes first.
                playerHandler.removeCallbacksAndMessages(null);
                playerHandler = null;
            }
            playerHandler = new Handler();
            playerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding != null && binding.homeLivIjkPlayer != null) {
                        binding.homeLivIjkPlayer.setToStopPlay(false);
                    }
                    initView();
                    initListener();
                }
            }, 1 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startPlay() {
        LogsOut.v(TAG, "startPlay()");
        try {
            // Only rebuilds the view when the player exists and is not already playing, and when
            // login info is present and not expired. Listeners are not re-attached here.
            if (binding != null && binding.homeLivIjkPlayer != null && !binding.homeLivIjkPlayer.isPlaying() && SeparateS1Product.getLoginSuccessInfo() != null && !SeparateS1Product.getLoginSuccessInfo().isExpired()) {
                binding.homeLivIjkPlayer.setToStopPlay(false);
                initView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LogsOut.v(TAG, "onDestroy()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogsOut.v(TAG, "onDestroyView");
    }

    public void startFullPlay() {
        LogsOut.v(TAG, "开始全屏播放");
        // Local playback is stopped before the full-screen activity opens. The current program is
        // stored globally here whether or not it is adult, unlike setCurrHomeProgram.
        stopHttpPostAndPlay(true);
        SeparateS1Product.setCurrLive(binding.getCurrHomeProgram());
        Intent intent = new Intent();
        intent.setClass(getContext(), IJKPlayerS1Activity.class);
        intent.putExtra("isflushlive", true);
        startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        // The stored flag gates onPrepared and the "premiumLive" subscriber.
        this.isVisibleToUser = isVisibleToUser;
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void oneParamFun(String event) {
        LogsOut.v(TAG, "oneParamFun: -------" + event);
        // A plain String event rebuilds the preview on the main thread, but only for "premiumLive"
        // and only while visible to the user.
        if (StringUtils.equals("premiumLive", event) && isVisibleToUser) {
            initView();
            initListener();
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void updateLive(List<Live> list) {
        LogsOut.v(TAG, "保活之更新节目列表");
        // A refreshed channel list replaces the shown one only if its first item's cateid matches
        // the current category. Example: category "5" is shown and a list whose first item has
        // cateid "5" arrives, so it is applied; a null or empty list is ignored.
        if (list != null && list.size() > 0 && binding != null) {
            Category currCategory = binding.getCurrHomeCategory();
            if (currCategory != null && StringUtils.equals(currCategory.getId(), list.get(0).getCateid())) {
                binding.setHomeProgramList(list);
            }
        }
    }

    /**
     * Gives an HListView elsewhere in the host the same category click and D-pad behaviour as the
     * fragment's own category list. The fragment is found through the view's context, which must
     * be HomeS1Activity, and its getFragmentChannel().
     */
    public static void setCatelistListener(HListView cateList, int position) {
        cateList.setOnItemClickListener(((parent, view, position1, id) -> {
            Category category = (Category) parent.getItemAtPosition(position1);
            if (category != null && view != null) {
                Context context = view.getContext();
                if (context != null && context instanceof HomeS1Activity) {
                    HomeS1Activity activity = (HomeS1Activity) context;
                    FragmentChannel fragChannel = activity.getFragmentChannel();
                    if (fragChannel != null && fragChannel.binding != null) {
                        // Same unlock rule as initListener: level above 17 opens unlock dialog
                        // mode 1 with the fragment as listener.
                        if (category.getLevel() > 17) {//判断是否需要解锁
                            activity.showUnlockDialog(1, fragChannel, category);
                        } else {
                            fragChannel.binding.setCurrHomeCategory(category);
                            fragChannel.binding.setHomeProgramList(SeparateS1Product.getLiveListByCategory(category.getId()));
                        }
                    }
                }
            }
        }));
        cateList.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && view != null) {
                    Context context = view.getContext();
                    if (context != null && context instanceof HomeS1Activity) {
                        HomeS1Activity activity = (HomeS1Activity) context;
                        FragmentChannel fragChannel = activity.getFragmentChannel();
                        if (fragChannel != null) {
                            if (fragChannel.binding != null && fragChannel.binding.getHomeCateList() != null) {
                                int size = fragChannel.binding.getHomeCateList().size();
                                // Reads the list's own selected position rather than the fragment
                                // field, since this list is not the fragment's.
                                int selectedIndex = cateList.getSelectedItemPosition();
                                LogsOut.v(TAG, "onKey mCurCateSelectIndex：" + selectedIndex);
                                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                    if (selectedIndex > 0) {
                                        cateList.setSelection(selectedIndex - 1);
                                    }
                                    return true;
                                }
                                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                    if (selectedIndex < (size - 1)) {
                                        cateList.setSelection(selectedIndex + 1);
                                    }
                                    return true;
                                }
                                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                    //切换焦点到顶部推荐列表
                                    if (activity.binding != null) {
                                        View top = activity.binding.homTopCustomList;
                                        if (top != null) {
                                            top.requestFocus();
                                        }
                                    }
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * 首页直播效果播放列表点击事件
     */
    public static void setHomeLiveCatelistListener(HomeLivingLeftListView cateList, int position) {
        // Category clicks from the home living list follow the same unlock-or-switch rule as the
        // other category lists.
        cateList.setOnItemClickListener(((parent, view, position1, id) -> {
            Category category = (Category) parent.getItemAtPosition(position1);
            if (category != null && view != null) {
                Context context = view.getContext();
                if (context != null && context instanceof HomeS1Activity) {
                    HomeS1Activity activity = (HomeS1Activity) context;
                    FragmentChannel fragChannel = activity.getFragmentChannel();
                    if (fragChannel != null && fragChannel.binding != null) {
                        if (category.getLevel() > 17) {//判断是否需要解锁
                            activity.showUnlockDialog(1, fragChannel, category);
                        } else {
                            fragChannel.binding.setCurrHomeCategory(category);
                            fragChannel.binding.setHomeProgramList(SeparateS1Product.getLiveListByCategory(category.getId()));
                        }
                    }
                }
            }
        }));
        cateList.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Only acts when the list has child views. UP on the first item moves focus to
                    // the top recommendation list and is consumed; other keys pass through.
                    if (cateList != null && cateList.getChildCount() > 0) {
                        int selectedIndex = cateList.getSelectedItemPosition();
                        LogsOut.v(TAG, "onKey mCurCateSelectIndex：" + selectedIndex);
                        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && selectedIndex == 0) {
                            //切换焦点到顶部推荐列表
                            if (view.getContext() != null && view.getContext() instanceof HomeS1Activity) {
                                HomeS1Activity activity = (HomeS1Activity) view.getContext();
                                activity.binding.homTopCustomList.requestFocus();
                            }
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * This dialog callback and the other empty listener methods below ignore what they receive.
     */
    @Override
    public void iFinishTimerTile(Object object) {

    }

    @Override
    public void iSelectDialog(int flag, Object object, Object structData) {

    }

    /**
     * Dismisses both dialogs and cancels any pending delayed start. With isStopPlay true, the stop
     * flag is set and the player is either stopped and released, or moved to background play when
     * that is enabled.
     */
    public void stopHttpPostAndPlay(boolean isStopPlay) {
        LogsOut.i(TAG, "###stopHttpPostAndPlay###," + isStopPlay);
        MyTipsDialog.dismiss();
        if (getContext() != null) SpeedProgressDialog.dismiss(getContext());
        if (playerHandler != null) {
            playerHandler.removeCallbacksAndMessages(null);
            playerHandler = null;
        }
        if (isStopPlay) {
            if (binding != null && binding.homeLivIjkPlayer != null) {
                binding.homeLivIjkPlayer.setToStopPlay(true);
                //不可以跳转
                if (!binding.homeLivIjkPlayer.isBackgroundPlayEnabled()) {
                    LogsOut.v(TAG, "停止播放");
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
    }

    /**
     * 开始获取epg数据
     */
    public void startEpgGet(int mode) {
        LogsOut.v(TAG, "开始获取epg数据：" + mode);
        // No request is made without a binding or a current program, or when the program has no
        // EPG. Otherwise each call creates a new request whose results come back to epgGetSuccess
        // or epgGetFail.
        if (binding == null || binding.getCurrHomeProgram() == null
                || (!binding.getCurrHomeProgram().isEpg())) {
            return;
        }
        HttpPostEpgTitle httpEpgTitlePost = new HttpPostEpgTitle(getContext(), new EpgGetHandler(this), binding.getCurrHomeProgram());
        httpEpgTitlePost.toEpgTitleForPostV4(mode);
    }

    @Override
    public void epgGetSuccess(EpgInfo epgInfo) {
        LogsOut.v(TAG, "epg数据下载成功");
    }

    @Override
    public void epgGetFail(int flag, int errorId) {
        LogsOut.v(TAG, "epg数据下载失败");
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {

    }

    /**
     * Sets up the separate video-view player. In a launcher build it is pointed at a bundled
     * resource URI, and the same URI is reset after an error.
     */
    public void initVvPlayerListener() {
        if (binding.homeLivVvPlayer != null) {
            if (getContext() != null && getResources().getBoolean(R.bool.islauncher)) {
                binding.setUrlPlay("android.resource://" + getContext().getPackageName() + "/2131755012");
                LogsOut.v(TAG, "vvplayer地址设置");
            }
            binding.homeLivVvPlayer.setOnErrorListener((mp, what, extra) -> {
                LogsOut.v(TAG, "vvplayer播放出错");
                if (getContext() != null && getResources().getBoolean(R.bool.islauncher)) {
                    binding.setUrlPlay("android.resource://" + getContext().getPackageName() + "/2131755012");
                }
                // Returning true marks the video-view error as handled by this listener.
                return true;
            });
            binding.homeLivVvPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogsOut.v(TAG, "vvplayer播放完成");
                    List<Live> liveList = binding.getHomeProgramList();
                    // Loops the bundled clip only while no channel list is loaded; once channels
                    // exist, completion leaves it stopped.
                    if (liveList == null || liveList.size() == 0) {//若无播放列表的情况下，重新播放
                        mp.start();
                    }
                }
            });
            binding.homeLivVvPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    LogsOut.v(TAG, "vvplayer播放信息:" + what);
                    return false;
                }
            });
            binding.homeLivVvPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    LogsOut.v(TAG, "vvplayer播放准备完成1111111");
                    List<Live> liveList = binding.getHomeProgramList();
                    // The video-view player and overlay are made visible only when no channel list
                    // exists, so the bundled clip shows in place of live channels.
                    if (liveList != null && liveList.size() > 0) {//若有播放列表
                        LogsOut.v(TAG, "vvplayer播放准备完成22222");
                    } else {
                        binding.homeLivVvPlayer.setVisibility(View.VISIBLE);
                        binding.homeLivPlayerRl.setVisibility(View.VISIBLE);
                    }
                }
            });
            binding.homeLivVvPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogsOut.v(TAG, "vvplayer点击事件");
                    Activity activity = getActivity();
                    if (activity != null && activity instanceof HomeS1Activity) {
                        // Clicks reach autoActive() only when the host is HomeS1Activity and
                        // checkNoCode() is false.
                        if (!((HomeS1Activity) activity).checkNoCode()) {
                            ((HomeS1Activity) activity).autoActive();
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds a filter for two broadcast actions; a receiver registered with it gets only those
     * actions.
     */
    protected IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_GET_EPG_SUCCESS");
        filter.addAction("com.zaltatro.Appointment");
        return filter;
    }

    @Override
    public void iClickDateTimeOk(Object object, long chickTime) {

    }

    @Override
    public void iUnlockSuccess(int mode, Object structData) {
        LogsOut.v(TAG, "解锁成功：" + mode);
        // The mode tells which held-back action to finish: 3 makes the unlocked channel current,
        // 11 toggles adult visibility and reloads the categories, and 1 opens the unlocked
        // category.
        if (mode == 3) {
            Live live = (Live) structData;
            setCurrHomeProgram(live);
        } else if (mode == 11) {
            // Flips the flag: showing becomes hidden and hidden becomes showing. The category list
            // is then rebuilt so adult groups appear or disappear.
            if (SeparateS1Product.getIsShowAdult()) {
                SeparateS1Product.setIsShowAdult(false);
            } else {
                SeparateS1Product.setIsShowAdult(true);
            }
            List<Category> homeCateList = SeparateS1Product.getAllLiveCategoryList(false);
            binding.setHomeCateList(homeCateList);
        } else if (mode == 1) {
            Category cate = (Category) structData;
            binding.setCurrHomeCategory(cate);
            binding.setHomeProgramList(SeparateS1Product.getLiveListByCategory(cate.getId()));
        }
    }

    @Override
    public void iStartNetSet() {

    }
}
