/*
 * Keeps a background session alive and turns voice-assistant broadcasts into navigation inside the
 * app. onStartCommand starts a Timer that, after 60 seconds and then at a saved interval, sends a
 * keep-alive request; the success and fail callbacks store the returned token and interval, retry
 * on backup URLs, or refresh the current category's channels. The field mHttpPostRenewal doubles
 * as an in-flight flag, so only one keep-alive request runs at a time. One receiver stops the
 * service when the screen turns off; the other matches spoken channel, movie or playback commands
 * against SeparateS1Product and either posts them over EventBus to a player already on top or
 * opens the right screen.
 */
package com.zaltatro.efile.activity.services;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.IJKPlayerS1Activity;
import com.zaltatro.efile.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.activity.SearchActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.KeepAliveHandler;
import com.zaltatro.efile.controls.httppost.HttpPostCategoryLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostKeepAlive;
import com.zaltatro.efile.controls.interfaces.IKeepAlive;
import com.zaltatro.efile.data.account.AliveInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 后台服务
 * 保活
 */

public class RenewalService extends Service implements DtvMsgWhat, IKeepAlive
{
    private static final String TAG = "RenewalService:wqm";

    /**
     * Actions the voice receiver branches on; registration in onCreate adds the system-control
     * action by its own literal.
     */
    private static final String ACTION_CHANNEL = "cn.ccdt.VOICE_CHANNEL_SWITCH";
    private static final String ACTION_VOD = "cn.ccdt.VOICE_VOD_SEARCH";
    private static final String ACTION_PLAY = "cn.ccdt.VOICE_PLAY_CONTROL";
    private static final String ACTION_SYSTEM = "VOICE_SYSTEM_CONTROL";

    /**
     * Non-null only while a keep-alive request is in flight; every callback path sets it back to
     * null so the next timer tick can send again.
     */
    private HttpPostKeepAlive mHttpPostRenewal = null;
    private HttpPostCategoryLiveGet mHttpPostCategoryLiveGet = null;//请求子目录所有频道数据

    private MyBinder binder = new MyBinder();
    /**
     * Created fresh by each startTimer call and filled with the current token and category id just
     * before every request.
     */
    private AliveInfo aliveInfo = null;

    /**
     * Callbacks from HttpPostKeepAlive arrive through this handler; the timer task clears its
     * pending messages before each new request.
     */
    private KeepAliveHandler handler = new KeepAliveHandler(this);

    // 网络状态、语音广播监听相关 start
    private static final String ACTION_VOICE_ETV_SEARCH = "com.zaltatro.efile.VOICE_SEARCH";
    private static final String ACTION_VOICE_ETV_LIVE = "com.zaltatro.efile.VOICE_LIVE";
    private static final String ACTION_VOICE_ETV_VOD = "com.zaltatro.efile.VOICE_VOD";
    private static final String ACTION_VOICE_ETV_CONTROL = "com.zaltatro.efile.VOICE_VOD_CONTROL";
    private static final String ACTION_VOICE_ETV_SYSTEM = "com.zaltatro.efile.VOICE_SYSTEM";
    private static final String PERSSION_ETV = "com.zaltatro.efile.permission.VOICEBROADCAST";

    private static final String KEY_LIVE_VOICE_NUM = "number";
    private static final String KEY_LIVE_VOICE = "channelName";
    private static final String KEY_VOD_CONTROL = "control";
    private static final String KEY_VOD_CONTROL_OFFSET = "offsetInSeconds";
    private static final String KEY_VOD_VOICE = "title";
    private static final String KEY_SYSTEM_CONTROL = "control";

