/*
 * Serves as the common base activity for the app's screens, holding lifecycle wiring, service
 * restarts, login checks, dialogs, remote-key and edit-text focus handling, and player track and
 * recording helpers. onCreate turns on immersive mode and registers a Home-key watcher and a
 * network-status listener, and onDestroy undoes both; onStart and onStop pair registration of one
 * lazily built local broadcast receiver. Many public methods, such as networkError,
 * selfDialogYesClick, dialogActiveAgain and setSubtitle(int), only log here, so a subclass that
 * overrides them supplies the real behavior. Each kind of dialog is kept in its own field and is
 * dismissed or replaced before a new one of that kind is shown. The player helpers convert between
 * a position in a per-type track list and the player's global track index.
 */
package com.zaltatro.efile.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.services.AppointmentService;
import com.zaltatro.efile.activity.services.LiveFreeGetService;
import com.zaltatro.efile.activity.services.LiveGetService;
import com.zaltatro.efile.activity.services.MatchSubService;
import com.zaltatro.efile.activity.services.MovieGetService;
import com.zaltatro.efile.activity.services.MovieXtreamGetService;
import com.zaltatro.efile.activity.services.RenewalService;
import com.zaltatro.efile.activity.services.SeriesGetService;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.SortAdapter;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.update.UpdateCheckService;
import com.zaltatro.efile.controls.update.UpdateService;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DataCleanManager;
import com.zaltatro.efile.utils.HomeListener;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MemoryUtil;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.view.MySmDialog;
import com.zaltatro.efile.view.MyTipsDialog;
import com.zaltatro.efile.view.SelfDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * Every screen that extends this class is itself the IDialogListener and the network listener, so
 * it can pass `this` to the dialog helpers and receive the callbacks through the hook methods it
 * overrides.
 */
public class BaseActivity extends FragmentActivity implements IDialogListener, NetworkUtils.OnNetworkStatusChangedListener {

    /**
     * Intent extra key; onConfigurationChanged writes false under this key into the activity's own
     * intent when the screen turns portrait.
     */
    public final static String KEY_UPDATE_CHECK = "ischeckupdate";
    public final static String KEY_FLUSH_LIVE = "isflushlive"; //更新直播数据源

    public final static int VIEW_LOGIN_ACTIVE = 1; //登录界面激活
    public final static int VIEW_LOGIN_EMAIL = 2; //登录界面邮箱
    public final static int VIEW_REGISTER_EMAIL = 3; //注册接口
    public final static int VIEW_RETRIEVE_EMAIL = 4; //找回密码接口

    public final static int SIZE_DEFAULT = 1;   //默认
    public final static int SIZE_16_9 = 2;       //16:9
    public final static int SIZE_4_3 = 3;        //4:3

    /**
     * Codes passed to showMySelfDialog and handed back unchanged to selfDialogYesClick; only a few
     * of them change the button label or message, and the rest show the defaults.
     */
    public final static int SELFDIALOG_TYPE_TORENEW = 0;              //续费
    public final static int SELFDIALOG_TYPE_REACTIVE = 1;             //重新激活
    public final static int SELFDIALOG_TYPE_RELOGIN = 2;             //重新登录
    public final static int SELFDIALOG_TYPE_RELIVEGET = 3;             //LiveGetService错误重新下载
    public final static int SELFDIALOG_TYPE_FINISH = 4;             //关闭
    public final static int SELFDIALOG_TYPE_REACTIVE_EMAIL = 5;             //邮箱重新激活
    public final static int SELFDIALOG_TYPE_EMAILRESET = 6;             //邮箱重置密码
    public final static int SELFDIALOG_TYPE_PLAYBACKFINISH = 7;             //是否退出回看播放窗口
    public final static int SELFDIALOG_TYPE_CLEANDATE = 8;             //是否清掉缓存数据
    public final static int SELFDIALOG_TYPE_CONTINUE = 9;             //是否继续观看
    public final static int SELFDIALOG_TYPE_STOPRECORD = 10;             //是否停止录制
    public final static int SELFDIALOG_TYPE_DEVICEACTIVEFAIL = 11;             //设备激活失败是否重试
    public final static int SELFDIALOG_TYPE_RETURNHOME = 12;             //是否返回桌面弹框
    public final static int SELFDIALOG_TYPE_RECONTINUE = 13;             //是否继续观看


    /**
     * 单列选择
     */
    public final static int TYPE_DIALOG_LIVELIST = 0;                 //直播源列表
    /**
     * showSelectDialog compares its type against these codes one at a time. They are distinct but
     * not declared in numeric order (0, 7, 8, 9, 6, then 1 to 5), so a new code must not reuse any
     * value from 0 to 9.
     */
    public final static int TYPE_DIALOG_LIVELIST_HIS = 7;             //观看历史直播源列表
    public final static int TYPE_DIALOG_LIVELIST_FAV = 8;             //收藏夹直播源列表
    public final static int TYPE_DIALOG_RECORDLIST = 9;             //节目录制列表
    public final static int TYPE_DIALOG_CATELIST = 6;                 //频道分类列表
    public final static int TYPE_DIALOG_INFORBAR_RATIO = 1;           //infobar 设置屏幕比例
    public final static int TYPE_DIALOG_INFORBAR_SUBTITLES = 2;       //infobar 设置字幕
    public final static int TYPE_DIALOG_INFORBAR_AUDIOSWITCH = 3;     //infobar 设置音轨
    public final static int TYPE_DIALOG_INFORBAR_FEEDBACK = 4;        //infobar 问题反馈
    public final static int TYPE_DIALOG_INFORBAR_PIP = 5;        //infobar pip小图

    /**
     * 锁屏类型
     */
    public final static int TYPE_UNLOCK_VOD_PLAY = 0;        //0.电影播放
    /**
     * showUnlockDialog does not read these codes; it passes them unchanged to iUnlockSuccess so
     * the listener can tell which locked action to go ahead with.
     */
    public final static int TYPE_UNLOCK_VOD_SHOWCATE = 1;    //1.电影分类
    public final static int TYPE_UNLOCK_LIV_REMOVE = 2;      //2.直播移除
    public final static int TYPE_UNLOCK_LIV_PLAY = 3;        //3.直播播放
    public final static int TYPE_UNLOCK_LIV_ADD = 4;         //4.直播添加
    public final static int TYPE_UNLOCK_SKIPDIALOG = 5;       //5.图标跳转
    public final static int TYPE_UNLOCK_LOCKDIALOG = 6;       //6.跳转锁屏弹框
    public final static int TYPE_UNLOCK_VOD_RECOMMED = 7;       //推荐位 - 电影
    public final static int TYPE_UNLOCK_VOD_DETAIL_PLAY = 8; //电影详情播放
    public final static int TYPE_UNLOCK_LIVE_DELETELOCK = 9;   //直播删除锁
    public final static int TYPE_UNLOCK_VOD_DELETELOCK = 10;   //电影删除锁
    public final static int TYPE_UNLOCK_CATEGORYLIST_LONGCLICK = 11;   //分类列表长按
    public final static int TYPE_UNLOCK_EDITMODE = 12;   //编辑模式
    public final static int TYPE_UNLOCK_ADDLOCK = 13;   //添加锁


    /**
     * The change-password dialog opened from showUnlockDialog accepts only this value as the old
     * password; it is compared to the typed text with equals.
     */
    public final static String PWD_ROOT_LOCK = "7886";     //root密码
    public final static String PWD_LOCK_DEF_E = "8888";    //E默认密码
    public final static String PWD_LOCK_DEF_OPENTV = "1234321";    //OPENTV默认密码
    public final static String PWD_LOCK_DEF_ITV = "181818";    //ITV默认密码
    public final static String PWD_LOCK_DEF_WEBTV = "8989";    //WEBTV默认密码

    /**
     * Set once in onCreate from Contant.checkIfOurCompanyBox() and then read by subclasses.
     */
    public boolean isCompanyBox = false; //是否为本公司的盒子
    /**
     * 弹框对象
     **/
    private SelfDialog selfDialog;
    /**
     * Built lazily by makeReceiver and kept across starts, so onStart registers and onStop
     * unregisters the same object.
     */
    public BroadcastReceiver msgBroadcastReceiver;

    /**
     * Request code that checkNoCode passes to startActivityForResult, so the result of the login
     * screen can be matched in onActivityResult.
     */
    public static final int MSG_RESULT_LOGIN = 3000;   //登录请求，返回结果


    /**
     * Reused by showMessageDialog: while it is showing, only its message is replaced, and no
     * second dialog is stacked on it.
     */
    AlertDialog msgdialog;             //提示框
    /**
     * The single-button dialog from showAlertDialog; stopOneDialog dismisses it and nulls it.
     */
    AlertDialog oneDialog;          //一个按钮的提示框
    /**
     * The list dialog built by showSelectDialog; its item click listener reads this field at click
     * time to dismiss it.
     */
    AlertDialog menuDialog;           //多选框
    /**
     * Replaced on each showFeedBackDialog call after any previous instance has been dismissed.
     */
    private Dialog feedbackDialog;

    /**
     * Static, so it is shared by every activity: touch dispatch sets it true and key dispatch sets
     * it false, which means it tells whether the most recent input anywhere in the app was a
     * touch.
     */
    public static boolean MODE_IS_TOUCH = false;

    /**
     * Cached in onCreate; removeALLActivity uses a non-null value as its only condition for
     * finishing all activities.
     */
    private MyApplication application;

    /**
     * Created by registerHomeListener and stopped by unRegisterHomeListener.
     */
    HomeListener mHomeWatcher;
    /**
     * Set to true just before the Home watcher is registered, so onDestroy knows there is a
     * watcher to stop.
     */
    private boolean isHomeLister = false;

    public static final int FULL_SCREEN = 0;            //全屏标志

