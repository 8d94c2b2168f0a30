/*
 * Watches subscribed matches stored through DB_DAO and reacts as their kickoff times approach or
 * pass. onStartCommand starts a Timer whose task runs startMatchesListAll. That method opens
 * MatchSubActivity for matches starting within five minutes, sends a query_match request for
 * matches past kickoff, and reschedules itself with a delay taken from the match data; with no
 * stored matches the service stops. QueryMatch events are handled on the main thread in
 * updateLive, which deletes finished, cancelled or malformed matches and opens the activity when a
 * running match's score changes. EventBus registration happens in onCreate, and unregistering plus
 * stopping the timer happen in onDestroy.
 */
package com.zaltatro.efile.activity.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.activity.MatchSubActivity;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.httppost.HttpPostMatchQueryMatch;
import com.zaltatro.efile.data.match.MatchesListAllMatches;
import com.zaltatro.efile.data.match.QueryMatch;
import com.zaltatro.efile.data.match.QueryMatchBody;
import com.zaltatro.efile.data.match.QueryMatchData;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.SortUtils;
import com.zaltatro.efile.utils.TimeUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchSubService extends Service {
    private static final String TAG = "MatchSubService:wqm";

    private Timer timer;
    private TimerTask task;

    @Override
    public IBinder onBind(Intent intent) {
        LogsOut.v(TAG,"onBind()");
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogsOut.v(TAG,"onCreate");
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG,"onDestroy");
        EventBus.getDefault().unregister(this);
        stopTimer();
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogsOut.v(TAG,"onStartCommand");
        // Each start command restarts the timer with a zero delay, so the first check runs right
        // away.
        startTimer(0);
        return START_NOT_STICKY;
    }

    /**
     * 检查所有预约赛事：即将开始的跳转详情，已开始的查询状态，并计算下次检查的延迟
     */
    public void startMatchesListAll(){
        // Kickoff strings are compared lexicographically with times in this pattern, which orders
        // them correctly only if kickoff uses the same zero-padded yyyy-MM-dd HH:mm:ss layout.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
        String currentTime = sdf.format(System.currentTimeMillis());
        //检查预约是否开始
        List<MatchesListAllMatches> matchesListAllMatches = DB_DAO.getInstance(this).getAllMatchSubList();
        if(matchesListAllMatches!=null && matchesListAllMatches.size()>0) {
            SortUtils.sortMatchByTimeZA(matchesListAllMatches);
            // delayTime is reassigned for each match, so the value left by the last match handled
            // decides the next run; the near and past-kickoff branches reset it to one minute.
            long delayTime = 1000*60;//默认1分钟
            for (MatchesListAllMatches match : matchesListAllMatches) {
                if(match.getKickoff()==null) continue;
                LogsOut.v(TAG,"当前时间:"+currentTime+";赛事开始时间:"+match.getKickoff());
                int compareTime = match.getKickoff().compareTo(currentTime);
                if(compareTime>0){//判断是否在5分钟内将要开始，
                    // Formats now plus 300000 ms (five minutes) in the same pattern; a kickoff at
                    // or before this string means the match starts within five minutes.
                    String matchTime = sdf.format(System.currentTimeMillis()+300000);
                    if(matchTime.compareTo(match.getKickoff())>=0){
                        //在5分钟内将要开始，跳转详情页面定时获取状态，
                        LogsOut.v(TAG,"赛事将在5分钟内开始");
                        SeparateS1Product.setMatchesListAllMatches(match);
                        Intent intent = new Intent(this, MatchSubActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        delayTime = 1000*60;//恢复默认1分钟
                    } else {
                        //5分钟外，不处理
                        LogsOut.v(TAG,"赛事远未开始");
                        // Parsing starts at position 0; a string that cannot be parsed gives null,
                        // which leaves delayTime unchanged.
                        Date date = sdf.parse(match.getKickoff(), new ParsePosition(0));
                        long diff = 0;
                        if(date!=null && (diff=date.getTime())>0){
                            // Example: with now at 12:00:00 and kickoff at 12:30:00, diff = 30 min
                            // - 5 min = 1500000 ms and becomes the next delay; a kickoff at
                            // 12:05:30 gives 30000 ms, which is under one minute, so the delay
                            // stays 60000.
                            diff = diff-(System.currentTimeMillis()+300000);
                            LogsOut.v(TAG,"还差多久开始赛事前五分钟:"+diff+";赛事id:"+match.getMatch_id());
                            if(diff>0) {
                                if (diff<60000) {
                                    delayTime = 1000*60;//恢复默认1分钟
                                    continue;
                                }
                                delayTime=diff;
                            }
                        }
                    }
                } else {
                    //过时了，主动查询下当前比赛信息，等待更新，如果正在进行就跳转详情，否则删除。
                    LogsOut.v(TAG,"已经开始的赛事，通过id查询网上当前状态:"+match);
                    // Builds a query_match request for this match id with sport id 0, the local
                    // time zone and the app's match language, then sends it with index 0.
                    QueryMatch info = new QueryMatch();
                    info.setService("matches preview");
                    info.setMac(Contant.getEthernetAddress());
                    info.setMethod("query_match");
                    QueryMatchBody body = new QueryMatchBody();
                    body.setLang(Contant.getMatchLanguage());
                    body.setSport_id(0);
                    body.setTz(TimeUtils.getLocalTimeZone());
                    body.setMatch_id(match.getMatch_id());
                    info.setBody(body);
                    new HttpPostMatchQueryMatch(this, null, info).toGetDataForPost(0);
                    delayTime = 1000*60;//恢复默认1分钟
                }
            }
            //1分钟查询一次状态，
            startTimer(delayTime);
        } else {
            LogsOut.v(TAG,"没有预约节目停止服务");
            stopSelf();
        }
    }

    /**
     * 查询节目提醒信息
     */
    public synchronized void startTimer(long delayTime) {
        LogsOut.v(TAG,"定时器打开()，延迟时间:"+delayTime);
        // stopTimer also sets task to null, so the check below always creates a fresh TimerTask; a
        // cancelled TimerTask cannot be scheduled again.
        stopTimer();
        timer = new Timer();
        if(task == null){
            task = new TimerTask(){
                @Override
                public void run() {
                    startMatchesListAll();
                }
            };
        }
        if (timer !=null && task != null) {
            // After the first delay the task would repeat every 60000 ms, but each run that finds
            // matches calls startTimer again and replaces this schedule.
            timer.schedule(task, delayTime, 1000*60);//1分钟查询一次状态，
        }
    }

    /**
     * 不再查询提醒，
     */
    public synchronized void stopTimer(){
        LogsOut.v(TAG,"定时器：关闭()------------------");
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        if (task != null){
            task.cancel();
            task = null;
        }
    }

    // 处理查询到的比赛状态
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void updateLive(QueryMatch reply){
        LogsOut.v(TAG,"查询到比赛状态:"+reply);
        if(reply == null) return;
        QueryMatchData matches = reply.getData();
        if(matches!=null){
            // Only statuses 0 and 2 are handled; any other status leaves the stored record as it
            // is.
            switch (matches.getStatus()){
                case 0:
                    // Within status 0, a null score1 means the match has not started. A
                    // current_minute of 0 with a score_add1 other than "-" means it has finished
                    // and the record is deleted. Any other minute means it is in progress.
                    if(matches.getScore1() == null){
                        LogsOut.v(TAG,"比赛还没开始:"+matches.getMatch_id());
                    } else if(matches.getCurrent_minute() == 0){
                        if(matches.getScore_add1()!=null && !StringUtils.equalsIgnoreCase(matches.getScore_add1().trim(), "-")){
                            LogsOut.v(TAG,"比赛结束，删除记录");
                            DB_DAO.getInstance(this).deleteMatchSubtimeByMatchID(matches.getMatch_id());
                        }
                    } else {
                        LogsOut.v(TAG,"比赛进行中:"+matches.getCurrent_minute());
                        MatchesListAllMatches match = DB_DAO.getInstance(this).getMatchSub(matches.getMatch_id());
                        // Only a changed score, compared ignoring case, updates the stored record
                        // and reopens MatchSubActivity, so repeated replies with the same score do
                        // nothing.
                        if(match!=null && !StringUtils.equalsIgnoreCase(match.getScore(), matches.getScore())){
                            LogsOut.v(TAG,"比分有变动1:"+match);
                            LogsOut.v(TAG,"比分有变动2:"+matches);
                            match.setKickoff(matches.getKickoff());
                            match.setCurrent_minute(matches.getCurrent_minute());
                            match.setScore_add1(matches.getScore_add1());
                            match.setScore_add2(matches.getScore_add2());
                            match.setScore(matches.getScore());
                            match.setStatus(matches.getStatus());
                            DB_DAO.getInstance(this).addMatchSub(match);
                            SeparateS1Product.setMatchesListAllMatches(match);
                            Intent intent = new Intent(this, MatchSubActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                    break;
                case 2://取消:2
                    LogsOut.v(TAG,"比赛取消，删除记录");
                    DB_DAO.getInstance(this).deleteMatchSubtimeByMatchID(matches.getMatch_id());
                    break;
            }
        } else {
            //比赛数据错误，删除
            QueryMatchBody body = reply.getBody();
            LogsOut.v(TAG,"错误的比赛数据，删除:"+body);
            if(body!=null) {
                DB_DAO.getInstance(this).deleteMatchSubtimeByMatchID(body.getMatch_id());
            }
        }
    }
}