    /**
     * Reports whether the top activity of the most recent task has a class name containing
     * className; a substring match, so a name that merely contains it also counts.
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || StringUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first entry is needed, since the topmost task decides whether an event can go
        // straight to an open screen.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            String name = cpn.getClassName();
            return name != null && name.contains(className);
        }
        return false;
    }

    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only screen-off is acted on: the service stops itself, which runs onDestroy and
            // cancels the timer, and shared product state is cleared.
            if (StringUtils.equalsIgnoreCase(intent.getAction(), Intent.ACTION_SCREEN_OFF)) {
                LogsOut.v(TAG, "屏幕关闭");
                RenewalService.this.stopSelf();
                SeparateS1Product.clear(true, false);
            }
        }
    };


    private BroadcastReceiver voiceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.v(TAG, "接收到语音广播 :" + action);
            // Channel switch: switchMode chooses between lookup by name and lookup by number, with
            // the spoken text in the value extra.
            if(action != null && action.equals(ACTION_CHANNEL)){//广播直播
                String switchMode = intent.getStringExtra("switchMode");
                Log.v(TAG, "判断语音广播的类型:" + switchMode);
                if(switchMode != null && switchMode.equals("channelName")){//根据名称
                    String channelName = intent.getStringExtra("value");
                    if(!StringUtils.isTrimEmpty(channelName)) {
                        Live live = SeparateS1Product.getLiveByName(channelName);//在直播节目单中找
                        if (live != null) {//找到搜索到直播节目
                            // Adult channels are never played by voice; the user only sees a toast
                            // with the name.
                            if(live.getIsAdult()){
                                LogsOut.v(TAG, "语音->成人节目不支持搜索:" + channelName);
                                ToastUtils.getDefaultMaker().setTextSize(getResources().getDimensionPixelSize(R.dimen.x40));
                                ToastUtils.showLong("channelName:" + channelName);
                            }else {
                                LogsOut.v(TAG, "语音->搜索到直播节目:" + channelName);
                                //设置直播节目，跳转到直播
                                if (isForeground(context, IJKPlayerS1Activity.class.getName())) {
                                    //已经在直播界面->更变直播节目
                                    LogsOut.v(TAG, "语音->搜索到直播节目->已经在直播界面");
                                    // The player is already on top, so the Live object is handed
                                    // to it over EventBus instead of starting a second activity.
                                    EventBus.getDefault().post(live);//发送事件，更改现在正在播放的频道
                                } else {
                                    //跳转到直播界面
                                    LogsOut.v(TAG, "语音->搜索到直播节目->跳转去直播界面");
                                    // The current live is set before starting the player, which is
                                    // started without extras in this branch.
                                    SeparateS1Product.setCurrLive(live);
                                    Intent intent1 = new Intent();
                                    intent1.setClass(context, IJKPlayerS1Activity.class);
                                    // NEW_TASK is required because the start comes from a receiver
                                    // in a service, not from an activity.
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent1);
                                }
                            }
                        }//找到搜索到直播节目
                        else {
                            LogsOut.v(TAG, "语音->找不到该直播节目:" + channelName);
                            if (isForeground(context, SearchActivity.class.getName())) {
                                //已经在搜索界面->更新搜索名字
                                LogsOut.v(TAG, "语音->找不到该直播节目跳搜索->已经在搜索界面");
                                EventBus.getDefault().post(channelName);
                            } else {
                                //跳转到搜索界面，搜索名字
                                LogsOut.v(TAG, "语音->找不到该直播节目跳搜索->跳转到搜索界面");
                                Intent intent1 = new Intent();
                                intent1.setClass(context, SearchActivity.class);
                                intent1.putExtra("key_search_voice", channelName);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent1);
                            }
                        }
                    }
                }else if(StringUtils.equalsIgnoreCase(switchMode, "channelNumber")){
                    String channelNumber = intent.getStringExtra("value");
                    LogsOut.v(TAG, "语音->根据序号播放直播:" + channelNumber);
                    // The trimmed text must be digits only; isTrimEmpty rejects blanks first
                    // because the pattern also matches an empty string. For example " 12 " passes
                    // and "12" is sent, while "1a" falls through to the toast.
                    if(!StringUtils.isTrimEmpty(channelNumber) && channelNumber.trim().matches("^[0-9]*$")) {
                        LogsOut.v(TAG, "语音->根据序号播放直播2:" + channelNumber);
                        if (isForeground(context, IJKPlayerS1Activity.class.getName())) {
                            //直播->更新直播
                            LogsOut.v(TAG, "语音->根据序号播放直播->已经在直播节目");
                            // The number is posted as a plain String, the same event type used for
                            // search text and playback commands.
                            EventBus.getDefault().post(channelNumber.trim());
                        }else{
                            //跳转到直播界面，发送序号
                            LogsOut.v(TAG, "语音->根据序号播放直播->跳转到直播界面");
                            Intent intent1 = new Intent();
                            intent1.setClass(context, IJKPlayerS1Activity.class);
                            intent1.putExtra("key_voice_index", channelNumber.trim());
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                        }
                    }else{
                        LogsOut.v(TAG, "语音->根据序号播放直播->不正常的序号");
                        ToastUtils.getDefaultMaker().setTextSize(getResources().getDimensionPixelSize(R.dimen.x40));
                        ToastUtils.showLong("channelNumber:" + channelNumber);
                    }
                }
            }else if(action != null  && action.equals(ACTION_VOD)){//广播点播
                // The slots extra holds a JSON object; the keys are tested in a fixed order and
                // only the first one present is handled. For example {"actor":"A","genre":"G"}
                // shows only the toast "actor:A".
                String msg = intent.getStringExtra("slots");
                Log.v(TAG, "语音广播之电影:" + msg);
                if(msg != null){
                    try{
                        JSONObject jsObject = new JSONObject(msg);
                        if(jsObject.has("normalized_title")){
                            String recommendedVodName = jsObject.getString("normalized_title");
                            Log.v(TAG, "语音广播之电影节目名:" + recommendedVodName);
                            // Found titles take the same path as channels: adult titles get a
                            // toast, others go to the VOD player, posted over EventBus if it is on
                            // top or started after setting the current live.
                            Live live = SeparateS1Product.getVodByName(recommendedVodName);
                            if(live != null){
                                //立即点播
                                if(live.getIsAdult()){
                                    LogsOut.v(TAG, "语音->点播成人节目不支持搜索:" + recommendedVodName);
                                    ToastUtils.getDefaultMaker().setTextSize(getResources().getDimensionPixelSize(R.dimen.x40));
                                    ToastUtils.showLong("title:" + recommendedVodName);
                                }else {
                                    LogsOut.v(TAG, "语音->正常点播节目:" + recommendedVodName);
                                    if (isForeground(context, PremiumVodPlayerActivity.class.getName())) {
                                        //已经在点播详情界面->更新点播
                                        LogsOut.v(TAG, "语音->正常点播节目->已经在点播详情界面");
                                        EventBus.getDefault().post(live);
                                    } else {
                                        SeparateS1Product.setCurrLive(live);
                                        Intent intent1 = new Intent();
                                        intent1.setClass(context, PremiumVodPlayerActivity.class);
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent1);
                                        LogsOut.v(TAG, "语音->正常点播节目->跳转到点播详情界面");
                                    }
                                }
                            }else{
                                LogsOut.v(TAG, "语音->找不到该点播跳搜索:" + recommendedVodName);
                                if(isForeground(context, SearchActivity.class.getName())){
                                    //已经在搜索界面->更新点播
                                    LogsOut.v(TAG, "语音->找不到该点播跳搜索->已经在搜索界面");
                                    EventBus.getDefault().post(recommendedVodName);
                                }else{
                                    LogsOut.v(TAG, "语音->找不到该点播跳搜索->跳转到搜索界面");
                                    Intent intent1 = new Intent();
                                    intent1.setClass(context, SearchActivity.class);
                                    intent1.putExtra("key_search_voice", recommendedVodName);
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent1);
                                }
                            }
                        }else if(jsObject.has("director")){
                            String director = jsObject.getString("director");
                            if(!StringUtils.isTrimEmpty(director)){
                                ToastUtils.getDefaultMaker().setTextSize(getResources().getDimensionPixelSize(R.dimen.x40));
                                ToastUtils.showLong("director:" + director);
                            }
                        }else if(jsObject.has("actor")){
                            String actor = jsObject.getString("actor");
                            if(!StringUtils.isTrimEmpty(actor)){
                                ToastUtils.getDefaultMaker().setTextSize(getResources().getDimensionPixelSize(R.dimen.x40));
                                ToastUtils.showLong("actor:" + actor);
                            }
                        }else if(jsObject.has("genre")){
                            String genre = jsObject.getString("genre");
                            if(!StringUtils.isTrimEmpty(genre)){
                                ToastUtils.getDefaultMaker().setTextSize(getResources().getDimensionPixelSize(R.dimen.x40));
                                ToastUtils.showLong("genre:" + genre);
                            }
                        }
                    }catch (JSONException jsEx){
                        Log.e(TAG, "语音广播之电影数据解析失败:" + msg, jsEx);

                    }
                }
            }else if(action != null && action.equals(ACTION_PLAY)){//控制点播
                String command = intent.getStringExtra("control");
                // The default of 0 here is used only for the log line; seek commands read the
                // extra again below.
                int offsetInSeconds = intent.getIntExtra("offsetInSeconds",0);
                LogsOut.v(TAG, "播放控制:" + command + ";时间=" + offsetInSeconds);
                if(command != null) {
                    if (isForeground(context, PremiumVodPlayerActivity.class.getName())) {//在点播上
                        if (StringUtils.equalsIgnoreCase("fastForward", command)) {
                            // Seek steps default to 5 seconds, so fastForward with no offset extra
                            // posts "fastForward:5".
                            offsetInSeconds = intent.getIntExtra("offsetInSeconds", 5);
                            EventBus.getDefault().post("fastForward:" + offsetInSeconds);
                        } else if (StringUtils.equalsIgnoreCase("rewind", command)) {
                            offsetInSeconds = intent.getIntExtra("offsetInSeconds", 5);
                            EventBus.getDefault().post("rewind:" + offsetInSeconds);
                        } else {
                            //其他控制
                            EventBus.getDefault().post(command);
                        }
                    }else{
                        //toast提示
                        ToastUtils.getDefaultMaker().setTextSize(getResources().getDimensionPixelSize(R.dimen.x40));
                        ToastUtils.showLong(command);
                    }
                }
            }else if(action != null && action.equals(ACTION_SYSTEM)) {//系统控制,都不做处理
            }
        }
    };
    // 网络状态、语音广播监听相关 end

    /**
     * 开启保活
     * index = 第几次请求
     */
    private void startKeepAlive(int index){
        // Skips the tick while an earlier request is still pending. aliveInfo is created in
        // startTimer, so this must not run before startTimer has.
        if (null == mHttpPostRenewal){
            aliveInfo.setCurrToken(SeparateS1Product.getToken());
            if (null != SeparateS1Product.getCurrCategory())
                aliveInfo.setCid(SeparateS1Product.getCurrCategory().getId());

            mHttpPostRenewal = new HttpPostKeepAlive(this, handler, aliveInfo);
            // index chooses which account URL to use; keepAliveFail raises it to move on to the
            // next backup URL.
            mHttpPostRenewal.toRenewalForPostV4(index);
        }
    }

