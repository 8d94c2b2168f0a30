/*
 * Shows a 20-second countdown for the subscribed programme passed in the launching Intent, then
 * opens IJKPlayerS1Activity on that programme's live channel. onCreate reads the EpgData extra and
 * starts the timer. The OK button switches channel at once, the cancel button just stops the timer
 * and closes, and onFinish does the switch when time runs out. mTimer is cancelled on the way out
 * or in onDestroy, so a pending onFinish cannot start the player after this screen is gone.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityAppointmerntBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.Locale;

/**
 * 预约界面
 */
public class AppointmentActivity extends BaseActivity {
    private static final String TAG = "AppointmentActivity";


    private ActivityAppointmerntBinding binding;
    /**
     * Stays null when no EpgData extra was given, because startDownTimer then returns before
     * creating it; that is why each cancel is guarded by a null check.
     */
    private CountDownTimer mTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointmernt);

        Intent intent = getIntent();
        EpgData epgSubscribeBean = intent.getParcelableExtra("EpgSubscribeBean");

        startDownTimer(epgSubscribeBean);

        binding.btCancel.setOnClickListener(v -> {
            if (null != mTimer){
                mTimer.cancel();
            }
            finish();
        });

        binding.btOk.setOnClickListener(v -> {
            // Without an EpgData bean there is no channel to switch to, so the button only closes
            // the screen.
            if (null != epgSubscribeBean){
                Live live = SeparateS1Product.getLiveByLiveId(epgSubscribeBean.getLiveId());
                SeparateS1Product.setCurrLive(live);
                Intent playerIntent = new Intent();
                playerIntent.setClass(AppointmentActivity.this, IJKPlayerS1Activity.class);
                startActivity(playerIntent);

                // The player is started before the timer is cancelled, but both happen before
                // finish, so onFinish cannot launch a second player.
                if (null != mTimer){
                    mTimer.cancel();
                }
            }
            finish();
        });
    }

    private void startDownTimer(EpgData bean) {
        if (bean == null) return;
        long total = 20 * 1000;
        mTimer = new CountDownTimer(total, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the channel title and the remaining whole seconds minus one: with 19500 ms
                // left, 19500 / 1000 = 19 and the text shows 18.
                binding.tvTips.setText(String.format(Locale.US,getString(R.string.epg_subscribe_msg),SeparateS1Product.getLiveByLiveId(bean.getLiveId()).getTitle(),millisUntilFinished / 1000 - 1));
            }

            @Override
            public void onFinish() {
                // Does the same channel switch as the OK button when the 20 seconds pass without a
                // choice.
                Live liveByLiveId = SeparateS1Product.getLiveByLiveId(bean.getLiveId());
                SeparateS1Product.setCurrLive(liveByLiveId);
                Intent intent = new Intent();
                intent.setClass(AppointmentActivity.this, IJKPlayerS1Activity.class);
                startActivity(intent);
                // Here this is the CountDownTimer itself, not the activity.
                this.cancel();
                finish();
            }
        }.start();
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
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here covers exits by other routes, such as the back key, so the timer cannot
        // fire into a destroyed activity.
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void closeMySelf() {
        super.closeMySelf();
        LogsOut.v(TAG, "预约home键");
        finish();
    }
}
