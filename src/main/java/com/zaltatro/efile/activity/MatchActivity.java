/*
 * Shows a chosen day's football matches, with a strip of dates and a strip of leagues to filter
 * them. onCreate builds a nine-day date list, makes today current and fetches that day's matches.
 * The static helpers take a view and bound values, build its adapter, and their click handlers
 * reach back into the activity through the view's context to change the date, the league or a
 * match subscription. At most one request is held in httpPostMatchesListAll; the success, failure
 * and network-error callbacks each reset it so the next fetch can start. Fetched leagues and
 * matches are read back from SeparateS1Product rather than passed into the callbacks.
 */
package com.zaltatro.efile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.services.MatchSubService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.DateListAdapter;
import com.zaltatro.efile.controls.adapter.MatchLeagueListAdapter;
import com.zaltatro.efile.controls.adapter.MatchesItemAdapter;
import com.zaltatro.efile.controls.handler.MatchMatchesListAllHandler;
import com.zaltatro.efile.controls.httppost.HttpPostMatchesListAll;
import com.zaltatro.efile.controls.interfaces.IMatchMatchesListAll;
import com.zaltatro.efile.data.match.MatchesListAll;
import com.zaltatro.efile.data.match.MatchesListAllBody;
import com.zaltatro.efile.data.match.MatchesListAllLeague;
import com.zaltatro.efile.data.match.MatchesListAllMatches;
import com.zaltatro.efile.databinding.ActivityFootballBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.horizontal.HListView;