    @Override
    public void keepAliveSuccess(AliveInfo info){
        mHttpPostRenewal = null;
        // Values are read from the shared SeparateS1Product alive info rather than from the
        // callback argument.
        AliveInfo aliveInfo = SeparateS1Product.getAliveInfo();
        LogsOut.v(TAG,"保活成功:"+aliveInfo);
        if (null != aliveInfo){
            //保存token
            String authen_token = aliveInfo.getToken();
            if (!StringUtils.isTrimEmpty(authen_token)) {
                String r = null;
                // The token is decrypted with the QR or the normal routine, matching how the user
                // logged in, before it replaces the shared token.
                if (Contant.isLoginByQR(this)) {
                    r = Contant.decryptQR(authen_token);
                } else {
                    r = Contant.decrypt(authen_token);
                }
                SeparateS1Product.setToken(r);
            }

            //保存下次保活间隔
            int keep_dur = aliveInfo.getKeepDur();
            if (keep_dur > 0) {
                // A positive interval is saved, but the timer reads it only in startTimer, so it
                // takes effect from the next onStartCommand.
                MySharedPreferences.saveIntValue(this, "duration_aut", keep_dur);
            }
            Category category = SeparateS1Product.getCurrCategory();
            if (null != category && category.getType() == 1){
                //此处根据version是否升级，便对当前分类中所有频道进行更新
                if ((aliveInfo.getVersion() > category.getVersion()) && (StringUtils.equals(category.getId(), aliveInfo.getCid()))) {
                    startCategoryLiveGet(0, category);
                }
            }
        }
    }