    private static final String TAG = "BaseActivity:wqm";
    /**
     * Byte total, in KB, and wall-clock time of the previous getNetSpeed sample. Both start at 0,
     * so the first call measures against a zero baseline.
     */
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the empty extras instead of the activity's default set, so a view-model factory
        // that reads extras from this activity finds no entries in them.
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * 获取网速
     *
     * @param mMediaPlayer
     * @return
     */
    public String getNetSpeed(IjkVideoView mMediaPlayer) {
        // Prefers the speed the player itself reports when it is positive; otherwise it works out
        // a rate from the change in received KB since the previous call and the milliseconds
        // between the two calls.
        long speed = 0;
        if (mMediaPlayer != null) {
            long playerSpeed = mMediaPlayer.getSpeed();
            if (playerSpeed > 0) {
                // Integer division by 1024. For example, a player speed of 2048000 gives the text
                // "2000Kb/S", and the byte counters are not sampled on this path.
                return playerSpeed / 1024 + "Kb/S";
            }
        }

        // getTotalRxBytes already divides by 1024, so this value and lastTotalRxBytes are in KB.
        long nowTotalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        try {
            // When the clock has not moved forward since the last sample, the division is skipped
            // and speed stays 0, so there is no division by zero.
            if (nowTimeStamp > lastTimeStamp) {
                // KB times 1000 divided by elapsed ms gives KB per second. For example, 512 KB
                // more over 500 ms gives 512 * 1000 / 500 = 1024.
                speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The baseline is updated even when the division was skipped, so every call measures only
        // the interval since the previous call.
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        // At 1024 or more the value is divided again with integer division: 1024 gives "1Mb/S",
        // 1500 also gives "1Mb/S", and 800 gives "800Kb/S".
        return (speed >= 1024) ? speed / 1024 + "Mb/S" : speed + "Kb/S";
    }

    private long getTotalRxBytes() {
        // When per-uid counters report UNSUPPORTED, this returns 0; otherwise it returns the
        // device-wide received byte total divided by 1024.
        return TrafficStats.getUidRxBytes(getApplicationInfo().uid) == TrafficStats.UNSUPPORTED
                ? 0 : (TrafficStats.getTotalRxBytes() / 1024);
    }

    /**
     * 判断是否是pad
     *
     * @param context
     * @return
     */
    public static boolean isPad(Context context) {
        // Masks out the size bits of screenLayout; LARGE and any larger size count as a pad, while
        // SMALL and NORMAL do not.
        boolean flag = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        LogsOut.v(TAG, "判断是否是Pad:" + flag);
        return flag;
    }

    //判断是否是手机
    public boolean isPhone() {
        boolean flag = false;

        // Whether the device counts as a phone depends only on hasSim, so a device whose SIM state
        // is not UNKNOWN or ABSENT counts as a phone.
        flag = hasSim();

        return flag;
    }

    public int currentSize = 0;   //当前屏幕比例状态

    @Override
    @SuppressLint("MissingPermission")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.v(TAG, "onCreate()");
        // Lets the hardware volume keys change the music stream, which is the same stream
        // setStreamVolume adjusts.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);   //调节音量大小
        // Applies the immersive flags as soon as the window exists, before any subclass sets its
        // content.
        hideBottomUIMenu();
        if (application == null) {
            application = (MyApplication) getApplication();
        }
        // Evaluated on every creation, so the flag holds for this activity instance only.
        isCompanyBox = Contant.checkIfOurCompanyBox();

        isHomeLister = true;
        // Passes this activity as the Context for the watcher; onDestroy stops it through
        // unRegisterHomeListener.
        registerHomeListener(this);

        // onDestroy pairs this with NetworkUtils.unregisterNetworkStatusChangedListener, called only when NetworkUtils.isRegisteredNetworkStatusChangedListener(this) holds.
        NetworkUtils.registerNetworkStatusChangedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onstart");
        // The receiver is registered only when StringUtils.isTrimEmpty(token) is false. makeReceiver returns the
        // same instance on every start.
        if (!StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {
            //注册广播
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(MyApplication.context());
            // Registration happens on every start and is matched by the unregister in onStop, so
            // the receiver is active only while the activity is started.
            lbm.registerReceiver(makeReceiver(), makeFilter());
        }
    }

    // 广播接收者
    public BroadcastReceiver makeReceiver() {
        // Lazy creation gives one receiver per activity, which onStop can unregister with the same
        // reference.
        if (msgBroadcastReceiver == null) {
            msgBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A switch on a null String throws a NullPointerException, so intents that
                    // have no action return here first.
                    if (intent.getAction() == null) {
                        return;
                    }
                    LogsOut.v(TAG, "BroadcastReceiver zzz - home  receive msg, Action = " + intent.getAction());
                    // Both actions in the filter reach a case that does nothing but break, so for
                    // them only the log line above has any effect; a subclass must override
                    // makeReceiver to act on them.
                    switch (intent.getAction()) {
                        case "ACTION_GET_EPG_SUCCESS":

                            break;
                        case "com.zaltatro.Appointment":

                            break;
                        default:
                            break;
                    }
                }
            };
        }
        return msgBroadcastReceiver;
    }