import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatchActivity extends Activity implements IMatchMatchesListAll {

    private static final String TAG            = "MatchActivity";
    /**
     * Non-null only while a fetch is outstanding. startMatchListAll does nothing while it is set,
     * so repeated date or refresh taps cannot stack requests.
     */
    private HttpPostMatchesListAll httpPostMatchesListAll;
    /**
     * Public so the static click handlers can set the league and match list on the activity found
     * through the view's context.
     */
    public ActivityFootballBinding binding     = null;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLoadingDialog.dismiss();
        if (httpPostMatchesListAll != null) {
            // Calls clear on a fetch still pending when the activity is destroyed.
            httpPostMatchesListAll.clear();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_football);

        initDataList();
        setCurrDate(getTodayData());

        // startMatchListAll reads the date back from the binding, so setCurrDate must run first.
        // An isRetry of 0 marks a first attempt, which allows one automatic retry on failure.
        startMatchListAll(0 , binding.getCurrData());
    }

    //获取当前日期
    private String getTodayData(){
        // Same pattern and locale as the date list, so indexOf in setMatchDateListAdapter can find
        // today's string in it.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", new Locale("en"));
        return dateFormat.format(System.currentTimeMillis());
    }

    //日期选择
    private void initDataList() {
        List datelist = new ArrayList();
        Format dateFormat = new SimpleDateFormat("yyyyMMdd", new Locale("en"));
        for(int i =0 ;i<9 ;i++){
            // The offset i-3 runs from -3 to 5, giving three days back through five days ahead
            // with today at index 3. The int product peaks at 5 * 86,400,000 = 432,000,000, which
            // still fits in an int before it is added to the long time.
            datelist.add(dateFormat.format(System.currentTimeMillis() + 24*60*60*1000*(i-3)));
        }
        binding.setDatelist(datelist);
    }

    public static void setMatchData(TextView view,String matchdate){
        if (matchdate != null){
            DateFormat outputFormat = new SimpleDateFormat("MMM dd", new Locale("en"));
            DateFormat inputFormat = new SimpleDateFormat("yyyyMMdd", new Locale("en"));
            try {
                // If parsing fails, the stack trace is printed and the original string is shown
                // trimmed. A null date leaves the view's text unchanged.
                matchdate = outputFormat.format(inputFormat.parse(matchdate));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            view.setText(matchdate.trim());
        }
    }

    public static void setMatchDateListAdapter(ListView view,List datelist,String datecurr){
        if(datelist != null) {
            DateListAdapter dateListAdapter = new DateListAdapter(view.getContext(), datelist);
            view.setAdapter(dateListAdapter);
            if (datecurr != null) {
                // The current date is highlighted and scrolled to by its position in the list,
                // found with indexOf.
                int position = datelist.indexOf(datecurr);
                dateListAdapter.setSeleted(position);
                view.setSelection(position);
            }
            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Context context = parent.getContext();
                    // The handler acts only inside a MatchActivity. It makes the tapped date
                    // current and starts a first-attempt fetch for it, which is ignored while
                    // another fetch is pending.
                    if (context instanceof MatchActivity) {
                        MatchActivity matchActivity = (MatchActivity)context;
                        String currData = (String)parent.getItemAtPosition(position);
                        if (currData != null) {
                            matchActivity.setCurrDate(currData);
                            matchActivity.startMatchListAll(0 , currData);
                        }
                    }
                }
            });
        }
    }

    public void setCurrDate(String curr_date){
        binding.setCurrData(curr_date);
    }

    public void btn_onclick_matchback(View view) {
        binding.setCurrLeague(null);
        // The league was just set to null, so this always asks SeparateS1Product for the matches
        // with a null league.
        binding.setMatchlist(SeparateS1Product.getMatchesListAllMatches(binding.getCurrLeague()));
        //赛事列表 向第一行滚动
        binding.matchListview.requestFocus();
        // Focus is requested before setSelection(0), so the match list returns to its first row.
        binding.matchListview.setSelection(0);
    }

    public void btn_onclick_matchrefresh(View view) {
        // Refetches the current date. It does nothing while a fetch is still pending.
        startMatchListAll(0 , binding.getCurrData());
    }

    public void btn_onclick_allLeague(View view) {
        binding.setCurrLeague(null);
        binding.setMatchlist(SeparateS1Product.getMatchesListAllMatches(binding.getCurrLeague()));
    }

    //获取赛事列表
    public void startMatchListAll(int isRetry, String matchday) {
        if (httpPostMatchesListAll == null) {
            // The loading dialog is shown only when a request actually starts, and each callback
            // dismisses it.
            MyLoadingDialog.show(this);
            MatchesListAll request = new MatchesListAll();
            request.setService("matches preview");
            request.setMac(Contant.getEthernetAddress());
            request.setMethod("matches_list_all");
            MatchesListAllBody body = new MatchesListAllBody();
            body.setSport_id(0);
            body.setQuery_date(matchday);
            body.setLang(Contant.getMatchLanguage());
            body.setTz(TimeUtils.getLocalTimeZone());
            request.setBody(body);
            // The handler wraps this activity, so the result arrives through one of the three
            // IMatchMatchesListAll callbacks below.
            httpPostMatchesListAll = new HttpPostMatchesListAll(this, new MatchMatchesListAllHandler(this), request);
            httpPostMatchesListAll.toGetDataForPost(isRetry);
        }
    }

    //赛事联赛列表
    public static void setMatchLeagueListAdapter(HListView view, List leaguelist, MatchesListAllLeague currLeague){
        if(leaguelist != null) {
            MatchLeagueListAdapter matchLeagueListAdapter = new MatchLeagueListAdapter(view.getContext(), leaguelist);
            view.setAdapter(matchLeagueListAdapter);
            if (currLeague != null) {
                // The selected league is found with indexOf, so the league object must match an
                // entry in the list under its equals method.
                int position = leaguelist.indexOf(currLeague);
                matchLeagueListAdapter.setSeleted(position);
                view.setSelection(position);
            }
            // HListView uses its own AdapterView listener type instead of the Android one.
            view.setOnItemClickListener(new com.zaltatro.efile.view.horizontal.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(com.zaltatro.efile.view.horizontal.AdapterView<?> parent, View view, int position, long id) {
                    Context context = parent.getContext();
                    if (context instanceof MatchActivity) {
                        MatchActivity matchActivity = (MatchActivity)context;
                        MatchesListAllLeague newCurrLeague = (MatchesListAllLeague)parent.getItemAtPosition(position);
                        if (newCurrLeague != null) {
                            // Picking a league makes it current and replaces the match list with
                            // that league's matches from SeparateS1Product.
                            matchActivity.binding.setCurrLeague(newCurrLeague);
                            matchActivity.binding.setMatchlist(SeparateS1Product.getMatchesListAllMatches(newCurrLeague));
                        }
                    }
                }
            });
        }
    }

    //赛事列表
    public static void setMatchListAdapter(ListView view,List matchlist){
        if(matchlist != null) {
            MatchesItemAdapter matchesItemAdapter = new MatchesItemAdapter(matchlist);
            view.setAdapter(matchesItemAdapter);
            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MatchesListAllMatches newCurrMatch = (MatchesListAllMatches)parent.getItemAtPosition(position);
                    if (newCurrMatch != null) {
                        // Each tap toggles the subscription: the in-memory flag flips and the
                        // database row is removed or added. MatchSubService is then started after
                        // either change.
                        if(newCurrMatch.getIsSub()){
                            newCurrMatch.setIsSub(false);
                            //赛事取消订阅
                            DB_DAO.getInstance(parent.getContext()).deleteMatchSubtime(newCurrMatch);
                        }else{
                            newCurrMatch.setIsSub(true);
                            //赛事订阅
                            DB_DAO.getInstance(parent.getContext()).addMatchSub(newCurrMatch);
                        }
                        view.getContext().startService(new Intent(view.getContext(), MatchSubService.class));
                    }
                }
            });
        }
    }

    //赛事状态
    public static void setMatchStatus(TextView view, MatchesListAllMatches curMatchesListAllMatches){
        if (curMatchesListAllMatches != null) {
            switch (curMatchesListAllMatches.getStatus()) {
                case 0:
                    // Status 0 shows nothing when score_add1 is null or the StringUtils.equalsIgnoreCase check of its
                    // trimmed value against "-" passes. Otherwise minute 0 shows the end text and,
                    // for example, minute 67 shows "67'".
                    if (curMatchesListAllMatches.getScore_add1() == null || StringUtils.equalsIgnoreCase(curMatchesListAllMatches.getScore_add1().trim() , "-")) {
                        view.setText("");
                    }
                    else {
                        if (curMatchesListAllMatches.getCurrent_minute() == 0) {
                            view.setText(R.string.status_end);
                        }
                        else {
                            view.setText(curMatchesListAllMatches.getCurrent_minute() + "'");
                        }
                    }
                    break;
                // Statuses 1 to 4 each map to a string resource. Any other status leaves the text
                // unchanged.
                case 1:
                    view.setText(R.string.status_1);
                    break;
                case 2:
                    view.setText(R.string.status_2);
                    break;
                case 3:
                    view.setText(R.string.status_3);
                    break;
                case 4:
                    view.setText(R.string.status_4);
                    break;
            }
        }
    }

    //赛事文本
    public static void setMatchText(TextView view, String matchtext){
        if (matchtext != null) {
            // split takes a regex, so the pipe is escaped to split on a literal "|". For example,
            // "A|B" becomes "A\nB", and trim drops the final newline.
            String[] items = matchtext.split("\\|");
            StringBuffer stringBuffer = new StringBuffer();
            for (String item : items) {
                stringBuffer.append(item + "\n");
            }
            view.setText(stringBuffer.toString().trim());
        }
    }

    //赛事时间
    public static void setMatchKickoff(TextView view, String matchkickoff){
        if (matchkickoff != null){
            // Each space becomes a line break, so "a b" shows as two lines.
            view.setText(matchkickoff.replace(" " , "\n").trim());
        }
    }

    /**
     * 得到赛事列表
     */
    @Override
    public void iMatchMatchesListAllSuccess() {
        LogsOut.v(TAG ,"获取赛事成功");
        // Cleared before anything else so the refresh button or a date tap can start a new fetch.
        httpPostMatchesListAll = null;
        MyLoadingDialog.dismiss();

        binding.setLeaguelist(SeparateS1Product.getMatchesListAllLeague());
        // The league filter is reset after the league list is replaced, so the new data is shown
        // with a null league.
        binding.setCurrLeague(null);
        binding.setMatchlist(SeparateS1Product.getMatchesListAllMatches(binding.getCurrLeague()));
    }

    /**
     * 得到赛事失败
     */
    @Override
    public void iMatchMatchesListAllFail(int isRetry , int retry_timeout) {
        LogsOut.v(TAG ,"获取赛事失败");
        MyLoadingDialog.dismiss();
        httpPostMatchesListAll = null;
        List<MatchesListAllMatches> matchesListAllMatches = new ArrayList<>();
        // An empty list clears matches left from an earlier date.
        binding.setMatchlist(matchesListAllMatches);
        // A first attempt (0) retries once with isRetry 1. If that retry fails, it arrives here
        // with 1 and stops.
        if(isRetry < 1) {
            startMatchListAll(1 , binding.getCurrData());
        }
    }

    /**
     * 网络错误
     */
    @Override
    public void iNetworkError() {
        LogsOut.v(TAG ,"网络失败");
        // Unlike a failed fetch, a network error keeps the shown list and does not retry.
        httpPostMatchesListAll = null;
        MyLoadingDialog.dismiss();
    }

}