    /**
     * 请求当前分类的所有频道数据
     */
    private void startCategoryLiveGet(int index, Category category){
        // Passes no handler, so no result callback reaches this service; the reference is kept
        // only so onDestroy can clear it.
        mHttpPostCategoryLiveGet = new HttpPostCategoryLiveGet(this, null, category);
        mHttpPostCategoryLiveGet.toLiveGetForPostV4(0);
    }

    /**
     * Local binder: clients bound in the same process get the service instance itself and call its
     * methods directly.
     */
    public class MyBinder extends Binder {
        public RenewalService getService() {
            LogsOut.v(TAG, "获得本服务");
            return RenewalService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogsOut.v(TAG, "onBind()");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogsOut.v(TAG, "onCreate()");
        if(netReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(netReceiver, filter, Context.RECEIVER_EXPORTED);
            }else {
                registerReceiver(netReceiver, filter);
            }
        }
        if(voiceReceiver != null) {
            Log.i(TAG, "注册语音广播");
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_CHANNEL);
            filter.addAction(ACTION_VOD);
            filter.addAction(ACTION_PLAY);
            filter.addAction("cn.ccdt.VOICE_SYSTEM_CONTROL");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(voiceReceiver, filter, Context.RECEIVER_EXPORTED);
            }else {
                registerReceiver(voiceReceiver, filter);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
        // In-flight requests are cleared first so their callbacks do not run on a destroyed
        // service.
        if(null != mHttpPostRenewal){
            mHttpPostRenewal.clear();
            mHttpPostRenewal = null;
        }
        if(null != mHttpPostCategoryLiveGet){
            mHttpPostCategoryLiveGet.clear();
            mHttpPostCategoryLiveGet = null;
        }
        stopTimer();
        // unregisterReceiver throws if the receiver is not registered, so each call is wrapped to
        // let the other still run.
        try {
            if (netReceiver != null) {
                Log.i(TAG, "注销语音广播");
                unregisterReceiver(netReceiver);
            }
        }catch (Exception ex){}
        try {
            if (voiceReceiver != null) {
                unregisterReceiver(voiceReceiver);
            }
        }catch (Exception ex){}
    }

