/*
 * Shows one subscribed match, taken from SeparateS1Product, as a short notice. The activity
 * finishes on any key press, on any touch, or six seconds after it opens. setMatchData shows the
 * current minute for a match in play, and otherwise the time left until kickoff.
 */
package com.zaltatro.efile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.match.MatchesListAllMatches;
import com.zaltatro.efile.databinding.ActivityMatchsubBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

/** 关注赛事 */
public class MatchSubActivity extends Activity {

    private static final String TAG = "MatchSubActivity";
    private ActivityMatchsubBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_matchsub);
        // Uses the no-argument overload, which yields a single match rather than a league's list.
        binding.setMatchesListAllMatches(SeparateS1Product.getMatchesListAllMatches());
        closeActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Any key's down action closes the screen, and the event still goes on to the
            // superclass.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }

    //定时关闭
    private void closeActivity(){
        // The handler is created in onCreate on the main thread, so finish runs there 6000 ms
        // later.
        new Handler().postDelayed(()->{
            finish();
        }, 6000);
    }

    public static void setMatchData(TextView view, MatchesListAllMatches curMatchesListAllMatches){
        if(curMatchesListAllMatches != null){
            LogsOut.v(TAG,"赛事预约:" + curMatchesListAllMatches);
            // A positive current minute is treated as a match in play and shown as, for example,
            // "67min".
            if(curMatchesListAllMatches.getCurrent_minute() > 0){
                view.setText(curMatchesListAllMatches.getCurrent_minute() + "min");
            }else {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                // Parsing with a ParsePosition returns null instead of throwing. A missing or
                // unparsable kickoff therefore gives remainingMs 0, and only the label is shown.
                java.util.Date kickoff = curMatchesListAllMatches.getKickoff() == null ? null : df.parse(curMatchesListAllMatches.getKickoff() , new ParsePosition(0));
                long remainingMs = kickoff == null ? 0 : kickoff.getTime() - System.currentTimeMillis() + 1000;
                // Example: remainingMs = 90,061,000 ms gives 1 day, 1 hour, 1 min and 1 s, shown as
                // "1d1h1min". Seconds are only logged. After kickoff, all parts are zero or
                // negative, so only the label is shown.
                long day = remainingMs / (24 * 60 * 60 * 1000);
                long hour = (remainingMs / (60 * 60 * 1000) - day * 24);
                long min = ((remainingMs / (60 * 1000)) - day * 24 * 60 - hour * 60);
                long seconds = (remainingMs / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                LogsOut.v(TAG,"间隔时间:" + day + ";" + hour + ";" + min + ";" + seconds);

                StringBuffer stringBuffer = new StringBuffer();
                if (day > 0) {
                    stringBuffer.append(day + "d");
                }
                if (hour > 0) {
                    stringBuffer.append(hour + "h");
                }
                if (min > 0) {
                    stringBuffer.append(min + "min");
                }
                // The label is followed by a space and then only the non-zero parts, such as
                // "label 2h5min".
                view.setText(view.getResources().getString(R.string.match_time) +" " + stringBuffer);
            }
        }
    }

}
