/*
 * Shows a QR code whose URL carries an encrypted login token plus a time stamp, and rebuilds it
 * every 600 seconds. setQr writes the URL into the binding, and startCountDownTimer runs a timer
 * whose onFinish calls setQr and starts the next timer. onStop cancels the cycle, and onStart
 * rebuilds the code and restarts it. On first launch, onCreate and onStart both do so, and the
 * second start cancels the first timer so that only one runs.
 */
package com.zaltatro.efile.activity;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.databinding.ActivityMainQrcodeBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;

import java.util.Locale;

public class QRCodeActivity extends BaseActivity {
    private final static String TAG = "QRCodeActivity";
    /**
     * Only one timer is kept, because every start cancels the one held here before replacing it.
     */
    CountDownTimer countDownTimer;
    private ActivityMainQrcodeBinding mainQrcodeBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainQrcodeBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_qrcode);
        String rightTip2 = String.format(Locale.US, getString(R.string.settings_qrcode_right_tip2), getString(R.string.app_name));
        mainQrcodeBinding.qrcodeRightTvTip2.setText(rightTip2);
        setQr();
        startCountDownTimer(600);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setQr();
        startCountDownTimer(600);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here pauses the refresh cycle until onStart.
        stopCountDownTimer();
    }

    // 生成带加密id的二维码地址
    private void setQr(){
        // Whole seconds since the epoch: 123456789 ms becomes 123456, so the id reads token;123456
        // before encryptQ is applied.
        long currentTime = System.currentTimeMillis() / 1000;
        String id = SeparateS1Product.getToken() + ";" + currentTime;
        LogsOut.v(TAG, "id\u52a0\u5bc6\u524d");
        id = Contant.encryptQ(id);
        LogsOut.v(TAG, "id\u52a0\u5bc6\u540e\uff1a" + id);
        // Without update info, or when StringUtils.isTrimEmpty(url) returns true, currUrl is left as it was.
        if (HttpPostUpdateCheck.getUpdateInfo() != null) {
            String url = HttpPostUpdateCheck.getUpdateInfo().getQrurl();
            if(!StringUtils.isTrimEmpty(url)) {
                // Store-page URLs also get the package name as id, giving
                // url?lid=<encrypted>&id=<package>; any other URL gets only ?lid=<encrypted>.
                if(url.contains("play.google.com")){
                    url = url + "?lid=" + id + "&id=" + getPackageName();
                    mainQrcodeBinding.setCurrUrl(url);
                }else {
                    url = url + "?lid=" + id;
                    mainQrcodeBinding.setCurrUrl(url);
                }
            }
        }
    }
    // 倒计时结束后刷新二维码并重新计时
    private void startCountDownTimer(int second) {
        if (this.countDownTimer != null){
            this.countDownTimer.cancel();
        }
        // The long cast makes the multiplication happen in long: 600 gives 600000 ms, ticking
        // every 1000 ms, and each tick only logs.
        this.countDownTimer = new CountDownTimer((long)second * 1000L, 1000L) {
            public void onTick(long l) {
                LogsOut.v(QRCodeActivity.TAG, "onTick()");
            }

            public void onFinish() {
                LogsOut.v(QRCodeActivity.TAG, "onFinish()");
                setQr();
                // Restarting from onFinish with the same seconds makes the cycle repeat until
                // stopCountDownTimer cancels it.
                startCountDownTimer(second);

            }
        }.start();
    }

    private void stopCountDownTimer(){
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    /**
     * 返回   Home 键处理
     */
    @Override
    public void closeMySelf() {
        super.closeMySelf();
        LogsOut.v(TAG, "\u4e8c\u7ef4\u7801home\u952e");
        finish();
    }
}
