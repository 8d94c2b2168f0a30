/*
 * Runs the account renewal screen. The user enters an activation code, which is sent to the
 * account server together with the stored email or, if there is none, the device SN. startRenew
 * disables the Sure button and posts the request to one entry of the account URL list. The
 * ICodeRenew callbacks re-enable the button, and renewFail moves on to the next URL until the list
 * runs out, then shows an error dialog whose OK restarts at the first URL. Shared login state
 * lives in SeparateS1Product: renewSuccess updates it, and its expiry flag decides how Back and
 * Cancel leave the screen.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.CodeRenewHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.handler.TokenExchangeHandler;
import com.zaltatro.efile.controls.httppost.HttpPostCodeRenew;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostLogin;
import com.zaltatro.efile.controls.httppost.HttpPostLoginQR;
import com.zaltatro.efile.controls.httppost.HttpPostTokenExchange;
import com.zaltatro.efile.controls.interfaces.ICodeRenew;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.controls.interfaces.ITokenExchange;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.databinding.ActivityMainRenewBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MyLoadingDialog;

public class AccountRenewS1Activity extends BaseActivity implements DtvMsgWhat, ICodeRenew,
        ITokenExchange, ILogin, ILiveGet {
    private static final String TAG = "SettingsRenewActivity:dev";
    ActivityMainRenewBinding binding;

    private HttpPostLiveGet mHttpPostLiveGet;
    private HttpPostLogin mHttpPostLogin;

    /**
     * Builds the renewal request from the trimmed code field. It returns null and shows a toast
     * when the field is empty or whitespace, which stops startRenew before any request is sent.
     * The email stored under "email_name1" takes priority, and the SN is used only when that email
     * is blank.
     */
    private AccountSuccessInfo getLoginUserInfo() {
        AccountSuccessInfo info = new AccountSuccessInfo();

        Editable etString = binding.settingsEtRenew.getText();
        if (etString != null && !StringUtils.isTrimEmpty(etString.toString())) {
            info.setActiveCode(etString.toString().trim());
            String email = MySharedPreferences.getStringSec(this, "email_name1", "");
            if (StringUtils.isTrimEmpty(email)) {
                // 使用sn登录
                info.setSn(Contant.getSnId(this, ""));
            } else {
                // 使用邮箱登录
                info.setEmail(email);
            }
        } else {
            info = null;
            ToastUtils.showLong(R.string.email_toast_errorcode);
        }
        return info;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        LogsOut.v(TAG, "按键事件getAction=" + event.getAction() + " getKeyCode=" + event.getKeyCode() + "--");
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE) {
                // The first ESC only closes the soft keyboard. AppUtils.exitApp() runs only when there was no
                // keyboard to hide, and the key is consumed either way.
                boolean hideResult = hideInputMethod();
                LogsOut.v(TAG, "ESC键盘按键事件 getAction=ESC--> input hideResult=" + hideResult);
                if (hideResult) {
                    return true;
                }
                LogsOut.v(TAG, "ESC返回键");
                AppUtils.exitApp();
                return true;
            }//getKeyCode 结束
        }//getAction 结束
        // Key-up events and every key other than ESC take the default dispatch path.
        return super.dispatchKeyEvent(event);
    }

    private void initView() {
        binding.setAccountInfo(SeparateS1Product.getLoginSuccessInfo());
        binding.settingsBtRenewSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRenew(0);
            }
        });
        binding.settingsBtRenewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An expired account cannot simply step back to the previous screen, so it takes
                // the AppUtils.exitApp() path instead of finish().
                if (SeparateS1Product.getLoginSuccessInfo() != null
                        && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
                    AppUtils.exitApp();
                } else {
                    finish();
                }
            }
        });

        //获取是否显示扫码登录
        if (StringUtils.equalsIgnoreCase("1", MySharedPreferences.getString(this,"key_showqrweb",""))) {
            binding.setIsShowQrWeb(true);
        } else {
            binding.setIsShowQrWeb(false);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_renew);
        initView();
        // Hands the code field and the Sure button to the base class key handling.
        setTVEditTextKeyEvent(binding.settingsEtRenew, null,
                binding.settingsBtRenewSure, null, null);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://返回键
                LogsOut.v(TAG, "返回键");
                // For an expired account, launcher builds only finish this screen, while other
                // builds call AppUtils.exitApp().
                if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
                    if (getResources().getBoolean(R.bool.islauncher)) {
                        finish();
                    } else {
                        AppUtils.exitApp();
                    }
                } else {
                    // When the account is not expired, the build is not a PlayTV one and no
                    // account is logged in, the home screen is opened as well. In every branch the
                    // switch then breaks, and super.onKeyDown still runs its default Back
                    // handling.
                    if (!getResources().getBoolean(R.bool.isPlayTV) && SeparateS1Product.getLoginSuccessInfo() == null) {
                        Intent intent = new Intent();
                        intent.setClass(AccountRenewS1Activity.this, HomeS1Activity.class);
                        startActivity(intent);
                    }
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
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
    }

    @Override
    public void closeMySelf() {
        super.closeMySelf();
        // The base class runs its own handling first, then only this screen is finished.
        LogsOut.v(TAG, "续费home键");
        finish();
    }

    @Override
    public void networkResume(NetworkUtils.NetworkType networkType) {
        LogsOut.v(TAG, "networkResume");
        stopOneDialog();
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络失败");
        // startRenew disabled the Sure button, so each network failure path re-enables it to let
        // the user retry after the dialog.
        binding.settingsBtRenewSure.setEnabled(true);
        showAlertDialog(getString(R.string.dialog_tips),
                getString(R.string.toast_network_connect_error), this);
    }

    @Override
    public void loginNetworkError() {
        LogsOut.v(TAG, "网络失败");
        binding.settingsBtRenewSure.setEnabled(true);
        showAlertDialog(getString(R.string.dialog_tips),
                getString(R.string.toast_network_connect_error), this);
    }

    /**
     * With no info or no token, this does a fresh login: any previous HttpPostLogin is cleared so
     * only the new one is active, and a loading dialog is shown. With a token, it switches to the
     * QR login request instead.
     */
    private void startLogin(int indexUrl, AccountSuccessInfo info) {
        if (info == null || StringUtils.isTrimEmpty(info.getToken())) {
            if (mHttpPostLogin != null)
                mHttpPostLogin.clear();
            //开启一个进度条
            MyLoadingDialog.setMessage(0, getString(R.string.dialog_pls_wait_login));
            MyLoadingDialog.show(this);
            mHttpPostLogin = new HttpPostLogin(this,
                    new LoginHandler(this), info);
            mHttpPostLogin.toLoginForPost(indexUrl);

        } else {
            startLoginQr(indexUrl, info);
        }
    }

    private void startLoginQr(int indexUrl, AccountSuccessInfo info) {
        // The QR request is given a LoginHandler on this activity, the same handler type the plain
        // login uses.
        HttpPostLoginQR httpPost = new HttpPostLoginQR(this, new LoginHandler(this), info);
        httpPost.toLoginForPost(indexUrl);
    }

    private void startRenew(int indexUrl) {
        LogsOut.v(TAG, "开始续期：" + indexUrl);
        AccountSuccessInfo userInfo = getLoginUserInfo();
        //执行续期
        if (userInfo != null) {
            // The button stays disabled until renewSuccess, renewFail or a network error callback
            // re-enables it, so repeated clicks do not send duplicate renewals.
            binding.settingsBtRenewSure.setEnabled(false);
            HttpPostCodeRenew httpPost = new HttpPostCodeRenew(this,
                    new CodeRenewHandler(this), userInfo);
            // indexUrl picks the entry of the account URL list to post to; button clicks and
            // dialog retries always start at 0.
            httpPost.toRenewForPost(indexUrl);
        }
    }

    /**
     * The login, live-get and token-exchange success callbacks only log on this screen; the
     * renewal result arrives through renewSuccess and renewFail.
     */
    @Override
    public void loginSuccess(int indexUrl, AccountSuccessInfo info) {
        LogsOut.v(TAG, "loginSuccess():" + indexUrl + ";" + info);
    }

    @Override
    public void loginFail(int indexUrl, int errorCode, AccountSuccessInfo info) {
        LogsOut.v(TAG, "loginFail():" + indexUrl + ";" + errorCode + ";" + info);

    }


    @Override
    public void liveGetSuccess(boolean isFinish) {
        LogsOut.v(TAG, "liveGetSuccess()");

    }

    @Override
    public void liveGetFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "liveGetFail():" + indexUrl + ";" + errorCode);
    }


    @Override
    public void liveGetShowProgress(int indexUrl, String totalUrl) {
        LogsOut.v(TAG, "liveGetShowProgress():" + indexUrl + ";" + totalUrl);
    }



    @Override
    public void renewSuccess(int expireDay, AccountSuccessInfo info) {
        LogsOut.v(TAG, "续费成功,expireDay->" + expireDay);
        //关闭进度条
        MyLoadingDialog.dismiss();
        binding.settingsBtRenewSure.setEnabled(true);
        if (info != null) {
            String exoTimeString;
            // An expiry time of -1 means no expiry and is shown with the unlimited string instead
            // of a formatted date.
            if (info.getExpTime() == -1) {
                exoTimeString = getResources().getString(R.string.exp_unlimited);
            } else {
                exoTimeString = TimeUtils.getMiaoDateToString(info.getExpTime());
            }
            binding.settingsTvRenewResult.setText(String.format(getResources().getString(R.string.settings_tv_time2),
                    TimeUtils.getMiaoDateToString(info.getRenewTime()), exoTimeString));
            // Copies the new times into the shared login info, so later reads of
            // SeparateS1Product, such as the expiry checks in this class, see the renewed dates.
            if (SeparateS1Product.getLoginSuccessInfo() != null) {
                SeparateS1Product.getLoginSuccessInfo().setExpTime(info.getExpTime());
                SeparateS1Product.getLoginSuccessInfo().setRegTime(info.getRegTime());
                SeparateS1Product.getLoginSuccessInfo().setRenewTime(info.getRenewTime());
            }
        }
        binding.settingsTvRenewResult.setVisibility(View.VISIBLE);


        SeparateS1Product.clear(true, false);
        ToastUtils.showLong(R.string.success);
        finish();
    }

    @Override
    public void renewFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "续费失败indexUrl->" + indexUrl + ";errorCode=" + errorCode);
        //续期失败
        MyLoadingDialog.dismiss();
        binding.settingsBtRenewSure.setEnabled(true);
        // Without login info there is no URL list to fall back on, so the failure ends here with
        // no retry and no dialog.
        if (SeparateS1Product.getLoginSuccessInfo() == null) {
            return;
        }
        // getUrl_account supplies the fallback list that the retry below walks through in order.
        String ipUrl[] = SeparateS1Product.getLoginSuccessInfo().getUrl_account();

        // Retries the next URL while one remains. With three URLs, a failure at index 0 calls
        // startRenew(1), while a failure at index 2 gives 3 >= 3, so the dialog is shown; a null
        // list shows it at once.
        if (ipUrl == null || (indexUrl + 1) >= ipUrl.length) {
            String title = getString(R.string.login_replace_renew);
            String codeStr;
            String centerStr;
            switch (errorCode) {
                case 400:
                    centerStr = getString(R.string.renew_error_441);
                    // The code shown is "-0x" followed by the decimal sum of the integer in the
                    // error_code resource and the server error code. For example, if that resource
                    // were 1000, error 441 would show as -0x1441. parseInt throws if the resource
                    // is not an integer.
                    codeStr = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 400);
                    break;
                case 501:
                    centerStr = getString(R.string.renew_error_501);
                    codeStr = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 501);
                    break;
                case 431:
                    centerStr = getString(R.string.renew_error_431);
                    codeStr = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 431);
                    break;
                case 434:
                    centerStr = getString(R.string.renew_error_434);
                    codeStr = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 434);
                    break;
                case 441:
                    centerStr = getString(R.string.renew_error_441);
                    codeStr = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 441);
                    break;
                case 442:
                    centerStr = getString(R.string.renew_error_442);
                    codeStr = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 442);
                    break;
                case 443:
                    centerStr = getString(R.string.renew_error_443);
                    codeStr = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 443);
                    break;
                case 444:
                    centerStr = getString(R.string.renew_error_444);
                    codeStr = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 444);
                    break;
                // Code 1110 and any unmatched code use fixed code strings that do not depend on
                // the error_code resource.
                case 1110:
                    centerStr = getString(R.string.error_exception_timeout);
                    codeStr = "-0x0000001";
                    break;
                case 502:
                    centerStr = getString(R.string.renew_error_502);
                    codeStr = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 502);
                    break;
                case 503:
                    centerStr = getString(R.string.renew_error_503);
                    codeStr = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 503);
                    break;
                case 446:
                    centerStr = getString(R.string.renew_error_446);
                    codeStr = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 446);
                    break;
                default:
                    centerStr = getString(R.string.error_unknow);
                    codeStr = "-0x0000000";
                    break;
            }

            DialogMsg dialogMsg = new DialogMsg();
            dialogMsg.setIcon(R.drawable.error);
            dialogMsg.setTitle(title);
            dialogMsg.setMessage(centerStr);
            dialogMsg.setMessageCode(codeStr);
            dialogMsg.setStrOk(getString(R.string.login_replace_renew));
            dialogMsg.setStrNo(getString(R.string.dialog_cancel_str));
            dialogMsg.setSn(SeparateS1Product.getShowSN(this));
            // Dialog type 0 is the value selfDialogYesClick checks, so pressing OK restarts the
            // renewal from the first URL.
            showMySelfDialog(0, dialogMsg);
        } else {
            startRenew(indexUrl + 1);
        }
    }

    @Override
    public void selfDialogYesClick(int type) {
        LogsOut.v(TAG, "点击了对话框的确定按钮：" + type);
        if (type == 0) {
            startRenew(0);
        }
    }

    public void btn_onclick_contactus(View view) {
        LogsOut.v(TAG, "点击联系我们按钮");
        Intent intent = new Intent();
        intent.setClass(this, ContactUsActivity.class);
        startActivity(intent);
    }

    public void btn_onclick_relogin(View view) {
        LogsOut.v(TAG, "登录其它账号");
        Intent intent = new Intent();
        intent.setClass(this, LoginTVV5Activity.class);
        intent.putExtra("isStartByUser", true);
        startActivity(intent);
    }

    @Override
    public void iTokenExchangeSuccess() {
        LogsOut.v(TAG, "更换token成功");

    }

    @Override
    public void iTokenExchangeFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "更换token失败：index=" + indexUrl + ";error:" + errorCode);
        String ipUrl[] = null;
        if (SeparateS1Product.getLoginSuccessInfo() != null) {
            ipUrl = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        }
        // Token exchange is retried on the next account URL while one remains; after the last URL,
        // the failure is only logged.
        if (ipUrl != null && (indexUrl + 1) < ipUrl.length) {
            HttpPostTokenExchange httpPost = new HttpPostTokenExchange(this, new TokenExchangeHandler(this));
            httpPost.toConnectForPost(indexUrl + 1);
        }
    }


    /**
     * 点击 购买店铺 触发
     * @param view
     */
    public void settings_btn_my_shop_onClick(View view) {

        Intent intent = new Intent();
        intent.setClass(this, OnlineShopActivity.class);
        startActivity(intent);

    }
}