    // 过滤器设置
    protected IntentFilter makeFilter() {
        // The actions added here must match the case labels in makeReceiver; an action added here
        // without a matching case goes to default and is ignored.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_GET_EPG_SUCCESS");
        filter.addAction("com.zaltatro.Appointment");
        return filter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters whenever the receiver exists, including when onStart skipped registration
        // because the token was blank.
        if (msgBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(MyApplication.context()).unregisterReceiver(msgBroadcastReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestory()");
        // Only stops the watcher when onCreate registered one, which always happens once onCreate
        // has run.
        if (isHomeLister) {
            unRegisterHomeListener();
        }

        // Checked first so that the unregister call only runs for a listener that is still
        // registered.
        if(NetworkUtils.isRegisteredNetworkStatusChangedListener(this)){
            LogsOut.v(TAG,"取消监听");
            NetworkUtils.unregisterNetworkStatusChangedListener(this);
        }
    }

    /**
     * Hook reached from onDisconnected; here it only logs.
     */
    public void networkError() {
        LogsOut.v(TAG, "networkError");
    }

    /**
     * Hook reached from onConnected with the new network type; here it only logs.
     */
    public void networkResume(NetworkUtils.NetworkType networkType) {
        LogsOut.v(TAG, "networkResume");
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        LogsOut.v(TAG, "网络状态监听：" + networkType);
        // Forwards the connection event to the overridable hook.
        networkResume(networkType);
    }

    @Override
    public void onDisconnected() {
        LogsOut.v(TAG, "网络断开");
        // Forwards the disconnection event to the overridable hook.
        networkError();
    }

    /**
     * 检查升级
     */
    public void startUpdateCheckService() {
        //检查是否正在运行
        try {
            // Stops any running instance before starting it again, so the start creates a new
            // service instead of only delivering another start command to the old one. The stop
            // and the start each have their own try, so a failure while stopping does not prevent
            // the start.
            boolean isServer = isServiceWorked(UpdateCheckService.class.getName());
            if (isServer) {
                LogsOut.v(TAG, "停止升级检测服务UpdateCheckService");
                stopService(new Intent(this, UpdateCheckService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //启动服务
        try {
            LogsOut.v(TAG, "启动升级检测服务UpdateCheckService");
            startService(new Intent(this, UpdateCheckService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 启动免费直播下载服务
     */
    public void startLiveFreeGetService() {
        //检查是否正在运行
        try {
            // Same stop-then-start pattern as startUpdateCheckService, applied to
            // LiveFreeGetService.
            boolean isServer = isServiceWorked(LiveFreeGetService.class.getName());
            if (isServer) {
                LogsOut.v(TAG, "停止直播服务LiveFreeGetService");
                stopService(new Intent(this, LiveFreeGetService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //启动服务
        try {
            LogsOut.v(TAG, "启动直播下载服务LiveFreeGetService");
            startService(new Intent(this, LiveFreeGetService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动直播下载服务
     */
    public void startLiveGetService() {
        //检查是否正在运行
        try {
            // Same stop-then-start pattern as startUpdateCheckService, applied to LiveGetService.
            boolean isServer = isServiceWorked(LiveGetService.class.getName());
            if (isServer) {
                LogsOut.v(TAG, "停止直播下载服务LiveGetService");
                stopService(new Intent(this, LiveGetService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //启动服务
        try {
            LogsOut.v(TAG, "启动直播下载服务LiveGetService");
            startService(new Intent(this, LiveGetService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动电影下载服务
     */
    public void startMovieGetService() {
        //检查是否正在运行
        try {
            // Same stop-then-start pattern as startUpdateCheckService, applied to MovieGetService.
            boolean isServer = isServiceWorked(MovieGetService.class.getName());
            if (isServer) {
                LogsOut.v(TAG, "停止电影下载服务MovieGetService");
                stopService(new Intent(this, MovieGetService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //启动服务
        try {
            LogsOut.v(TAG, "启动电影下载服务MovieGetService");
            startService(new Intent(this, MovieGetService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动Xtream电影下载服务
     */
    public void startMovieXtreamGetService() {
        //检查是否正在运行
        try {
            // Same stop-then-start pattern as startUpdateCheckService, applied to
            // MovieXtreamGetService.
            boolean isServer = isServiceWorked(MovieXtreamGetService.class.getName());
            if (isServer) {
                LogsOut.v(TAG, "停止电影下载服务MovieXtreamGetService");
                stopService(new Intent(this, MovieXtreamGetService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //启动服务
        try {
            LogsOut.v(TAG, "启动电影下载服务MovieXtreamGetService");
            startService(new Intent(this, MovieXtreamGetService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动电视剧下载服务
     */
    public void startSeriesGetService() {
        //检查是否正在运行
        try {
            // Same stop-then-start pattern, applied to SeriesGetService.
            boolean isServer = isServiceWorked(SeriesGetService.class.getName());
            if (isServer) {
                LogsOut.v(TAG, "停止电视剧下载服务MovieGetService");
                stopService(new Intent(this, SeriesGetService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //启动服务
        try {
            LogsOut.v(TAG, "启动电视剧下载服务MovieGetService");
            startService(new Intent(this, SeriesGetService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动保活、预约和赛事预告服务
     */
    public void startRenewalService() {
        // Restarts three services one after another, RenewalService, AppointmentService and
        // MatchSubService, each with its own try blocks, so an exception for one service does not
        // stop the others from restarting.
        LogsOut.v(TAG, "开启保活服务");
        //保活相关
        try {
            boolean isRenew = isServiceWorked(RenewalService.class.getName());
            if (isRenew) {
                LogsOut.v(TAG, "停止保活服务RenewalService");
                stopService(new Intent(this, RenewalService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            LogsOut.v(TAG, "启动保活服务RenewalService");
            startService(new Intent(this, RenewalService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //预约
        try {
            boolean isAppointment = isServiceWorked(AppointmentService.class.getName());
            if (isAppointment) {
                LogsOut.v(TAG, "停止预约服务");
                stopService(new Intent(this, AppointmentService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            LogsOut.v(TAG, "启动预约服务AppointmentService");
            startService(new Intent(this, AppointmentService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //赛事预告
        try {
            boolean isMatch = isServiceWorked(MatchSubService.class.getName());
            if (isMatch) {
                LogsOut.v(TAG, "停止赛事预告服务");
                stopService(new Intent(this, MatchSubService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            LogsOut.v(TAG, "启动赛事预告服务MatchSubService");
            startService(new Intent(this, MatchSubService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查服务是否正在运行
     */
    protected boolean isServiceWorked(String workName) {
        // Scans at most 500 running services. A match requires both the class name and this app's
        // package name, so a service with the same class name in another package is not counted.
        ActivityManager myManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ArrayList<ActivityManager.RunningServiceInfo> runningService = null;
        if (myManager != null) {
            runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager
                    .getRunningServices(500);
        }
        // A missing ActivityManager or a null list gives a size of 0, so the method returns false
        // without entering the loop.
        int size = runningService != null ? runningService.size() : 0;
        for (int i = 0; i < size; i++) {
            if (runningService.get(i).service.getClassName().equals(workName) && runningService.get(i).service.getPackageName().equals(getPackageName())) {
                LogsOut.v(TAG, "服务已运行:" + workName);
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭所有程序 退出操做
     */
    public void closeAll() {
        //保活相关
        try {
            // Full exit. It stops the Renewal, Appointment, Update and MatchSub services if they
            // are running, cancels every call on the shared OkHttp dispatcher, clears
            // SeparateS1Product with (true, true), and then finishes all activities. Each step has
            // its own try, so one failure does not skip the later steps.
            boolean isRenew = isServiceWorked(RenewalService.class.getName());
            if (isRenew) {
                LogsOut.v(TAG, "停止保活服务RenewalService");
                stopService(new Intent(BaseActivity.this, RenewalService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //预约
        try {
            boolean isAppointment = isServiceWorked(AppointmentService.class.getName());
            if (isAppointment) {
                stopService(new Intent(BaseActivity.this, AppointmentService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //升级
        try {
            boolean isUpdate = isServiceWorked(UpdateService.class.getName());
            if (isUpdate) {
                stopService(new Intent(BaseActivity.this, UpdateService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //赛事预告
        try {
            boolean isMatch = isServiceWorked(MatchSubService.class.getName());
            if (isMatch) {
                stopService(new Intent(BaseActivity.this, MatchSubService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Cancels both the queued and the running calls of the shared client, so callbacks
            // from requests already in flight are cancelled before the activities are finished.
            OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The second argument is true here and false in closeServer; that is the only difference
        // in the clearing step between a full exit and a service shutdown.
        SeparateS1Product.clear(true, true);  //完全退出
        //关闭当前应用程序所有activity
        removeALLActivity();

    }

    /**
     * 关闭所有服务
     */
    public void closeServer() {
        //保活相关
        try {
            // Stops the same four services and cancels the HTTP calls like closeAll, but clears
            // SeparateS1Product with (true, false) and leaves every activity open.
            // showCleanDataDialog uses it before it opens the login screen.
            boolean isRenew = isServiceWorked(RenewalService.class.getName());
            if (isRenew) {
                LogsOut.v(TAG, "停止保活服务RenewalService");
                stopService(new Intent(BaseActivity.this, RenewalService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //预约
        try {
            boolean isAppointment = isServiceWorked(AppointmentService.class.getName());
            if (isAppointment) {
                stopService(new Intent(BaseActivity.this, AppointmentService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //升级
        try {
            boolean isUpdate = isServiceWorked(UpdateService.class.getName());
            if (isUpdate) {
                stopService(new Intent(BaseActivity.this, UpdateService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //赛事预告
        try {
            boolean isMatch = isServiceWorked(MatchSubService.class.getName());
            if (isMatch) {
                stopService(new Intent(BaseActivity.this, MatchSubService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        SeparateS1Product.clear(true, false);
    }

    /**
     * 短点home关闭
     */
    public void closeMySelf() {
        // Hook called by the Home watcher when the islauncher resource is true; here it only logs.
        LogsOut.v(TAG, "短按home键");
    }

    /**
     * 是否有sim卡
     *
     * @return boolean
     */
    public boolean hasSim() {
        boolean flag = false;

        TelephonyManager telephonyManage = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Only UNKNOWN and ABSENT count as no SIM; every other state, such as a SIM that needs a
        // PIN or is network-locked, counts as present.
        switch (telephonyManage.getSimState()) {

            case TelephonyManager.SIM_STATE_UNKNOWN:
            case TelephonyManager.SIM_STATE_ABSENT:
                flag = false;
                break;
            default:
                flag = true;
                break;
        }

        LogsOut.v(TAG, "是否拥有sim卡:" + flag);

        return flag;
    }


    /**
     * 进行判断是登录界面还是主菜单界面
     */
    public boolean isToLogin(String from_activity) {
        boolean isToLogin = false;
        // The same preference file is read by haveLogin, showCleanDataDialog and showUnlockDialog.
        SharedPreferences preferences = this.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);

        String email_name3 = MySharedPreferences.getString(this, "register_eidt1", "");
        String register_eidt = preferences.getString("register_eidt", "");
        String email_name = preferences.getString("email_name1", "");
        String email_pwd = preferences.getString("email_pwd1", "");

        String email_name1 = preferences.getString("email_name", "");
        String email_pwd1 = preferences.getString("email_pwd", "");

        // Opens the login screen and returns true only when all six stored values are null, empty
        // or whitespace; if any one of them holds text, the method returns false, and the token
        // check in the else branch only logs.
        if (StringUtils.isTrimEmpty(email_name3) && StringUtils.isTrimEmpty(register_eidt) && StringUtils.isTrimEmpty(email_name) && StringUtils.isTrimEmpty(email_pwd) && StringUtils.isTrimEmpty(email_name1) && StringUtils.isTrimEmpty(email_pwd1)) {
            isToLogin = true;
            Intent toIntent = new Intent();
            toIntent.setClass(this, LoginTVV5Activity.class);
            // Passes the caller's name so the login screen can tell which screen sent it there.
            toIntent.putExtra("activity_start", from_activity);
            startActivity(toIntent);
            LogsOut.v(TAG, "toLogin()->startLoginTVActivity111111111111");
        } else {
            if (StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {
                isToLogin = false;
                LogsOut.v(TAG, "toLogin()->startLoginTVActivity222222222222222");

            }
        }
        return isToLogin;
    }

    /**
     * 进行判断是登录界面还是主菜单界面
     */
    public boolean haveLogin(String from_activity) {
        // Runs the same six-value check as isToLogin but has no else branch; it returns true only
        // when nothing is stored and the login screen was started.
        boolean isToLogin = false;
        SharedPreferences preferences = this.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);

        String email_name3 = MySharedPreferences.getString(this, "register_eidt1", "");
        String register_eidt = preferences.getString("register_eidt", "");
        String email_name = preferences.getString("email_name1", "");
        String email_pwd = preferences.getString("email_pwd1", "");

        String email_name1 = preferences.getString("email_name", "");
        String email_pwd1 = preferences.getString("email_pwd", "");

        if (StringUtils.isTrimEmpty(email_name3) && StringUtils.isTrimEmpty(register_eidt) && StringUtils.isTrimEmpty(email_name) && StringUtils.isTrimEmpty(email_pwd) && StringUtils.isTrimEmpty(email_name1) && StringUtils.isTrimEmpty(email_pwd1)) {
            isToLogin = true;
            Intent toIntent = new Intent();
            toIntent.setClass(this, LoginTVV5Activity.class);
            toIntent.putExtra("activity_start", from_activity);
            startActivity(toIntent);
            LogsOut.v(TAG, "toLogin()->startLoginTVActivity111111111111");
        }
        return isToLogin;
    }

    /**
     * 检查是否需要跳转登录界面
     */
    public boolean checkNoCode() {
        // Login is needed when both register_eidt1 and email_name1 are blank, or when regTimeLong
        // is 0 or less, which includes the default of 0 when that key was never stored.
        boolean ret = false;
        String email_name3 = MySharedPreferences.getString(this, "register_eidt1", "");
        long lon = MySharedPreferences.getLongValue(this, "regTimeLong", 0);

        // email_name1 is read here through the MySharedPreferences helper, while isToLogin reads a
        // key of the same name straight from the preference file.
        if ((StringUtils.isTrimEmpty(email_name3) && StringUtils.isTrimEmpty(MySharedPreferences.getString(this, "email_name1", ""))) || (lon <= 0)) {
            Intent toIntent = new Intent();
            toIntent.setClass(this, LoginTVV5Activity.class);
            toIntent.putExtra("isStartByUser", true);
            // Started for a result under MSG_RESULT_LOGIN, so the login result comes back to this
            // activity's onActivityResult.
            startActivityForResult(toIntent, MSG_RESULT_LOGIN);
            ret = true;
        }
        return ret;
    }


    /**
     * 检查文件读取写入权限
     */
    public boolean checkStoragePermission() {
        LogsOut.v(TAG, "检查读写权限");
        boolean isGranted = false;
        int check_read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int check_write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Returns true only when both read and write permissions are granted; one missing
        // permission gives false.
        if (check_read == PackageManager.PERMISSION_GRANTED &&
                check_write == PackageManager.PERMISSION_GRANTED) {
            isGranted = true;
        }
        return isGranted;
    }

    /**
     * 文件写入权限申请
     */
    public void requestPermission() {
        // Asks only for the write permission and uses request code 1, the same code as
        // requestStoragePermission, so the result callback cannot tell the two requests apart by
        // code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * 文件读取写入权限申请
     */
    public void requestStoragePermission() {
        LogsOut.v(TAG, "请求读写权限");
        // Check if we have read and write permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)) {

            // We do not have this permission. Let's ask the user
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1
            );
        }
    }

    /***** 隐藏虚拟按键 *******/
    protected void hideBottomUIMenu() {
        View decorView = getWindow().getDecorView();
        // Plain IMMERSIVE rather than IMMERSIVE_STICKY: after the user swipes the bars back in
        // they stay visible until these flags are set again, and this method runs only when
        // called, for example from onCreate.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
        // Also makes the navigation bar translucent, so the layout can draw under the bar when the
        // bar is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event closes the tip dialog and marks the app as in key mode before the event
        // is handled.
        MyTipsDialog.dismiss();
        MODE_IS_TOUCH = false;
        if (event != null) {
            // On ESC key-down, the soft keyboard is hidden first if there is one to hide, and that
            // consumes the key; only when nothing was hidden does ESC act as Back. An ESC key-up
            // falls through to the default dispatch.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE) {
                boolean hideResult = hideInputMethod();
                LogsOut.v(TAG, "ESC键盘按键事件 getAction=ESC--> input hideResult=" + hideResult);
                if (hideResult) {
                    return true;
                }
                onBackPressed();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch closes the tip dialog and switches the shared mode flag to touch before the
        // event is dispatched.
        MyTipsDialog.dismiss();
        MODE_IS_TOUCH = true;
        LogsOut.v(TAG, "触摸事件2");
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v(TAG, "触摸事件");
        return super.onTouchEvent(event);
    }

    /**
     * 设置屏幕比例
     */
    public void setScreenRate(int rateID) {
        // Hook reached from the list dialog when no listener is given; it only logs. The overload
        // that takes a player performs the change.
        LogsOut.i(TAG, "切换屏幕宽高");


    }

    // 调节亮度
    public void setBrightness(float aMotionY) {
        // aMotionY is added on a 0 to 255 scale. A negative screenBrightness means the window
        // follows the system, so the value is first seeded from the system setting. For example, a
        // system value of 128 gives 0.502, and aMotionY of 25.5 adds 0.1 to make 0.602.
        if (getWindow().getAttributes() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            if (lp.screenBrightness < 0) {
                try {
                    // If the setting is missing, the value stays negative: -1 plus 0.1 gives -0.9,
                    // which the clamp below raises to 0.2.
                    lp.screenBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255.0f;
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
            }
            lp.screenBrightness += aMotionY / 255.0f;
            // Clamps the result to the range 0.2 to 1.0, so a swipe can never make the window
            // fully dark.
            if (lp.screenBrightness > 1.0f) {
                lp.screenBrightness = 1.0f;
            } else if (lp.screenBrightness < 0.2) {
                lp.screenBrightness = 0.2f;
            }

            Log.e(TAG, "lp.screenBrightness= " + lp.screenBrightness);
            if (getWindow() != null) {
                getWindow().setAttributes(lp);
            }
        }
    }

    /**
     * 音量加减
     */
    public void setStreamVolume(float aMotionY) {

        AudioManager manager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int volume;

        if (manager != null) {

            // Only the sign matters: a negative value lowers the volume one step, and zero or a
            // positive value raises it one step, with the system volume UI shown.
            if (aMotionY < 0) {
                volume = AudioManager.ADJUST_LOWER;
            } else {
                volume = AudioManager.ADJUST_RAISE;
            }

            manager.adjustStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * 启动网络设置页
     */
    public void startNetworkSet() {
        LogsOut.v(TAG, "打开网络设置");
        // Tries a series of intents in a fixed order: a custom action, then several fixed settings
        // components, and finally the generic settings screen. Each failed start is caught and the
        // next intent is tried, so the first one that resolves opens.
        Intent intent = new Intent();
        intent.setAction("com.settings.NetWorkActivity");

        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent bkdisplayIntent = new Intent();
            bkdisplayIntent.setComponent(new ComponentName("com.bkdisplay.settings", "com.bkdisplay.settings.ui.WifiPage"));
            bkdisplayIntent.setAction("android.intent.action.VIEW");
            try {
                startActivity(bkdisplayIntent);
            } catch (Exception e1) {
                e1.printStackTrace();
                Intent otherintent = new Intent();
                // Network page of the Android TV settings app, tried once the custom action and
                // the previous component have both failed.
                otherintent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.connectivity.NetworkActivity"));
                otherintent.setAction("android.intent.action.VIEW");
                try {
                    startActivity(otherintent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Intent actintent = new Intent();
                    actintent.setComponent(new ComponentName("com.android.settings", "com.android.settings.WirelessSettings"));
                    actintent.setAction("android.intent.action.VIEW");
                    try {
                        startActivity(actintent);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        Intent actintent4 = new Intent();
                        actintent4.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$WirelessSettings"));
                        actintent4.setAction("android.intent.action.VIEW");
                        try {
                            startActivity(actintent4);
                        } catch (Exception e4) {
                            e4.printStackTrace();
                            Intent actintent5 = new Intent();
                            // Last fallback, the standard Settings screen action; if even this
                            // fails, the exception is only logged.
                            actintent5.setAction("android.settings.SETTINGS");
                            try {
                                startActivity(actintent5);
                            } catch (Exception e5) {
                                e5.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 启动usb
     */
    public void startUsb() {


        LogsOut.v(TAG, "打开usb");
        // Tries two fixed file-browser components one after the other, both started in a new task;
        // if both fail, nothing is shown to the user.
        Intent collectIntent = new Intent();
        collectIntent.setComponent(new ComponentName("com.rockchips.mediacenter", "com.rockchips.mediacenter.activity.MainActivity"));
        collectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivity(collectIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent otherintent = new Intent();
            otherintent.setClassName("com.softwinner.TvdFileManager", "com.softwinner.TvdFileManager.MainUI");
            otherintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(otherintent);
            } catch (Exception e1) {
                e1.printStackTrace();

            }
        }


    }

    /**
     * 启动设置
     */
    public void startSettings() {


        LogsOut.v(TAG, "打开设置");
        Intent collectIntent = new Intent();
        ComponentName comp = new ComponentName("com.android.ott.ottlauncher", "com.android.ott.ottlauncher.SetsActivity");
        // Starts by the custom settings action, then falls back through fixed components to the
        // platform Settings activity; if that last start fails too, only the exception is logged.
        collectIntent.setAction("com.settings.SetsActivity");
        try {
            startActivity(collectIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent bkdisplayIntent = new Intent();
            bkdisplayIntent.setComponent(new ComponentName("com.bkdisplay.settings", "com.bkdisplay.settings.ui.MainPage"));
            bkdisplayIntent.setAction("android.intent.action.VIEW");
            try {
                startActivity(bkdisplayIntent);
            } catch (Exception e1) {
                e1.printStackTrace();
                Intent otherintent = new Intent();
                otherintent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                otherintent.setAction("android.intent.action.VIEW");
                try {
                    startActivity(otherintent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Intent actintent = new Intent();
                    actintent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings"));
                    actintent.setAction("android.intent.action.VIEW");
                    try {
                        startActivity(actintent);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
    }

    /***** 显示错误信息框 *****/
    public void showErrorTipsDialog(Context context, String channelNumber, String title, String detail) {
        // Puts the channel number in front of the title; for example "101" and "No signal" become
        // "101 No signal".
        title = channelNumber + " " + title;

        MyTipsDialog.showErrorDialog(context, title, detail, Contant.getAPKVersion(this, false), SeparateS1Product.getShowSN(context));

    }

    /**
     * The click listeners below read the dialog through this accessor at click time, so they
     * dismiss whatever selfDialog holds at that moment instead of a captured reference.
     */
    static SelfDialog getSelfDialog(BaseActivity activity) {
        return activity.selfDialog;
    }

    /**
     * 关闭自定义弹框
     */
    public void dismissSelfDialog() {
        // Acts only when the dialog is showing; dismiss and cancel are both called inside one try,
        // so an exception in either is only logged.
        if (selfDialog != null && selfDialog.isShowing()) {
            try {
                selfDialog.dismiss();
                selfDialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示自定义弹框
     *
     * @param aDialogType 弹框类型
     * @param msg         弹框内容
     */
    public void showMySelfDialog(final int aDialogType, DialogMsg msg) {
        /**
         * 关闭网络出错弹框
         */
        if (selfDialog != null) {
            // The old dialog is dismissed and the field cleared before the finishing check, so a
            // finishing activity ends up with no dialog at all.
            selfDialog.dismiss();
        }
        selfDialog = null;
        if (isFinishing() || isDestroyed()) {
            return;
        }
        /**
         * 实例化自定义弹框
         */
        int iconID = -1;
        // These defaults, with the error icon, are used only when msg is null; a non-null msg
        // replaces all four values, even the ones it leaves null.
        String title = (String) this.getText(R.string.dialog_tips);
        String message = (String) this.getText(R.string.dialog_exit_sure);
        String messageCode = "";
        String okLabel = getString(R.string.dialog_ok_str);
        if (msg != null) {
            iconID = msg.getIcon();
            title = msg.getTitle();
            message = msg.getMessage();
            messageCode = msg.getMessageCode();
        } else {
            iconID = R.drawable.error;
        }

        // The type only changes the button label or the message. For example, RELIVEGET uses the
        // login label, and PLAYBACKFINISH replaces the message even when msg supplied one; any
        // other type keeps the defaults.
        if (aDialogType == SELFDIALOG_TYPE_TORENEW) {
            okLabel = getString(R.string.login_replace_renew); // 登陆置换续费
        } else if (aDialogType == SELFDIALOG_TYPE_REACTIVE || aDialogType == SELFDIALOG_TYPE_REACTIVE_EMAIL) {
            okLabel = getString(R.string.bt_active);
        } else if (aDialogType == SELFDIALOG_TYPE_RELOGIN) {
            okLabel = getString(R.string.email_button_login);
        } else if (aDialogType == SELFDIALOG_TYPE_RELIVEGET) {
            okLabel = getString(R.string.email_button_login);
        } else if (aDialogType == SELFDIALOG_TYPE_PLAYBACKFINISH) {
            message = (String) this.getText(R.string.dialog_exit_sure_playback);
        } else if (aDialogType == SELFDIALOG_TYPE_STOPRECORD) {
            message = (String) this.getText(R.string.recordloading_stop);
            okLabel = getString(R.string.dialog_ok_str);
        }
        selfDialog = new SelfDialog(this);
        /**
         * 设置显示内容
         */
        selfDialog.setIcon(iconID);
        selfDialog.setTitle(title);
        selfDialog.setMessage(message);
        selfDialog.setMessageCode(messageCode);
        selfDialog.setCancelable(true);
        if (msg != null) {
            selfDialog.setDialogMsg(msg);
        }
        /**
         * 设置监听器
         */
        selfDialog.setYesOnclickListener(okLabel, new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The type-specific hook runs before the dismiss, so an override can still see the
                // dialog while it handles the confirm.
                selfDialogYesClick(aDialogType);
                getSelfDialog(BaseActivity.this).dismiss();
            }
        });
        selfDialog.setNoOnclickListener(getString(R.string.dialog_cancel_str), new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                getSelfDialog(BaseActivity.this).dismiss();
            }
        });
        // Checks the activity state again just before show, because adding a dialog window to a
        // finishing or destroyed activity fails.
        if (selfDialog != null && !selfDialog.isShowing() && !isFinishing() && !isDestroyed()) {
            selfDialog.show();
        }
    }

    /**
     * 是否清除缓存数据弹框
     */
    public void showCleanDataDialog() {
        LogsOut.v(TAG, "显示是否清楚弹框");
        // Unlike showMySelfDialog, the dialog is built without a finishing check; only the show
        // call further down is guarded.
        if (selfDialog != null) {
            selfDialog.dismiss();
        }
        selfDialog = null;
        selfDialog = new SelfDialog(this);
        /**
         * 设置显示内容
         */
        selfDialog.setIcon(R.drawable.error);
        selfDialog.setTitle(getString(R.string.dialog_warn));
        selfDialog.setMessage(getString(R.string.dialog_clear));
        // Shows the device's SN id as the message code.
        selfDialog.setMessageCode(Contant.getSnIdShow(this, ""));
        /**
         * 设置监听器
         */
        selfDialog.setYesOnclickListener(getString(R.string.dialog_ok_str), () -> {
            SharedPreferences preferences = getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
            if (preferences != null) {
                // 清除配置，但保留童锁开关和童锁密码
                boolean isOpenChildLock = preferences.getBoolean("isOpenChildLock", true);
                String lockPwd = preferences.getString("program_lock", Contant.getDefPwd());
                preferences.edit().clear().apply();
                preferences.edit().putBoolean("isOpenChildLock", isOpenChildLock).apply();
                preferences.edit().putString("program_lock", lockPwd).apply();
            }
            // After the files are cleaned, the services are stopped without closing activities;
            // then the login screen opens as a user start and this activity finishes.
            DataCleanManager.cleanApplicationData(this, null);
            closeServer();
            if (selfDialog != null) {
                selfDialog.dismiss();
            }
            Intent loginIntent = new Intent();
            loginIntent.setClass(this, LoginTVV5Activity.class);
            loginIntent.putExtra("isStartByUser", true);
            startActivity(loginIntent);
            finish();
        });
        // The lambda reads the selfDialog field when it runs, not when it was created.
        selfDialog.setNoOnclickListener(getString(R.string.dialog_cancel_str), () -> selfDialog.dismiss());
        if (selfDialog != null && !selfDialog.isShowing() && !isFinishing() && !isDestroyed()) {
            LogsOut.v(TAG, "dialog.isShowing");
            selfDialog.show();
        }
    }

    /**
     * 显示自定义弹框
     *
     * @param aIconID      icon
     * @param aTitle       标题
     * @param aMessage     内容
     * @param aMessageCode 错误信息
     */
    public void showActivateSelfDialog(int aIconID, String aTitle, String aMessage, String aMessageCode) {
        /**
         * 关闭网络出错弹框
         */
        if (selfDialog != null) {
            // Follows the same replace-then-show steps as showMySelfDialog, but the confirm button
            // always calls dialogActiveAgain.
            selfDialog.dismiss();
        }
        selfDialog = null;
        if (isFinishing() || isDestroyed()) {
            return;
        }
        /**
         * 实例化自定义弹框
         */
        selfDialog = new SelfDialog(this);
        /**
         * 设置显示内容
         */
        selfDialog.setIcon(aIconID);
        selfDialog.setTitle(aTitle);
        selfDialog.setMessage(aMessage);
        selfDialog.setMessageCode(aMessageCode);
        /**
         * 设置监听器
         */
        selfDialog.setYesOnclickListener(getString(R.string.dialog_again), new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialogActiveAgain();
                getSelfDialog(BaseActivity.this).dismiss();
            }
        });
        selfDialog.setNoOnclickListener(getString(R.string.dialog_cancel_str), new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                getSelfDialog(BaseActivity.this).dismiss();
            }
        });
        if (selfDialog != null && !selfDialog.isShowing() && !isFinishing() && !isDestroyed()) {
            selfDialog.show();
        }
    }

    /**
     * 显示自定义弹框
     *
     * @param aIconID      icon
     * @param aTitle       标题
     * @param aMessage     内容
     * @param aMessageCode 错误信息
     */
    public void showLoginSelfDialog(int aIconID, String aTitle, String aMessage, String aMessageCode, int iRetryType) {
        // Builds a plain AlertDialog that is not kept in any field, so no other method can dismiss
        // it. aIconID and iRetryType are not read, and the message is the text and the code joined
        // by one space.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(aTitle)
                .setMessage(aMessage + " " + aMessageCode)
                .setPositiveButton(getResources().getText(R.string.dialog_ok_str), null)
                .show();
    }

    /**
     * 显示自定义弹框
     *
     * @param aIconID      icon
     * @param aTitle       标题
     * @param aMessage     内容
     * @param aMessageCode 错误信息
     */
    public void showLoginSelfDialog(int aIconID, String aTitle, String aMessage, String aMessageCode) {
        /**
         * 关闭网络出错弹框
         */
        if (selfDialog != null) {
            // Same replace steps as showActivateSelfDialog, with confirm mapped to
            // dialogLoginAgain.
            selfDialog.dismiss();
        }
        selfDialog = null;
        if (isFinishing() || isDestroyed()) {
            return;
        }
        /**
         * 实例化自定义弹框
         */
        selfDialog = new SelfDialog(this);
        /**
         * 设置显示内容
         */
        selfDialog.setIcon(aIconID);
        selfDialog.setTitle(aTitle);
        selfDialog.setMessage(aMessage);
        selfDialog.setMessageCode(aMessageCode);
        // Not cancelable, so Back and outside touches leave it open; only one of the two buttons
        // closes it.
        selfDialog.setCancelable(false);
        /**
         * 设置监听器
         */
        selfDialog.setYesOnclickListener(getString(R.string.dialog_again), new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialogLoginAgain();
                getSelfDialog(BaseActivity.this).dismiss();
            }
        });
        // This button has the to-activate label but only dismisses the dialog.
        selfDialog.setNoOnclickListener(getString(R.string.dialog_to_activate), new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                getSelfDialog(BaseActivity.this).dismiss();
            }
        });
        if (selfDialog != null && !selfDialog.isShowing() && !isFinishing() && !isDestroyed()) {
            selfDialog.show();
        }
    }

    public void showMessageDialog(String aTitle, String aMessage) {
        // While the dialog is showing only the message changes; the title stays the one it was
        // created with.
        if (msgdialog != null && msgdialog.isShowing()) {
            msgdialog.setMessage(aMessage);
        } else {
            msgdialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                    .setTitle(aTitle)
                    .setMessage(aMessage)
                    .setPositiveButton(getResources().getText(R.string.dialog_ok_str), null)
                    .show();
        }
    }

    /**
     * 显示ONE按钮提示框
     */
    public void showAlertDialog(String aTitle, String aMessage, final IDialogListener aListener) {
        LogsOut.v(TAG, "showAlertDialog");
        // Any single-button dialog still showing is closed first, so at most one is open.
        stopOneDialog();
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle(aTitle)
                    .setMessage(aMessage)
                    .setPositiveButton(getResources().getText(R.string.dialog_ok_str), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LogsOut.v(TAG, "一个按钮的弹框");
                            if (aListener != null) {
                                // BaseActivity implements iStartNetSet by opening network
                                // settings, so passing this activity as the listener gives an OK
                                // button that opens network settings.
                                aListener.iStartNetSet();
                            }
                        }
                    });
            oneDialog = builder.create();
            oneDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isOneDialogShowing() {
        // False when the dialog was never created, was cleared by stopOneDialog, or was closed by
        // its OK button.
        if (oneDialog != null && oneDialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    public void stopOneDialog() {
        // The field is cleared only when the dialog was showing; a dialog that is already closed
        // stays in the field until the next showAlertDialog.
        if (isOneDialogShowing()) {
            oneDialog.dismiss();
            oneDialog = null;
        }
    }


    /**
     * 弹框确认按钮的处理
     */
    public void selfDialogYesClick(int aDialogType) {
        // Hook called with the dialog type when the confirm button of showMySelfDialog is pressed;
        // here it only logs.
        LogsOut.v(TAG, "点击了确认按钮");
    }

    /**
     * 重新激活和续费
     */
    public void dialogActiveAgain() {
        // Hook called by the confirm button of showActivateSelfDialog.
        LogsOut.v(TAG, "重新激活和续费");
    }

    /**
     * 输入邮箱重新登陆
     */
    public void dialogLoginAgain() {
        // Hook called by the confirm button of the four-argument showLoginSelfDialog.
        LogsOut.v(TAG, "重新登陆和找回");
    }

    public void dialogLiveGetAgain() {
        LogsOut.v(TAG, "重新下载直播节目");
    }

    /**
     * 点击确定后的方法
     */
    @Override
    public void iSelectDialog(int aType, Object aItem, Object userData) {
    }

    /**
     * 解锁成功后的方法
     */
    @Override
    public void iUnlockSuccess(int aType, Object userData) {
    }

    @Override
    public void iClickDateTimeOk(Object aDateTime, long selTime) {
    }

    /**
     * 显示自定义多选框
     */
    public void showSelectDialog(int aType, IDialogListener aListener, Object userData) {
        // The list contents and the starting selection depend on the type; for a type matched by
        // none of the branches, the list gets no adapter and the dialog opens empty.
        LogsOut.v(TAG, "打开了多选框");
        View view = LayoutInflater.from(this).inflate(R.layout.sort_dialog, null);
        ListView sort_list = view.findViewById(R.id.sort_list);
        List<String> items = null;

        if (aType == TYPE_DIALOG_LIVELIST) {
            items = Arrays.asList(getResources()
                    .getStringArray(R.array.sort));
            final SortAdapter adapter = new SortAdapter(this, items);
            sort_list.setAdapter(adapter);

            // Scrolls to the top and passes -1 to the adapter as the index for this list.
            sort_list.setSelection(0);
            adapter.setIndex(-1);

        } else if (aType == TYPE_DIALOG_CATELIST) {
            items = Arrays.asList(getResources()
                    .getStringArray(R.array.sort_cate));

            final SortAdapter adapter = new SortAdapter(this, items);
            sort_list.setAdapter(adapter);
            sort_list.setSelection(0);
            adapter.setIndex(-1);


        } else if (aType == TYPE_DIALOG_LIVELIST_HIS) {

            items = Arrays.asList(getResources()
                    .getStringArray(R.array.sort_his));
            final SortAdapter adapter = new SortAdapter(this, items);
            sort_list.setAdapter(adapter);

            sort_list.setSelection(0);
            adapter.setIndex(-1);

        } else if (aType == TYPE_DIALOG_RECORDLIST) {

            items = Arrays.asList(getResources()
                    .getStringArray(R.array.sort_record));
            final SortAdapter adapter = new SortAdapter(this, items);
            sort_list.setAdapter(adapter);

            sort_list.setSelection(0);
            adapter.setIndex(-1);

        } else if (aType == TYPE_DIALOG_INFORBAR_RATIO) {
            items = Arrays.asList(getResources()
                    .getStringArray(R.array.ratios));
            final SortAdapter adapter = new SortAdapter(this, items);
            sort_list.setAdapter(adapter);
            // Turns the player's current aspect value into a list position: 3 becomes 0, 4 becomes
            // 2, 5 becomes 3, and any other value becomes 1. This is the reverse of
            // setScreenRate(IjkVideoView, int), where position 1 sets 2 and 2 falls into the other
            // case. If userData is not a player, nothing is selected.
            int ratio = 0;
            if (userData instanceof IjkVideoView) {
                // 将当前画面比例换算为列表序号
                int currAspectRatio = ((IjkVideoView) userData).getCurrAspectRatio();
                if (currAspectRatio == 4) {
                    ratio = 2;
                } else if (currAspectRatio == 5) {
                    ratio = 3;
                } else if (currAspectRatio != 3) {
                    ratio = 1;
                }
                sort_list.setSelection(ratio);
                adapter.setIndex(ratio);
            }
        } else if (aType == TYPE_DIALOG_INFORBAR_SUBTITLES) {
            // userData must be an IjkVideoView or null; null gives an empty list with position 0,
            // and an object of another type throws a ClassCastException here.
            IjkVideoView player = (IjkVideoView) userData;
            List<String> subtitles = getSubtitles(player);
            int currSubtitleIndex = getCurrSubtitleIndex(player);
            final SortAdapter adapter = new SortAdapter(this, subtitles);
            sort_list.setAdapter(adapter);
            sort_list.setSelection(currSubtitleIndex);
            adapter.setIndex(currSubtitleIndex);
        } else if (aType == TYPE_DIALOG_INFORBAR_AUDIOSWITCH) {
            // Same requirement on userData as the subtitle case; the positions come from the
            // audio-only list that setAudioSwitch(IjkVideoView, int) uses.
            IjkVideoView player = (IjkVideoView) userData;
            List<String> audioLanguages = getAudioLanguages(player);
            int currAudioIndex = getCurrAudioIndex(player);
            final SortAdapter adapter = new SortAdapter(this, audioLanguages);
            sort_list.setAdapter(adapter);
            sort_list.setSelection(currAudioIndex);
            adapter.setIndex(currAudioIndex);
        } else if (aType == TYPE_DIALOG_INFORBAR_FEEDBACK) {
            items = Arrays.asList(getResources()
                    .getStringArray(R.array.feedbacks));
            final SortAdapter adapter = new SortAdapter(this, items);
            sort_list.setAdapter(adapter);

            // Feedback and PIP lists start with no selection (-1), because there is no current
            // value to show.
            sort_list.setSelection(-1);
            adapter.setIndex(-1);
        } else if (aType == TYPE_DIALOG_INFORBAR_PIP) {
            items = Arrays.asList(getResources()
                    .getStringArray(R.array.array_pip));
            final SortAdapter adapter = new SortAdapter(this, items);
            sort_list.setAdapter(adapter);
            sort_list.setSelection(-1);
            adapter.setIndex(-1);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.function_selection);
        builder.setView(view);
        // Closes any list dialog still showing before the new one is created, so the field points
        // to only one dialog.
        stopSelectDialog();
        menuDialog = builder.create();
        menuDialog.show();
        // The click listener is attached after show, which works because it is bound to the list
        // view rather than to the dialog.
        sort_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                LogsOut.v(TAG, "打开了多选框->position=" + position);
                if (aListener != null) {
                    // With a listener, the adapter's item at that position is forwarded together
                    // with the type and userData; without one, the position goes to the matching
                    // int hook, and other types do nothing.
                    aListener.iSelectDialog(aType, adapterView.getItemAtPosition(position), userData);
                } else {
                    if (aType == TYPE_DIALOG_INFORBAR_SUBTITLES) {
                        setSubtitle(position);
                    } else if (aType == TYPE_DIALOG_INFORBAR_AUDIOSWITCH) {
                        setAudioSwitch(position);
                    } else if (aType == TYPE_DIALOG_INFORBAR_RATIO) {
                        setScreenRate(position);
                    }
                }
                // Dismisses the dialog held in the field at click time, which is this dialog
                // unless a newer one has replaced it.
                menuDialog.dismiss();
            }
        });
    }

    /**
     * 多选框是否显示
     */
    public boolean isSelectDialogShowing() {
        // True only when the dialog exists and is on screen.
        if (menuDialog != null && menuDialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 停止多选框
     */
    public void stopSelectDialog() {
        if (isSelectDialogShowing()) {
            menuDialog.dismiss();
            menuDialog = null;
        }
    }

    /**
     * 锁屏密码框
     */
    public void showUnlockDialog(int aType, IDialogListener aListener, Object userData) {
        // The stored lock password is read at each confirm, not once here, so a change saved from
        // the root dialog applies to the next attempt.
        final SharedPreferences preferences = this.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);

        final MySmDialog.Builder codeDialog = new MySmDialog.Builder(this);
        View codeView = getLayoutInflater().inflate(R.layout.jointv_lock_code_input_dialog, null);

        TextView codeTV = codeView.findViewById(R.id.codeTV);
        // Tapping this text opens a second dialog where the lock password can be replaced after
        // entering the root password.
        codeTV.setOnClickListener(view -> {

            MySmDialog.Builder rootDialog = new MySmDialog.Builder(this);
            View passwordView = getLayoutInflater().inflate(R.layout.lock_set_password_code_input_dialog, null);


            EditText codeET_old = passwordView.findViewById(R.id.codeET_old);
            EditText codeET_new = passwordView.findViewById(R.id.codeET_new);

            EditText codeET_new_two = passwordView.findViewById(R.id.codeET_new_two);

            TextView oldPasswordText = passwordView.findViewById(R.id.oldPasswordText);

            oldPasswordText.setText(R.string.root_text);

            rootDialog.setContentView(passwordView);
            rootDialog.setTitle(R.string.change_Password);
            rootDialog.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {
                String old_et = codeET_old.getText().toString();
                String new_et = codeET_new.getText().toString();

                String new_two_et = codeET_new_two.getText().toString();
                // The checks run in order, and only the first failure shows a toast and moves
                // focus: an empty field, then a wrong root password, then a new password equal to
                // the old one, then a repeat that does not match.
                if (old_et.isEmpty()) {
                    Contant.makeTextString(this, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                    codeET_old.requestFocus();
                } else if (new_et.isEmpty()) {
                    Contant.makeTextString(this, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                    codeET_new.requestFocus();
                } else if (new_two_et.isEmpty()) {
                    Contant.makeTextString(this, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                    codeET_new_two.requestFocus();
                } else if (!old_et.equals(BaseActivity.PWD_ROOT_LOCK)) {
                    Contant.makeTextString(this, getString(R.string.toast_root_password_error), Toast.LENGTH_LONG);
                    codeET_old.requestFocus();
                } else if (old_et.equals(new_et)) {
                    Contant.makeTextString(this, getString(R.string.toast_root_new_same_error), Toast.LENGTH_LONG);
                    codeET_new.requestFocus();
                } else if (!new_two_et.equals(new_et)) {
                    Contant.makeTextString(this, getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                    codeET_new_two.requestFocus();
                } else {
                    Contant.makeTextString(this, getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                    // commit writes the change synchronously, so the new password is on disk
                    // before the dialog closes.
                    preferences.edit().putString("program_lock", new_et).commit();
                    dialog.dismiss();
                }
            });
            rootDialog.setNegativeButton(R.string.dialog_cancel_str, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            Dialog dialog = rootDialog.create();
            dialog.show();

            //设置Dialog宽高比例
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            Display display = getWindowManager().getDefaultDisplay();
            lp.dimAmount = 0.6f;
            // The change dialog takes half the display in each direction; on a 1920x1080 display
            // that is 960x540, with the background dimmed to 0.6.
            lp.width = (int) (display.getWidth() * 0.5);
            lp.height = (int) (display.getHeight() * 0.5);
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        });



        EditText codeET = codeView.findViewById(R.id.codeET);
        codeDialog.setTitle(this.getResources().getString(R.string.dialog_input_password));
        codeDialog.setContentView(codeView);
        codeDialog.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String password = codeET.getText().toString();
                // Falls back to Contant.getDefPwd() when no password is stored under program_lock.
                String codePwd = preferences.getString("program_lock", Contant.getDefPwd());

                if (password.isEmpty()) {
                    Contant.makeTextString(BaseActivity.this, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                    codeET.requestFocus();
                } else if (!password.equals(codePwd)) {
                    codeET.requestFocus();
                    Contant.makeTextString(BaseActivity.this, getString(R.string.toast_password_error), Toast.LENGTH_LONG);
                } else {
                    // On a correct password the listener is told which action was unlocked; with
                    // no listener the dialog just closes.
                    if (aListener != null) {
                        aListener.iUnlockSuccess(aType, userData);
                    }
                    dialog.dismiss();
                }
            }
        });
        codeDialog.setNegativeButton(R.string.dialog_cancel_str, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog dialog = codeDialog.create();

        dialog.show();

        //设置Dialog宽高比例
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        lp.dimAmount = 0.6f;
        // The password dialog takes 40% of the display in each direction; on 1920x1080 that is
        // 768x432.
        lp.width = (int) (display.getWidth() * 0.4);
        lp.height = (int) (display.getHeight() * 0.4);
        dialog.getWindow().setAttributes(lp);

        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 反馈框选中的反馈ID
     */
    private int feedbackDialogCheckedId = -1;

    /**
     * 显示自定义反馈框
     */
    @SuppressLint("NonConstantResourceId")
    public void showFeedBackDialog() {
        // Any earlier feedback dialog is dismissed and dropped first, so only one is ever open.
        if (this.feedbackDialog != null) {
            if (feedbackDialog.isShowing()) {
                feedbackDialog.dismiss();
            }
            feedbackDialog = null;
        }
        View feedbackView = LayoutInflater.from(this).inflate(R.layout.jointv_feedback_layout, null);
        feedbackDialog = new Dialog(this);
        feedbackDialog.setContentView(feedbackView);

        //获取当前Activity所在的窗体
        Display display = this.getWindowManager().getDefaultDisplay();
        Window dialogWindow = this.feedbackDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置宽度
        lp.width = (int) (display.getWidth() * 0.5);
        //设置高度
        lp.height = (int) (display.getHeight() * 0.8);
        // The dialog is sized to half the display width and 80% of its height; on 1920x1080 that
        // is 960x864.
        dialogWindow.setAttributes(lp);

        RadioGroup feedbackGroup = feedbackView.findViewById(R.id.rp_feedback);
        // Reset for each new dialog so an earlier choice cannot be submitted without a fresh
        // selection.
        feedbackDialogCheckedId = -1;

        RadioGroup.OnCheckedChangeListener checkedListener = (group, checkedId) -> {
            // Maps the nine radio buttons to codes 900 to 908; any other id, including -1 when the
            // group is cleared, gives -1, and -1 blocks confirm.
            switch (checkedId) {
                case R.id.rb_feedback_0:
                    feedbackDialogCheckedId = 900;
                    break;
                case R.id.rb_feedback_1:
                    feedbackDialogCheckedId = 901;
                    break;
                case R.id.rb_feedback_2:
                    feedbackDialogCheckedId = 902;
                    break;
                case R.id.rb_feedback_3:
                    feedbackDialogCheckedId = 903;
                    break;
                case R.id.rb_feedback_4:
                    feedbackDialogCheckedId = 904;
                    break;
                case R.id.rb_feedback_5:
                    feedbackDialogCheckedId = 905;
                    break;
                case R.id.rb_feedback_6:
                    feedbackDialogCheckedId = 906;
                    break;
                case R.id.rb_feedback_7:
                    feedbackDialogCheckedId = 907;
                    break;
                case R.id.rb_feedback_8:
                    feedbackDialogCheckedId = 908;
                    break;
                default:
                    feedbackDialogCheckedId = -1;
                    break;
            }
        };

        feedbackGroup.setOnCheckedChangeListener(checkedListener);
        Button btn_feedback_confirm = feedbackView.findViewById(R.id.btn_feedback_confirm);
        btn_feedback_confirm.setOnClickListener(v -> {
            // Confirm only closes the dialog once a reason is chosen; otherwise it shows a prompt
            // and leaves the dialog open.
            if (feedbackDialogCheckedId >= 0) {
                //上传反馈原因（打印LOG就当做是上传成功了）
                LogsOut.i(TAG, "showFeedBackDialog-click : " + feedbackDialogCheckedId);
                Contant.makeText(BaseActivity.this, R.string.send_success, Toast.LENGTH_LONG);
                feedbackDialog.dismiss();
            } else {
                Contant.makeText(BaseActivity.this, R.string.feedback_opption, Toast.LENGTH_LONG);
            }
        });


        if (!feedbackDialog.isShowing()) {
            feedbackDialog.show();
        }
    }


    /**
     * 绑定EditText事件监听
     */
    public void setTVEditTextKeyEvent(final EditText editText, View upView, View downView, View leftView, View rightView) {
        // A null editText makes the whole method do nothing; any neighbor view may be null, and
        // for a null neighbor that direction keeps the default key handling.
        if (editText == null) {
            return;
        }
        // Selects all text on focus, so the next characters typed replace the old value.
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                editText.setSelection(0, editText.getText().toString().length());
            }

        });
        /*点击编辑框时弹出输入法*/
        final View.OnClickListener editTextClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "edit onClick 按键事件");
                showInputMethod();
                // Sets the input type to text each time the field is clicked, after asking for the
                // keyboard.
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        };
        /** 键盘监听事件**/
        final View.OnKeyListener editTextOnKeyListener = new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only key-down events are handled. Up and down always move focus; left moves only
                // when the cursor is at 0, and right only when the cursor is at the end. For "abc"
                // with the cursor at 3, right moves focus to rightView.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    LogsOut.v(TAG, "editTextOnKeyListener按键事件getKeyCode==" + event.getKeyCode() + " keyCode=" + keyCode);
                    int id = v.getId();
                    if (id == editText.getId()) {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && upView != null) {
                            LogsOut.v(TAG, "editTextOnKeyListener KEYCODE_DPAD_UP 按键事件event=" + editText.getSelectionEnd());
                            upView.requestFocus();
                            return true;
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && downView != null) {
                            LogsOut.v(TAG, "editTextOnKeyListener KEYCODE_DPAD_DOWN 按键事件event=" + editText.getSelectionEnd());
                            downView.requestFocus();
                            return true;
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && leftView != null) {
                            LogsOut.v(TAG, "editTextOnKeyListener KEYCODE_DPAD_LEFT 按键事件event=" + editText.getSelectionEnd());
                            if (editText.getSelectionStart() == 0) {
                                leftView.requestFocus();
                                return true;
                            }
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && rightView != null) {
                            LogsOut.v(TAG, "editTextOnKeyListener KEYCODE_DPAD_RIGHT 按键事件event=" + editText.getSelectionEnd());
                            if (editText.getText().length() == editText.getSelectionEnd()) {
                                rightView.requestFocus();
                                return true;
                            }
                        }
                    }

                }
                // Returning false lets the EditText move the cursor itself when focus is not
                // moved.
                return false;
            }

        };

        /*键盘点击确认按钮*/
        TextView.OnEditorActionListener listener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event can be null for editor actions that do not come from a key; the string
                // concatenation in the log accepts null.
                LogsOut.v(TAG, "onEditorAction KEYCODE_ENTER 按键事件event=" + event + " actionId=" + actionId + " v.getText()"
                        + v.getText());

                // Consumes only a key-down of DPAD_DOWN. The keyboard is hidden only when the
                // action is EditorInfo.IME_ACTION_DONE.
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        hideInputMethod();
                    }
                    return true;
                }

                return false;
            }
        };
        /*点击编辑框*/
        editText.setOnClickListener(editTextClick);
        editText.setOnKeyListener(editTextOnKeyListener);
        editText.setOnEditorActionListener(listener);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogsOut.v(TAG, "状态改变:" + newConfig);
        // Only portrait has an effect: it changes the activity's own intent, so any later
        // getIntent read of KEY_UPDATE_CHECK sees false.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏
            {
                //竖屏时不再检查升级
                if (getIntent() != null) {
                    getIntent().putExtra(KEY_UPDATE_CHECK, false);
                }
            }
            break;
            default:
                break;
        }
    }


    /***** 隐藏输入法 *****/
    public boolean hideInputMethod() {
        // Returns true only when the keyboard was hidden, which is what makes dispatchKeyEvent
        // treat ESC as Back only when there was no keyboard to close.
        boolean result = false;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        LogsOut.v(TAG, "事件imm.isActive()=" + imm.isActive());
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                result = imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        LogsOut.v(TAG, "事件hideInputMethod=" + result);
        return result;
    }

    /***** 显示输入法 *****/
    public void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput switches the keyboard state, so calling it while the keyboard is
            // already shown can hide it.
            imm.toggleSoftInput(0, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /* 固定字体缩放比例 */
    public void initFontScale() {
        Configuration configuration = getResources().getConfiguration();
        // Forces the standard font scale of 1 over the user's system setting and sets
        // scaledDensity to density; for example, a density of 2.0 gives a scaledDensity of 2.0, so
        // sp sizes render like dp.
        configuration.fontScale = 1; //0.85 小, 1 标准大小, 1.15 大，1.3，超大
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        this.getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * 判断是否联网
     */
    public boolean isConnectingToInternet() {
        // Delegates to NetworkUtil with this activity as the context.
        return NetworkUtil.isConnectingToInternet(this);
    }

    /**
     * 注销Home键关闭事件
     */
    public void unRegisterHomeListener() {
        if (mHomeWatcher != null) {
            // Safe to call when nothing was registered; a null watcher is skipped.
            mHomeWatcher.stopWatch();
        }
    }

    /**
     * 关闭所有Activity
     */
    public void removeALLActivity() {
        // Finishing depends only on the application reference cached in onCreate; the call itself
        // is static on MyApplication.
        if (application != null) {
            MyApplication.finishActivitys();
        }
    }

    /**
     * 注册Home键关闭事件
     */
    public void registerHomeListener(Context context) {
        LogsOut.v(TAG, "注册Home键监听");
        // Each call creates a new watcher and overwrites the field, so only the latest one can be
        // stopped by unRegisterHomeListener.
        mHomeWatcher = new HomeListener(context);
        mHomeWatcher.setOnHomePressedListener(new HomeListener.OnHomePressedListener() {

            @Override
            public void onHomePressed() {
                LogsOut.v(TAG, "短按Home键");
                // 非桌面版本时完全退出
                if (!BaseActivity.this.getResources().getBoolean(R.bool.islauncher)) {
                    BaseActivity.this.closeAll();
                } else {
                    BaseActivity.this.closeMySelf();
                }

            }

            @Override
            public void onHomeLongPressed() {
                // Long presses are only logged.
                LogsOut.v(TAG, "长按Home键");
            }
        });
        mHomeWatcher.startWatch();
    }

    @Override
    public void iStartNetSet() {
        LogsOut.v(TAG, "iStartNetSet");
        // Comes from the OK button of showAlertDialog when this activity is the listener.
        startNetworkSet();
    }

    @Override
    public void iFinishTimerTile(Object data) {

    }

    /**
     * 设置字幕
     */
    public void setSubtitle(int subtitleS) {
        // Hook reached from the list dialog without a listener; it only logs. The player overload
        // performs the switch.
        LogsOut.i(TAG, "切换字幕：" + subtitleS);
    }

    /**
     * 设置音轨
     */
    public void setAudioSwitch(int aSwitch) {
        // Hook reached from the list dialog without a listener; it only logs. The player overload
        // performs the switch.
        LogsOut.i(TAG, "切换音轨：" + aSwitch);
    }

    /**
     * 获得所有音轨
     */
    public List<String> getAudioLanguages(IjkVideoView aPlayer) {
        // Collects the languages of audio tracks in track order; a position in this list is what
        // getCurrAudioIndex returns and what setAudioSwitch(IjkVideoView, int) expects.
        LogsOut.v(TAG, "获得所有音轨");
        List<String> langues = new ArrayList<>();
        if (aPlayer != null) {
            ITrackInfo[] infos = aPlayer.getTrackInfo();
            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    ITrackInfo info = infos[i];
                    if (info != null && info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                        langues.add(info.getLanguage());
                    }
                }
            }
        }
        return langues;
    }

    /**
     * 获得所有字幕
     */
    public List<String> getSubtitles(IjkVideoView aPlayer) {
        // Same as getAudioLanguages but for timed-text tracks; the positions match
        // getCurrSubtitleIndex and setSubtitle(IjkVideoView, int).
        LogsOut.v(TAG, "获得所有字幕");
        List<String> langues = new ArrayList<>();
        if (aPlayer != null) {
            ITrackInfo[] infos = aPlayer.getTrackInfo();
            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    ITrackInfo info = infos[i];
                    if (info != null && info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                        LogsOut.v(TAG, "播放添加字幕：" + info.toString());
                        langues.add(info.getLanguage());
                    }
                }
            }
        }
        return langues;
    }

    /**
     * 获得当前字幕index
     */
    public int getCurrSubtitleIndex(IjkVideoView aPlayer) {
        // Turns the player's global selected-track index into a position among subtitle tracks.
        // With tracks [video, audio, text, text] and track 3 selected, it returns 1. If no
        // subtitle track is selected, it returns the subtitle count, for example 2, which is one
        // past the last position.
        int index = 0;
        if (aPlayer != null) {
            int subtitleIndex = aPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
            ITrackInfo[] infos = aPlayer.getTrackInfo();
            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    ITrackInfo info = infos[i];
                    if (info != null && info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                        if (subtitleIndex == i) {
                            break;
                        } else {
                            index++;
                        }
                    }
                }
            }
        }
        return index;
    }

    /**
     * 获得当前音轨index
     */
    public int getCurrAudioIndex(IjkVideoView aPlayer) {
        // Same conversion for audio: with tracks [video, audio, audio] and track 2 selected it
        // returns 1, and with no audio track selected it returns the number of audio tracks.
        int index = 0;
        if (aPlayer != null) {
            ITrackInfo[] infos = aPlayer.getTrackInfo();
            int currAudio = aPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO);
            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    ITrackInfo info = infos[i];
                    if (info != null && info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                        if (currAudio == i) {
                            break;
                        } else {
                            index++;
                        }
                    }
                }
            }
            LogsOut.v(TAG, "当前播放音轨序号：currAudio=" + currAudio + ";index=" + index);
        }
        return index;
    }

    /**
     * 设置字幕
     */
    public void setSubtitle(IjkVideoView aPlayer, int subtitleS) {
        // Maps a position in the subtitle list back to the player's global track index; a position
        // out of range is ignored, and the track is only selected when it differs from the current
        // one.
        LogsOut.i(TAG, "切换字幕2：" + subtitleS);
        if (aPlayer != null) {
            ITrackInfo[] infos = aPlayer.getTrackInfo();
            LogsOut.v(TAG, "当前字幕播放0：" + aPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT));
            int subtitleIndex = aPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
            List<Integer> languesIndex = new ArrayList<>();
            List<String> languesName = new ArrayList<>();
            int trackIndex = 0;
            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    ITrackInfo info = infos[i];
                    if (info != null && info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                        languesIndex.add(i);
                        languesName.add(info.getLanguage());
                    }
                }
            }
            if (subtitleS >= 0 && subtitleS < languesIndex.size()) {
                // For example, with tracks [video, audio, text, text], position 1 maps to global
                // track 3.
                trackIndex = languesIndex.get(subtitleS);
                if (trackIndex != subtitleIndex) {
                    aPlayer.selectTrack(trackIndex);
                    LogsOut.v(TAG, "切换字幕到：audioS=" + trackIndex);
                }
            }
            LogsOut.v(TAG, "当前字幕播放4：" + aPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT));
        }
    }

    /**
     * 设置音轨
     */
    public void setAudioSwitch(IjkVideoView aPlayer, int aSwitch) {
        // Records the playback position before switching and seeks back to it afterwards, so
        // playback continues from the same point on the new audio track.
        LogsOut.i(TAG, "切换音轨2：" + aSwitch);
        if (aPlayer != null) {
            ITrackInfo[] infos = aPlayer.getTrackInfo();
            int position = aPlayer.getCurrentPosition();
            int currAudio = aPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO);
            int audioS;
            List<Integer> languesIndex = new ArrayList<>();
            List<String> languesName = new ArrayList<>();
            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    ITrackInfo info = infos[i];
                    if (info != null && info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                        languesIndex.add(i);
                        languesName.add(info.getLanguage());
                        LogsOut.v(TAG, "播放序号：" + i);
                        LogsOut.v(TAG, "播放语言：" + info.getLanguage());
                        LogsOut.v(TAG, "播放内容：" + info.toString());
                    }
                }
                // The range check sits inside the null check on infos, so without track info
                // nothing changes; for tracks [video, audio, audio], position 1 selects global
                // track 2.
                if (aSwitch >= 0 && aSwitch < languesIndex.size()) {
                    audioS = languesIndex.get(aSwitch);
                    LogsOut.v(TAG, "audioS=" + audioS + ";currAudio=" + currAudio);
                    if (audioS != currAudio) {
                        aPlayer.selectTrack(audioS);
                        aPlayer.seekTo(position);
                        LogsOut.v(TAG, "切换音轨到：audioS=" + audioS);
                    }
                }
            }
        }
    }

    /**
     * 设置屏幕比例
     */
    public void setScreenRate(IjkVideoView aPlayer, int rateID) {
        // Turns a list position into the player's aspect value: 0 sets 3, 1 sets 2, 2 sets 4 and 3
        // sets 5; any other position, or a null player, changes nothing.
        LogsOut.i(TAG, "### setScreenRate ###");

        if (rateID == 0) {
            if (aPlayer != null) {
                LogsOut.i(TAG, "### setScreenRate1 ###");
                aPlayer.toggleAspectRatio2(3);
            }
        } else if (rateID == 1) {
            if (aPlayer != null) {
                LogsOut.i(TAG, "### setScreenRate2 ###");
                aPlayer.toggleAspectRatio2(2);
            }
        } else if (rateID == 3) {
            if (aPlayer != null) {
                LogsOut.i(TAG, "### setScreenRate3 ###");
                aPlayer.toggleAspectRatio2(5);
            }
        } else if (rateID == 2) {
            if (aPlayer != null) {
                LogsOut.i(TAG, "### setScreenRate4 ###");
                aPlayer.toggleAspectRatio2(4);
            }
        }
    }

    public int getAPKVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // Returns the installed versionCode, or 0 when the package lookup throws
            // NameNotFoundException.
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }
    //**********录制 S*************

    /**
     * 判断是否开始录制
     */
    public boolean doisRecord(IjkVideoView aPlayer) {
        // A null player counts as not recording.
        boolean ret = false;
        if (aPlayer != null) {
            ret = aPlayer.isRecording();
        }
        LogsOut.i(TAG, "doisRecord--" + ret);
        return ret;
    }

    /**
     * 开始录制
     *
     * @param file_path 文件名
     * @return 是否录制成功
     */
    public boolean startRecord(IjkVideoView aPlayer, String file_path) {
        boolean ret = false;
        if (aPlayer != null) {
            // Recording counts as started only if the player reports that it is recording right
            // after this call; otherwise a toast is shown and false is returned.
            aPlayer.startRecord(file_path);
            ret = doisRecord(aPlayer);
            if (!ret) {
                ToastUtils.showLong(R.string.video_not_playing);
            }
        }
        return ret;
    }

    /**
     * 停止录制
     */
    public void stopRecord(IjkVideoView aPlayer) {
        if (aPlayer != null) {
            // Only stops when recording is in progress, so calling it at any other time does
            // nothing.
            boolean isRecording = doisRecord(aPlayer);
            if (isRecording) {
                aPlayer.stopRecord();
            }
        }
    }

    /**
     * 开始或停止录制
     */
    public boolean recRecord(IjkVideoView aPlayer, String video_title) {
        // Toggles recording: stopping returns false, and so does any exception; only a recording
        // that starts successfully returns true.
        boolean ret = false;
        try {
            boolean isRecording = doisRecord(aPlayer);
            if (isRecording) {
                stopRecord(aPlayer);
            } else {
                // A new recording starts only while the player is playing; otherwise the
                // not-playing toast is shown.
                if (aPlayer != null && aPlayer.isPlaying()) {
                    // The path joins the record folder, the title, a space and the generated name;
                    // for a folder D, title News and name N it is "D" + "News" + " " + "N".
                    String path = MemoryUtil.getRecordPath(this) + video_title + " " + MemoryUtil.getRecordName();
                    LogsOut.v(TAG, "准备录制：path " + path);
                    ret = startRecord(aPlayer, path);
                } else {
                    ToastUtils.showLong(getString(R.string.video_not_playing));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


    //**********录制 E*************
}