    @Override
    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, final int startId) {
        LogsOut.v(TAG, "onStartCommand()");
        // Every start command restarts the timer from scratch; START_NOT_STICKY keeps the system
        // from recreating the service after it is killed.
        startTimer();
        return START_NOT_STICKY;

    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogsOut.v(TAG, "onUnbind()");
        return super.onUnbind(intent);
    }

    private Timer timer ;
    private TimerTask task;

    public void startTimer(){
        LogsOut.v(TAG, "保活定时器打开()------------------------");
        // Cancelling first prevents two timers from running when the service is started twice.
        stopTimer();
        timer = new Timer();
        aliveInfo = new AliveInfo();
        //60秒后激活，之后按保活间隔执行
        if(null == task){
            task = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread, not the main thread; pending handler messages are
                    // dropped before the next request starts.
                    if(getHandler(RenewalService.this) != null) {
                        getHandler(RenewalService.this).removeCallbacksAndMessages(null);
                    }
                    startKeepAliveAt(RenewalService.this, 0);
                }
            };
        }
        if(timer != null && task != null) {
            int duration = MySharedPreferences.getIntValue(this, "duration_aut", 60);//默认60秒
            LogsOut.v(TAG, "启动定时器：保活时间间隔：" + duration);
            // The first run waits 60000 ms, then repeats every duration seconds; a saved value of
            // 120 gives runs at 60 s, 180 s, 300 s and so on.
            timer.schedule(task, 60000L, duration * 1000);
        }
    }

    public void stopTimer(){
        LogsOut.v(TAG, "定时器：关闭()------------------");
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        if(task != null){
            task.cancel();
            task = null;
        }
    }

    /**
     * Package-level static accessors used by the anonymous TimerTask to reach the handler and
     * start a request.
     */
    static KeepAliveHandler getHandler(RenewalService r){
        return r.handler;
    }

    static void startKeepAliveAt(RenewalService r, int i){
        r.startKeepAlive(i);
    }

    @Override
    public void keepAliveFail(int index, int errorCode) {
        LogsOut.v(TAG,"保活失败,index="+index+";error="+errorCode);
        mHttpPostRenewal = null;
        // A retry needs the login info and its list of account URLs.
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().getUrl_account() != null) {
            index++;
            // Only error code 1110 is retried, once per remaining URL: with three URLs a failure
            // at index 0 retries at 1, and a failure at index 2 gives 3, which is not below 3, so
            // it stops.
            if (errorCode == 1110 && index < SeparateS1Product.getLoginSuccessInfo().getUrl_account().length) {
                LogsOut.v(TAG,"网络异常且有备用链接，再试一次保活");
                startKeepAlive(index);
            }
        }
    }

    @Override
    public void networkError() {
        // A network error only frees the in-flight slot; the next timer tick tries again.
        mHttpPostRenewal = null;
    }

}
