/*
 * Lets the user send a message along with a reply email address, posting both through
 * HttpPostContactUs and showing whether sending worked. initView keeps the OK button disabled
 * until both fields hold text. A click goes through launchContactUs to startContactUs, which
 * checks the address, fills a SendMailInfo and starts the post with a SendEmailHandler built on
 * this activity. The ISendEmail callbacks sendEmailSuccess and sendEmailFail dismiss the loading
 * dialog and reveal the result line that startContactUs hid before sending.
 */
package com.zaltatro.efile.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.handler.SendEmailHandler;
import com.zaltatro.efile.controls.httppost.HttpPostContactUs;
import com.zaltatro.efile.controls.interfaces.ISendEmail;
import com.zaltatro.efile.data.account.SendMailInfo;
import com.zaltatro.efile.databinding.ActivityContactusBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyLoadingDialog;

/**
 * 联系我们
 */
public class ContactUsActivity extends BaseActivity implements DtvMsgWhat, ISendEmail {

    private static final String TAG = "SettingsRenewActivity:dev";
    ActivityContactusBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_contactus);
        initView();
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

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //设置【发送（OK）】按钮无法点击
        binding.contactusOk.setEnabled(false);

        //监听内容
        TextWatcher textWatcher = new TextWatcher() {
            // One watcher serves both fields, so a change in either one re-checks both.
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // TextUtils.isEmpty only tests for zero length, so a field holding just spaces
                // still enables the button; a blank address is then turned away by the format
                // check in startContactUs.
                if (TextUtils.isEmpty(binding.contactusContent.getText()) || TextUtils.isEmpty(binding.contactusEmail.getText())) {
                    binding.contactusOk.setEnabled(false);     //设置【发送（OK）】按钮无法点击
                }
                else {
                    binding.contactusOk.setEnabled(true);
                }
            }

            @Override public void afterTextChanged(Editable s) {}
        };
        //监听输入内容
        binding.contactusContent.addTextChangedListener(textWatcher);

        //监听电子邮件地址
        binding.contactusEmail.addTextChangedListener(textWatcher);

        //【发送（OK）】按钮监听事件
        binding.contactusOk.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Routes through the static launchContactUs, which just calls startContactUs on
                // the given activity.
                launchContactUs(ContactUsActivity.this);
            }
        });
    }

    /**
     * 联系我们
     */
    static void launchContactUs(ContactUsActivity contactUsActivity) {
        contactUsActivity.startContactUs();
    }

    /**
     * 开始联系我们
     */
    private void startContactUs() {
        LogsOut.v(TAG, "开始联系我们startContactUs");

        //隐藏【内容显示】
        binding.contactusTipsResult.setVisibility(View.GONE);

        final Editable edtEmail = binding.contactusEmail.getText();

        // A null text and a badly formed address are handled alike: focus goes back to the email
        // field and the invalid-email toast is shown, and nothing is sent.
        if (edtEmail != null) {
            //判断是否符合电子邮件地址格式
            if (RegexUtils.isEmail(edtEmail.toString().trim())) {
                SendMailInfo sendMailInfo = new SendMailInfo();
                // The address is trimmed both for the check and for sending, so leading or
                // trailing spaces neither fail the check nor reach the server; the message content
                // is sent as typed, untrimmed.
                sendMailInfo.setEmail(edtEmail.toString().trim());  //电子邮件
                sendMailInfo.setParam(binding.contactusContent.getText().toString());
                // Every message is sent with type PURCHASE and the typed message as param.
                sendMailInfo.setType("PURCHASE");                   //类型
                // The software version from Contant.getXVserion goes with every message.
                sendMailInfo.setVersion(Contant.getXVserion(this)); //软件版本

                // The handler is given this activity, whose ISendEmail methods below show the
                // outcome to the user.
                final HttpPostContactUs httpPostContactUs = new HttpPostContactUs(this, new SendEmailHandler(this), sendMailInfo);
                httpPostContactUs.toContactUsForPost(0);
            }
            else {
                binding.contactusEmail.requestFocus();
                ToastUtils.showLong(R.string.email_toast_erroremail);
            }
        } else {
            binding.contactusEmail.requestFocus();
            ToastUtils.showLong(R.string.email_toast_erroremail);
        }
    }

    //通知 --> 电子邮件成功的回调方法
    @Override public void sendEmailSuccess(SendMailInfo info) {
        LogsOut.v(TAG, "发送邮件成功:" + info);
        // MyLoadingDialog is dismissed through a static call, so this activity keeps no reference
        // to the dialog.
        MyLoadingDialog.dismiss();
        // The result line was hidden when sending started and becomes visible again only in these
        // two callbacks.
        binding.contactusTipsResult.setVisibility(View.VISIBLE);
        binding.contactusTipsResult.setText(R.string.email_success);
    }

    //通知 --> 电子邮件发送失败的回调方法
    @Override public void sendEmailFail(int indexUrl, int errorCode) {
        // indexUrl and errorCode are only logged; the user sees the same failure text whatever the
        // error.
        LogsOut.v(TAG, "发送邮件失败:" + indexUrl + ";error=" + errorCode);
        MyLoadingDialog.dismiss();
        binding.contactusTipsResult.setVisibility(View.VISIBLE);
        binding.contactusTipsResult.setText(R.string.email_fail);
    }

    /**
     * home键
     */
    @Override public void closeMySelf() {
        // Runs the base handling first, then closes this screen.
        super.closeMySelf();
        LogsOut.v(TAG, "联系home键");
        finish();   //关闭
    }

    //网络连接回调
    @Override public void networkResume(NetworkUtils.NetworkType networkType) {
        LogsOut.v(TAG, "networkResume");
        // Reacts to the network coming back by calling the base activity's stopOneDialog; the
        // network type is not used.
        stopOneDialog();   //停止弹窗
    }

    //对话框确定按钮的点击回调
    @Override
    public void selfDialogYesClick(int type) {
        // Dialog confirmations are only logged; no type triggers any action on this screen.
        LogsOut.v(TAG, "点击了对话框的确定按钮：" + type);
    }
}
