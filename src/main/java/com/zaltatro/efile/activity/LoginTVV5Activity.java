/*
 * Runs the TV login screen. One data-bound layout switches between four forms, chosen by the
 * binding's current view type: 1 is the activation code, 2 is email login, 3 is email registration
 * and 4 is password retrieval. Each button builds an AccountSuccessInfo through
 * emptyCheckEmailRegister and hands it to an HttpPost request object whose handler is built with
 * this activity, and the interface callbacks below receive the results. A successful login stores
 * account data and URL lists in MySharedPreferences, then chains an optional update check, an
 * optional free channel list download and the live list download, and finally opens a playback or
 * home screen and finishes. Failure callbacks retry the next server index from the shared login
 * info's URL lists and show an error dialog once the list is used up. When the screen was not
 * opened by the user, autoStart replays stored credentials in a fixed order of preference.
 */
package com.zaltatro.efile.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.receiver.VoiceReceiver;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.CodeActivateHandler;
import com.zaltatro.efile.controls.handler.DeviceActivateHandler;
import com.zaltatro.efile.controls.handler.EmailActivateHandler;
import com.zaltatro.efile.controls.handler.EmailCodeHandler;
import com.zaltatro.efile.controls.handler.EmailResetHandler;
import com.zaltatro.efile.controls.handler.LiveFreeGetHandler;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.httppost.HttpPostCodeActive;
import com.zaltatro.efile.controls.httppost.HttpPostDeviceActive;
import com.zaltatro.efile.controls.httppost.HttpPostEmailActive;
import com.zaltatro.efile.controls.httppost.HttpPostEmailCode;
import com.zaltatro.efile.controls.httppost.HttpPostEmailReset;
import com.zaltatro.efile.controls.httppost.HttpPostFreeLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostLogin;
import com.zaltatro.efile.controls.httppost.HttpPostLoginQR;
import com.zaltatro.efile.controls.interfaces.ICodeActivate;
import com.zaltatro.efile.controls.interfaces.IDeviceActivate;
import com.zaltatro.efile.controls.interfaces.IEmailActivate;
import com.zaltatro.efile.controls.interfaces.IEmailCode;
import com.zaltatro.efile.controls.interfaces.IEmailReset;
import com.zaltatro.efile.controls.interfaces.ILiveFreeGet;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.controls.update.UpdateActivity;
import com.zaltatro.efile.controls.update.UpdateHandler;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.controls.update.UpdateInterface;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.databinding.ActivityLoginMainBinding;
import com.zaltatro.efile.utils.BuglyUtil;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.utils.security.Base58;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each implemented interface supplies the callbacks for one kind of request, and every start
 * method below passes this activity into that request's handler. A callback that sets its request
 * field back to null is what lets the guarded start methods (startActive, startDeviceActive,
 * startLiveGet, startFreeLiveGet) run again, so that reset must come before any retry is started.
 */
public class LoginTVV5Activity extends BaseActivity implements DtvMsgWhat, ICodeActivate, IDeviceActivate, ILogin, UpdateInterface, ILiveGet, IEmailCode, IEmailReset, IEmailActivate, ILiveFreeGet {
    private static final String TAG = "LoginS1Activity";
    /**
     * Binding for activity_login_main. Its current view type (1 to 4) decides which form
     * emptyCheckEmailRegister reads, which fields get focus, and what the Back key does.
     */
    private ActivityLoginMainBinding mainBinding;
    /**
     * Intent extra read in onCreate: when true, or when the intent is null, autoStart is skipped
     * and the form waits for the user.
     */
    public static final String KEY_STARTBYUSER = "isStartByUser";
    /**
     * Non-null while a code activation is in flight; startActive refuses to start another until
     * activeSuccess, activeFail or one of the network callbacks resets it.
     */
    private HttpPostCodeActive mHttpPostCodeActive = null;
    private HttpPostDeviceActive mHttpPostDeviceActive = null;
    /**
     * Holds the latest password login. startLogin clears an older one before replacing it, the
     * login and network callbacks reset it, and onDestroy clears it.
     */
    private HttpPostLogin mHttpPostLogin = null;
    /**
     * Latest update check; startUpdateCheck clears the previous one, and both checkFail and
     * checkSuccess reset it to null.
     */
    private HttpPostUpdateCheck mHttpPostUpdateCheck = null;
    /**
     * Non-null only while a live list download runs, and startLiveGet does nothing while it is
     * set, so repeated triggers do not overlap.
     */
    private HttpPostLiveGet mHttpPostLiveGet = null;//根据登录返回的直播节目单接口
    /**
     * Guard for the free list download, reset in both free-list callbacks and in networkError.
     */
    private HttpPostFreeLiveGet mHttpPostFreeLiveGet = null;//根据版本信息返回的免费列表
    /**
     * The three email requests are not guarded like the fields above; each start method clears the
     * previous object and replaces it on every call.
     */
    private HttpPostEmailActive httpPostEmailActive = null;
    private HttpPostEmailCode httpPostEmailCode = null;
    private HttpPostEmailReset httpPostEmailReset = null;
    /**
     * One timer drives the countdown labels of both send-code buttons; startCountDownTimer
     * replaces it, stopCountDownTimer ends it early, and onDestroy cancels it.
     */
    CountDownTimer countDownTimer;

    /**
     * Created and registered only by startVoiceMac, and unregistered in onDestroy when set.
     */
    private VoiceReceiver voiceReceiver;

    /**
     * Sets up the form and listeners, then either waits for the user or runs autoStart, depending
     * on the intent and a resource flag.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.setFirstOpen(true);
        LogsOut.v(TAG, "onCreate()----------------------wqm-----------");

        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_main);
        // Starts on the activation-code form; autoStart may later switch to the email form when
        // stored email credentials exist.
        mainBinding.setCurrLoginViewType(1);

        // Registered here so oneParamFun receives String events while this screen exists;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        LogsOut.v(TAG, "login ocreate");
        initView();
        initListener();

        //设置遥控器OK	键的监听
        setTVEditTextKeyEvent(mainBinding.activeCodeEidt, mainBinding.ivRegActive, mainBinding.btnActivate, null, null);

        // A null intent or a true isStartByUser extra leaves the form idle. Otherwise autoStart
        // runs from here only when R.bool.haveStartAnimation is false.
        Intent intent = getIntent();
        if (intent == null || intent.getBooleanExtra(KEY_STARTBYUSER, false)) {
        } else if (!getResources().getBoolean(R.bool.haveStartAnimation)) {
            autoStart();
        }
    }

    /**
     * Fills the form from resources and preferences. The email UI is hidden when app_ishiddenemail
     * equals "yes" in any letter case. The QR web option is shown only when the stored
     * key_showqrweb is "1", a value written by checkSuccess. The code and email fields are
     * prefilled from stored values.
     */
    private void initView() {
        if (StringUtils.equalsIgnoreCase("yes", getString(R.string.app_ishiddenemail))) {
            mainBinding.setIsShowEmail(false);
        } else {
            mainBinding.setIsShowEmail(true);
        }
        if (StringUtils.equalsIgnoreCase("1", MySharedPreferences.getString(this, "key_showqrweb", ""))) {
            mainBinding.setIsShowQrWeb(true);
        } else {
            mainBinding.setIsShowQrWeb(false);
        }

        mainBinding.setIsShowQrbt(hasSim());
        mainBinding.activeCodeEidt.setText(MySharedPreferences.getString(this, "activeCode_eidt", ""));
        // email_name1 and email_pwd1 are read through getStringSec, from the same secure store
        // that loginSuccess and activeSuccess write to.
        mainBinding.setCurrLoginEmailName(MySharedPreferences.getStringSec(this, "email_name1", ""));
        mainBinding.setCurrLoginEmailPwd(MySharedPreferences.getStringSec(this, "email_pwd1", ""));

        mainBinding.setCurrVersion(Contant.getAPKVersion(this, false));
    }

    private void initListener() {
        LogsOut.v(TAG, "初始化事件");
        // Each hint label is visible only while its field has focus, so only the focused field's
        // hint shows at a time.
        mainBinding.etEmailPwd.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mainBinding.tvEmailPwd.setVisibility(View.VISIBLE);
            } else {
                mainBinding.tvEmailPwd.setVisibility(View.INVISIBLE);
            }
        });

        mainBinding.etEmailRecommed.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mainBinding.tvEmailRecommed.setVisibility(View.VISIBLE);
            } else {
                mainBinding.tvEmailRecommed.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Code activation always starts from server index 0; activeFail moves on to later indices.
     */
    public void  btn_onclick_active(View v){
        LogsOut.v(TAG, "code激活");
        startActive(0);
    }

    /**
     * Reads whichever form is current, so the same handler serves code login and, through
     * btn_onclick_emailLogin, email login. A null result from the form check makes startLogin do
     * nothing.
     */
    public void btn_onclick_login(View view) {
        LogsOut.v(TAG, "code登录");
        startLogin(0, emptyCheckEmailRegister(false));
    }

    /**
     * Builds the request from device identity values in Contant instead of the form, then starts a
     * device activation unless one is already running.
     */
    public void btn_onclick_deviceactive(View view) {
        LogsOut.v(TAG, "1天测试功能");
        AccountSuccessInfo info = new AccountSuccessInfo();
        info.setDes(Contant.getDeviceDes());
        info.setDetail(Contant.getDeviceInfo(this));
        info.setId(Contant.getDeviceId(this));
        info.setSubID(Contant.getSubId(this));
        startDeviceActive(0, info);
    }

    public void btn_onclick_contactus(View view) {
        LogsOut.v(TAG, "点击联系我们按钮");
        Intent intent = new Intent();
        intent.setClass(this, ContactUsActivity.class);
        startActivity(intent);
    }

    /**
     * View type 3 shows the registration fields, which emptyCheckEmailRegister then reads; focus
     * moves to the address field for the remote.
     */
    public void btn_onclick_emailToregister(View view) {
        mainBinding.setCurrLoginViewType(3);
        mainBinding.etEmailName.requestFocus();
        LogsOut.v(TAG, "跳转到注册" + mainBinding.getCurrLoginViewType());
    }

    public void btn_onclick_emailTorenew(View view) {
        LogsOut.v(TAG, "跳转到续期");
        Intent intent = new Intent();
        intent.setClass(this, AccountRenewS1Activity.class);
        startActivity(intent);
    }

    /**
     * When CAMERA is not granted, this method only asks for it with request code 1 and does not
     * start the scan itself; a later press starts it once permission is granted. The scan result
     * comes back through onActivityResult.
     */
    public void btn_onclick_qrcode(View v) {
        LogsOut.v(TAG, "扫码登陆");
        //获取摄像头权限
        if (ContextCompat.checkSelfPermission(LoginTVV5Activity.this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LoginTVV5Activity.this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            IntentIntegrator scanner = new IntentIntegrator(LoginTVV5Activity.this);
            scanner.setPrompt(getString(R.string.settings_qrcode_left_tip1));
            scanner.initiateScan();
        }
    }

    /**
     * Returning to form 1 puts focus on the code field so the remote's OK key reaches it.
     */
    public void btn_onclick_ivRegActive(View v) {
        LogsOut.v(TAG, "点击code登录标签");
        mainBinding.setCurrLoginViewType(1);
        mainBinding.activeCodeEidt.requestFocus();
    }

    /**
     * Opens the email login form and refills it from the secure store. The stored password is
     * Base58-decoded before it goes into the binding, and blank stored values leave the current
     * binding values in place.
     */
    public void btn_onclick_ivRegEmail(View v) {
        LogsOut.v(TAG, "点击邮箱登录标签");
        mainBinding.setCurrLoginViewType(2);
        mainBinding.etMailLoginName.requestFocus();
        String emailName = MySharedPreferences.getStringSec(this, "email_name1", "");
        if(!StringUtils.isTrimEmpty(emailName)){
            mainBinding.setCurrLoginEmailName(emailName);
        }
        String emailPwd = MySharedPreferences.getStringSec(this,"email_pwd1","");
        if(!StringUtils.isTrimEmpty(emailPwd)){
            LogsOut.v(TAG, "邮箱密码解密前");
            mainBinding.setCurrLoginEmailPwd(new String(Base58.decode(emailPwd)));
            LogsOut.v(TAG, "邮箱密码解密后");
        }
    }

    /**
     * The address is checked here before the button is disabled and the 60-second countdown
     * starts, so an invalid entry leaves the button enabled. startEmailCode then rebuilds the
     * request from form 4, where the check adds the action "reset".
     */
    public void  btn_onclick_mailRetrieveVercode(View v) {
        LogsOut.v(TAG, "修改密码之获取验证码");
        Editable emailName = mainBinding.etMailRetrieveName.getText();
        if (emailName != null) {
            if (RegexUtils.isEmail(emailName.toString().trim())) {
                mainBinding.btMailRetrieveVercode.setEnabled(false);
                startCountDownTimer(null,60);
                startEmailCode(0);
            } else {
                ToastUtils.showShort(R.string.email_toast_erroremail);
            }
        } else {
            ToastUtils.showShort(R.string.email_toast_erroremail);
        }
    }

    /**
     * Validation happens inside startEmailReset through emptyCheckEmailRegister; a failed check
     * returns before any request is sent.
     */
    public void  btn_onclick_mailRetrieveSure(View v) {
        LogsOut.v(TAG,"开始邮箱更换密码");
        startEmailReset(0);
    }




    /**
     * Registration runs through startEmailActive, which stops when the form check fails and has
     * already shown its toast.
     */
    public void  btn_onclick_emailRegist(View v){
        LogsOut.v(TAG,"开始邮箱注册");
        startEmailActive(0);
    }

    public void  btn_onclick_emailLogin(View v){
        LogsOut.v(TAG,"开始邮箱登陆");
        startLogin(0,emptyCheckEmailRegister(false));
    }

    /**
     * Same flow as the retrieve button, but for form 3, where emptyCheckEmailRegister(true) tags
     * the request with the action "register" and the app version.
     */
    public void  btn_onclick_emailVercode(View v){
        LogsOut.v(TAG, "获取验证码去注册");
        Editable emailName = mainBinding.etEmailName.getText();
        if (emailName != null) {
            if (RegexUtils.isEmail(emailName.toString().trim())) {
                mainBinding.btEmailVercode.setEnabled(false);
                startCountDownTimer(null,60);
                startEmailCode(0);
            } else {
                ToastUtils.showShort(R.string.email_toast_erroremail);
            }
        } else {
            ToastUtils.showShort(R.string.email_toast_erroremail);
        }
    }



    /**
     * View type 4 shows the retrieve fields; Back from here returns to form 2 through onKeyDown.
     */
    public void  btn_onclick_emailLoginToretrieve(View v){
        LogsOut.v(TAG, "跳转到找回");
        mainBinding.setCurrLoginViewType(4);
        mainBinding.etMailRetrieveName.requestFocus();
    }


    /**
     * Only one activation runs at a time: while mHttpPostCodeActive is set, another press only
     * logs. The loading dialog shown here is dismissed by activeSuccess, activeFail or the network
     * callbacks, which also reset the field so that a retry with index + 1 can start.
     */
    private void  startActive(int index){
        LogsOut.v(TAG, "开始激活码激活-----------：" + index);
        AccountSuccessInfo registerInfo = emptyCheckEmailRegister(false);
        if (mHttpPostCodeActive == null) {
            MyLoadingDialog.setMessage(0, getString(R.string.dialog_pls_wait_register));
            MyLoadingDialog.show(this);
            mHttpPostCodeActive = new HttpPostCodeActive(this, new CodeActivateHandler(this), registerInfo);
            mHttpPostCodeActive.toActivateForPost(index);
        }else{
            LogsOut.v(TAG, "注册线程还在");
        }
    }

    /**
     * Guarded like startActive. The field is reset in both device callbacks and in networkError,
     * which lets a later press start again.
     */
    private void startDeviceActive(int index,AccountSuccessInfo info){
        if(mHttpPostDeviceActive==null){
            mHttpPostDeviceActive = new HttpPostDeviceActive(this,new DeviceActivateHandler(this),info);
            mHttpPostDeviceActive.toActivateForPost(index);
        }
    }


    /**
     * QR token login keeps no field; its results arrive on the same loginSuccess and loginFail
     * callbacks as password login.
     */
    private void startLoginQr(int index,AccountSuccessInfo accountSuccessInfo){
        HttpPostLoginQR httpPostLoginQR = new HttpPostLoginQR(this,new LoginHandler(this),accountSuccessInfo);
        httpPostLoginQR.toLoginForPost(index);
    }

    /**
     * A null info (a failed form check) does nothing. A non-blank token value takes the QR path.
     * Otherwise the old password login is cleared before a new one replaces it, so only the latest
     * request stays referenced.
     */
    private void  startLogin(int index,AccountSuccessInfo accountSuccessInfo){
        if (accountSuccessInfo != null) {
            if (!StringUtils.isTrimEmpty(accountSuccessInfo.getToken_value())) {
                startLoginQr(index,accountSuccessInfo);
                return;
            }
            if (this.mHttpPostLogin != null) {
                this.mHttpPostLogin.clear();
            }
            MyLoadingDialog.setMessage(0, getString(R.string.dialog_pls_wait_login));
            MyLoadingDialog.show(this);
            mHttpPostLogin = new HttpPostLogin(this, new LoginHandler(this), accountSuccessInfo);
            mHttpPostLogin.toLoginForPost(index);
        }
    }


    /**
     * Builds the request with isCode true, so forms 3 and 4 return right after the address check
     * with an action and the version set. The previous code request is cleared and replaced, and
     * emailCodeFail retries with index + 1.
     */
    private void  startEmailCode(int index){
        LogsOut.v(TAG, "开始邮箱验证码：" + index);
        AccountSuccessInfo registerInfo = emptyCheckEmailRegister(true);
        if(httpPostEmailCode !=null){
            httpPostEmailCode.clear();
        }
        httpPostEmailCode =  new HttpPostEmailCode(this,new EmailCodeHandler(this),registerInfo);
        httpPostEmailCode.toActivateForPost(index);
    }

    /**
     * Returns at once when the form check fails, because the check has already shown a toast. A
     * failure callback retries with index + 1 through this same method.
     */
    private void  startEmailActive(int index){
        LogsOut.v(TAG, "开始邮箱激活：" + index);
        AccountSuccessInfo registerInfo = emptyCheckEmailRegister(false);
        if (registerInfo == null) return;
        if(httpPostEmailActive !=null){
            httpPostEmailActive.clear();
        }
        httpPostEmailActive =  new HttpPostEmailActive(this,new EmailActivateHandler(this),registerInfo);
        httpPostEmailActive.toActivateForPost(index);
    }

    /**
     * Reads form 4: the address, the verification code and the new password are all required
     * before a request is sent.
     */
    private void  startEmailReset(int index){
        LogsOut.v(TAG, "开始邮箱修改密码：" + index);
        AccountSuccessInfo registerInfo = emptyCheckEmailRegister(false);
        if (registerInfo == null) return;
        if(httpPostEmailReset !=null){
            httpPostEmailReset.clear();
        }
        httpPostEmailReset =  new HttpPostEmailReset(this,new EmailResetHandler(this),registerInfo);
        httpPostEmailReset.toActivateForPost(index);
    }


    /**
     * index selects one of the ;-separated addresses in R.string.app_update; checkFail calls back
     * with index + 1 until they run out. The loading dialog is shown before the previous check is
     * cleared.
     */
    private void startUpdateCheck(int index, boolean ifByuser) {
        LogsOut.v(TAG, "升级检测:" + index + ";byuser=" + ifByuser);
        MyLoadingDialog.setMessage(0,getString(R.string.settings_checkversion));
        MyLoadingDialog.show(this);
        if (this.mHttpPostUpdateCheck != null) {
            this.mHttpPostUpdateCheck.clear();
        }
        mHttpPostUpdateCheck = new HttpPostUpdateCheck(this, new UpdateHandler(this), ifByuser);
        mHttpPostUpdateCheck.toUpdateCheckForPost(index);
    }

    /**
     * Guarded by mHttpPostLiveGet, so repeated triggers such as a dialog retry or the update
     * callbacks do not start a second download. Every callback resets the field before it retries.
     */
    private void startLiveGet(int index){
        if(mHttpPostLiveGet==null){
            MyLoadingDialog.setMessage(0, getString(R.string.dialog_download_live));
            MyLoadingDialog.show(this);
            mHttpPostLiveGet = new HttpPostLiveGet(this, new LiveGetHandler(this));
            mHttpPostLiveGet.setLiveGetByNative(true);
            mHttpPostLiveGet.toLiveGetForPostV4(index);
        }
    }

    /**
     * version is handed to the free list request as its zip password, and iLiveFreeGetFail passes
     * it back as zipPwd so retries use the same value.
     */
    private void startFreeLiveGet(int index,String version){
        if(mHttpPostFreeLiveGet==null){
            MyLoadingDialog.setMessage(0, getString(R.string.dialog_download));
            MyLoadingDialog.show(this);
            mHttpPostFreeLiveGet = new HttpPostFreeLiveGet(this, new LiveFreeGetHandler(this));
            mHttpPostFreeLiveGet.setLiveGetByNet(true);
            mHttpPostFreeLiveGet.setZipPwd(version);
            mHttpPostFreeLiveGet.toLiveGetForPostV4(index);
        }
    }

    /**
     * 开始语音遥控器的MAC接收服务
     */
    private void startVoiceMac() {
        //注册广播开头
        IntentFilter dynamic_filter = new IntentFilter();
        // A new receiver is registered on every call, and onDestroy unregisters the one held in
        // voiceReceiver.
        dynamic_filter.addAction("cn.ccdt.VOICE_LOGIN_GETMAC");    //添加动态广播的Action
        voiceReceiver = new VoiceReceiver();
        LogsOut.v(TAG, "注册广播:cn.ccdt.VOICE_LOGIN_GETMAC");
        // From Android O the three-argument overload with a flags value is used; older versions
        // use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(voiceReceiver, dynamic_filter, 2);
        } else {
            registerReceiver(voiceReceiver, dynamic_filter);
        }
        // getApplicationInfo throws NameNotFoundException when the named package is not installed.
        // That exception is how the missing app is detected, and it is reported with a long toast.
        if (BuglyUtil.haveVoiceUsb(this)) {
            BuglyUtil.startVoiceMacGetService(this);
            try {
                getPackageManager().getApplicationInfo("com.ccdt.onekeyreach", 0);
            } catch (PackageManager.NameNotFoundException e) {
                ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                ToastUtils.showLong(R.string.toast_evoice);
            }
        }
    }

    /**
     * The UpdateInterface callbacks here and below only log; the update flow itself runs in
     * UpdateActivity, which checkSuccess starts.
     */
    @Override
    public void startUpdateActivity(Bundle bundle) {
        LogsOut.v(TAG, "update-->startUpdateActivity-》");
    }

    /**
     * Restarts the live list from index 0; startLiveGet ignores the call if a download is still
     * running.
     */
    @Override
    public void dialogLiveGetAgain() {
        LogsOut.v(TAG, "重新下载直播节目");
        startLiveGet(0);
    }

    @Override
    public void showUpdateToast(String msg) {
        LogsOut.v(TAG, "update-->显示升级提示-》" + msg);
    }

    @Override
    public void downloadFail(int what) {
        LogsOut.v(TAG, "update-->downloadFail-》");
    }

    @Override
    public void downloadSuccess() {
        LogsOut.v(TAG, "update-->downloadSuccess-》");
    }

    /**
     * Example: with app_update set to "a;b;c", a failure at index 0 tries 1 and a failure at 1
     * tries 2. A failure at 2 fails the test 3 < 3 and falls through to the list downloads.
     */
    @Override
    public void checkFail(int index, boolean ifByuser) {
        LogsOut.v(TAG, "update-->checkFail-》" + ifByuser + ";" + index);
        mHttpPostUpdateCheck = null;
        String updateUrls = getResources().getString(R.string.app_update);
        if (!StringUtils.isTrimEmpty(updateUrls)) {
            String[] urls = updateUrls.split(";");
            if (urls != null && index + 1 < urls.length) {
                startUpdateCheck(index + 1, ifByuser);
                return;
            }
        }
        MyLoadingDialog.dismiss();
        // Once every address has failed, the last stored update info, if any, still decides
        // between the free list and the live list.
        UpdateInfo updateInfo = HttpPostUpdateCheck.getUpdateInfo();
        if (updateInfo != null && !StringUtils.isTrimEmpty(updateInfo.getPlayurl())) {
            startFreeLiveGet(0, updateInfo.getVersion());
        } else {
            startLiveGet(0);
        }
    }

    /**
     * Stores the info for later checkFail calls, saves showqrweb for initView, and then takes
     * exactly one branch: the update screen, the free list, or the live list.
     */
    @Override
    public void checkSuccess(UpdateInfo info, boolean ifByuser) {
        LogsOut.v(TAG, "update-->checkSuccess-》" + ifByuser + ";" + info);
        MyLoadingDialog.dismiss();
        mHttpPostUpdateCheck = null;
        if (info != null) {
            HttpPostUpdateCheck.setUpdateInfo(info);
            MySharedPreferences.saveString(this, "key_showqrweb", info.getShowqrweb());
            // Example: newota "120" with an installed code of 110 and runUpdateVersion not equal
            // to "120" opens UpdateActivity, and no list download starts from this method then. If
            // runUpdateVersion already equals "120", the flow continues to the lists.
            String newota = info.getNewota();
            // 有更高版本且该版本尚未执行过升级时进入升级页面
            if (!StringUtils.isTrimEmpty(newota) && Integer.parseInt(newota) > getAPKVersionCode(this)
                    && !StringUtils.equalsIgnoreCase(newota, MySharedPreferences.getString(this, "runUpdateVersion", ""))) {
                Intent intent = new Intent();
                intent.setClass(this, UpdateActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (!StringUtils.isTrimEmpty(info.getPlayurl())) {
                startFreeLiveGet(0, info.getVersion());
            } else {
                startLiveGet(0);
            }
        } else {
            startLiveGet(0);
        }
    }

    /*************************************************
     * ILiveFreeGet的接口实现开始
     *************************************************/
    @Override
    public void iLiveFreeGetSuccess(boolean isNative) {
        // The guard is freed first so a later startFreeLiveGet can run. The local service starts
        // only when isNative is true.
        LogsOut.v(TAG, "m3u文件加载完成:" + isNative);
        mHttpPostFreeLiveGet = null;
        if (isNative) {
            startLiveFreeGetService();
        }

        // Live login follows only when R.string.freeUrl passes the StringUtils.isTrimEmpty test; otherwise nothing
        // more starts from here.
        if(StringUtils.isTrimEmpty(getString(R.string.freeUrl))){
            startLiveGet(0); //登录直播
        }
    }

    @Override
    public void iLiveFreeGetFail(int index, String zipPwd) {
        // Retries while index < 3, so indices 0 to 3 give four attempts with the same zip
        // password. After index 3 fails, the flow falls back to the live list download.
        LogsOut.v(TAG, "m3u文件加载失败:" + index + ";" + zipPwd);
        mHttpPostFreeLiveGet = null;
        if (index < 3) {
            startFreeLiveGet(index + 1, zipPwd);
        } else {
            startLiveGet(0); //登录直播
        }
    }

    @Override
    public void iLiveFreeGetShowProgress(int progress, String msg) {
        // Progress is only logged here; unlike liveGetShowProgress, the loading dialog text is not
        // changed.
        LogsOut.v(TAG, "m3u文件加载中:" + msg);
    }

    /*************************************************
     * ILiveFreeGet的接口实现结束
     *************************************************/

    /*************************************************
     * ILogin的接口实现开始
     *************************************************/
    @Override
    public void loginSuccess(int expDay, AccountSuccessInfo info) {
        // Both password and QR login end here. The data used below comes from SeparateS1Product's
        // shared login info, read after clear(false, false), not from the info argument. If that
        // shared info is null, nothing further happens and the flow stops with the loader
        // dismissed.
        mHttpPostLogin = null;
        MyLoadingDialog.dismiss();
        SeparateS1Product.clear(false, false);
        AccountSuccessInfo  loginSuccessInfo = SeparateS1Product.getLoginSuccessInfo();
        LogsOut.v(TAG, "登录成功->" + loginSuccessInfo);
        if(loginSuccessInfo!=null){
            // 加入bearToken
            if (!StringUtils.isTrimEmpty(loginSuccessInfo.getToken())) {
                SeparateS1Product.setToken(loginSuccessInfo.getToken());
            }

            // An expTime of -1 marks an account with no end date; no expiry toast is shown then.
            if (loginSuccessInfo.getExpTime() == -1) {
                LogsOut.v(TAG, "永久账号");
            } else {
                LogsOut.v(TAG, "非永久账号:" + loginSuccessInfo.getExpTime());
                if (loginSuccessInfo.isExpired()) {
                    ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                    ToastUtils.showLong(getResources().getString(R.string.login_toast_expired));
                } else if (!getResources().getBoolean(R.bool.isPlayTV)) {
                    // diff is in seconds, as TimeUnit.SECONDS shows, and toDays truncates. So 7
                    // days and 23 hours (687,600 s) gives 7 and shows the toast, while 8 days
                    // (691,200 s) gives 8 and shows none.
                    long diff = loginSuccessInfo.getExpTime() - loginSuccessInfo.getTime();
                    //只有剩余时间不超过7天时才提示
                    if (TimeUnit.SECONDS.toDays(diff) <= 7) {
                        String expMsg = String.format(getResources().getString(R.string.login_toast_expire), TimeUtils.getResetDateStr(diff, this));
                        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                        ToastUtils.showLong(expMsg);
                    }
                }
            }

            // Saving the token value makes the next autoStart try QR login before anything else.
            if (!StringUtils.isTrimEmpty(loginSuccessInfo.getToken_value())) {
                MySharedPreferences.saveStringSec(this,"qr_token",loginSuccessInfo.getToken_value());
            }

            //保存邮箱账号信息
            if (!StringUtils.isTrimEmpty(loginSuccessInfo.getEmail()) && !StringUtils.isTrimEmpty(loginSuccessInfo.getPassword())) {
                // Both the email and the password must be non-blank; one alone leaves the stored
                // pair unchanged.
                MySharedPreferences.saveStringSec(this, "email_name1", loginSuccessInfo.getEmail());
                MySharedPreferences.saveStringSec(this, "email_pwd1", loginSuccessInfo.getPassword());
            }

            // The stored sn is what autoStart reads back as register_eidt1, trimming the app_sn
            // suffix before it shows the code.
            if (!StringUtils.isTrimEmpty(loginSuccessInfo.getSn())) {
                LogsOut.v(TAG, "保存sn:" + loginSuccessInfo.getSn());
                MySharedPreferences.saveStringSec(this, "register_eidt1", loginSuccessInfo.getSn());
            }

            // Each URL array is joined with ";" and no trailing separator, so {"a","b","c"}
            // becomes "a;b;c". A null or empty array leaves whatever value was stored before.
            if (loginSuccessInfo.getUrl_account() != null && loginSuccessInfo.getUrl_account().length > 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < loginSuccessInfo.getUrl_account().length; i++) {
                    sb.append(loginSuccessInfo.getUrl_account()[i]);
                    if (i != loginSuccessInfo.getUrl_account().length - 1) {
                        sb.append(";");
                    }
                }
                LogsOut.v(TAG, "保持账号链接：" + sb.toString());
                MySharedPreferences.saveStringSec(this, "aaa_account_url", sb.toString());
            }
            if (loginSuccessInfo.getUrl_live() != null && loginSuccessInfo.getUrl_live().length > 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < loginSuccessInfo.getUrl_live().length; i++) {
                    sb.append(loginSuccessInfo.getUrl_live()[i]);
                    if (i != loginSuccessInfo.getUrl_live().length - 1) {
                        sb.append(";");
                    }
                }
                LogsOut.v(TAG, "保持直播链接：" + sb.toString());
                MySharedPreferences.saveStringSec(this, "aaa_live_url", sb.toString());
            }

            if (loginSuccessInfo.getUrl_vod() != null && loginSuccessInfo.getUrl_vod().length > 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < loginSuccessInfo.getUrl_vod().length; i++) {
                    sb.append(loginSuccessInfo.getUrl_vod()[i]);
                    if (i != loginSuccessInfo.getUrl_vod().length - 1) {
                        sb.append(";");
                    }
                }
                LogsOut.v(TAG, "保持点播链接：" + sb.toString());
                MySharedPreferences.saveStringSec(this, "aaa_vod_url", sb.toString());
            }

            if (loginSuccessInfo.getUrl_picture() != null && loginSuccessInfo.getUrl_picture().length > 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < loginSuccessInfo.getUrl_picture().length; i++) {
                    sb.append(loginSuccessInfo.getUrl_picture()[i]);
                    if (i != loginSuccessInfo.getUrl_picture().length - 1) {
                        sb.append(";");
                    }
                }
                LogsOut.v(TAG, "保持图片链接：" + sb.toString());
                MySharedPreferences.saveStringSec(this, "aaa_picture_url", sb.toString());
            }

            // The server's registration and expiry times are stored as longs. expDay comes from
            // the callback argument, not from the shared info.
            MySharedPreferences.saveLongValue(this, "regTimeLong", loginSuccessInfo.getRegTime());
            MySharedPreferences.saveLongValue(this, "expTimeLong", loginSuccessInfo.getExpTime());

            //保存留用天数
            MySharedPreferences.saveIntValue(this, "expDay", expDay);

            // The next step depends on R.bool.isCheckUpdate. The update check leads to the lists
            // through its own callbacks; otherwise the live list starts at once.
            if (getResources().getBoolean(R.bool.isCheckUpdate)) {
                startUpdateCheck(0, false);
            } else {
                startLiveGet(0); //登录直播
            }
        }
    }

    @Override
    public void loginFail(int index, int what, AccountSuccessInfo info) {

        // Nothing is shown when no shared login info exists. Otherwise the account URL count
        // bounds the retries: with three URLs, failures at 0 and 1 retry with 1 and 2, and a
        // failure at 2 shows the dialog.
        LogsOut.v(TAG, "登录失败->indexUrl=" + index + ";errorCode=" + what);
        MyLoadingDialog.dismiss();
        mHttpPostLogin = null;
        AccountSuccessInfo accountSuccessInfo = SeparateS1Product.getLoginSuccessInfo();
        LogsOut.v(TAG, "登录失败->info=" + accountSuccessInfo);
        if (accountSuccessInfo != null) {
            String[] urls = accountSuccessInfo.getUrl_account();
            if (urls == null || index + 1 >= urls.length) {
                LogsOut.v(TAG, "登录失败提示:" + what);
                String title = getString(R.string.dialog_title_error_login);
                String msg = null;
                String msgCode = null;
                switch (what) {
                    case 400:
                        msg = getString(R.string.login_error_400);
                        // Every numbered case except 1110 adds the server code to the integer in
                        // R.string.error_code and prints the decimal sum after "-0x". With a value
                        // of 5000, code 400 shows "-0x5400".
                        msgCode = "-0x" + (400 + Integer.parseInt(getResources().getString(R.string.error_code)));
                        break;
                    case 501:
                        msg = getString(R.string.login_error_501);
                        msgCode = "-0x" + (501 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                    case 502:
                        msg = getString(R.string.login_error_502);
                        msgCode = "-0x" + (502 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                    case 503:
                        msg = getString(R.string.login_error_503);
                        msgCode = "-0x" + (503 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                    case 1110:
                        msg = getString(R.string.error_login_exception);
                        msgCode = "-0x0000001";
                        break;
                    case 434:
                        msg = getString(R.string.login_error_434);
                        // Launcher builds swap in a different message for 434; the code shown
                        // stays the same.
                        if (getResources().getBoolean(R.bool.islauncher)) {
                            msg = getString(R.string.login_error_4341);
                        }
                        msgCode = "-0x" + (434 + Integer.parseInt(getResources().getString(R.string.error_code)));
                        break;
                    case 436:
                        msg = getString(R.string.login_error_436);
                        msgCode = "-0x" + (436 + Integer.parseInt(getResources().getString(R.string.error_code)));
                        break;
                    case 443:
                        msg = getString(R.string.login_error_443);
                        msgCode = "-0x" + (443 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                    case 437:
                        msg = getString(R.string.login_error_437);
                        msgCode = "-0x" + (437 + Integer.parseInt(getResources().getString(R.string.error_code)));
                        break;
                    case 438:
                        msg = getString(R.string.login_error_438);
                        msgCode = "-0x" + (438 + Integer.parseInt(getResources().getString(R.string.error_code)));
                        break;
                    case 455:
                        msg = getString(R.string.login_error_455);
                        msgCode = "-0x" + (455 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                    case 431:
                        msg = getString(R.string.login_error_431);
                        if (getResources().getBoolean(R.bool.islauncher)) {
                            msg = getString(R.string.login_error_4311);
                        }

                        msgCode = "-0x" + (431 + Integer.parseInt(getResources().getString(R.string.error_code)));
                        break;
                    default:
                        msg = getString(R.string.error_unknow);
                        // Unknown codes keep the sum but use a "-0x00" prefix; for example, 999
                        // with 5000 gives "-0x005999".
                        msgCode = "-0x00" + (what + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                }
                DialogMsg dialogMsg = new DialogMsg();
                dialogMsg.setIcon(R.drawable.error);
                dialogMsg.setTitle(title);
                dialogMsg.setMessage(msg);
                dialogMsg.setMessageCode(msgCode);
                // String.replace removes every occurrence of R.string.app_sn from the sn before it
                // is shown in the dialog.
                if(!StringUtils.isTrimEmpty(accountSuccessInfo.getSn())){
                    String sn = accountSuccessInfo.getSn();
                    dialogMsg.setSn(sn.replace(getString(R.string.app_sn),""));
                }

                dialogMsg.setStrOk(getString(R.string.email_button_login));
                dialogMsg.setStrNo(getString(R.string.dialog_cancel_str));
                // Dialog type 2 makes the OK button rerun startLogin from index 0 in
                // selfDialogYesClick.
                showMySelfDialog(2, dialogMsg);

            } else {
                LogsOut.v(TAG, "再次登录:" + (index + 1));
                startLogin(index + 1, emptyCheckEmailRegister(false));
            }
        }
    }

    @Override
    public void loginNetworkError() {
        // Resets only the code activation and login guards; the other request fields keep their
        // values. The destroyed check only logs, and the alert is shown in either case.
        LogsOut.v(TAG, "networkError-》网络异常");
        mHttpPostCodeActive = null;
        mHttpPostLogin = null;
        MyLoadingDialog.dismiss();
        if (this.isDestroyed() || this.isFinishing()) {
            LogsOut.v(TAG, "networkError-》网络异常->已销毁");
        }

        showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
    }


    /*************************************************
     * ILogin的接口实现结束
     *************************************************/

    /*************************************************
     * ICodeActivate的接口实现开始
     *************************************************/

    @Override
    public void activeSuccess(int expDay, AccountSuccessInfo info) {
        // The info argument is used directly here. Unlike loginSuccess, the expiry toast has no
        // 7-day limit.
        LogsOut.v(TAG, "激活码注册成功->expireDay=" + expDay + ";info=" + info);
        mHttpPostCodeActive = null;
        MyLoadingDialog.dismiss();
        if (info != null) {
            MySharedPreferences.saveLongValue(this, "regTimeLong", info.getRegTime());
            MySharedPreferences.saveLongValue(this, "expTimeLong", info.getExpTime());
            //保存邮箱账号信息
            if (!StringUtils.isTrimEmpty(info.getEmail()) && !StringUtils.isTrimEmpty(info.getPassword())) {
                MySharedPreferences.saveStringSec(this, "email_name1", info.getEmail());
                MySharedPreferences.saveStringSec(this, "email_pwd1", info.getPassword());
            }
            if (!StringUtils.isTrimEmpty(info.getSn())) {
                LogsOut.v(TAG, "保存sn:" + info.getSn());
                MySharedPreferences.saveStringSec(this, "register_eidt1", info.getSn());
            }

            if (info.getExpTime() == -1) {
                LogsOut.v(TAG, "永久账号");
            } else {
                LogsOut.v(TAG, "非永久账号:" + info.getExpTime());
                if (info.isExpired()) {
                    ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                    ToastUtils.showLong(getResources().getString(R.string.login_toast_expired));
                } else if (!getResources().getBoolean(R.bool.isPlayTV)) {
                    long diff = info.getExpTime() - info.getTime();
                        String expMsg = String.format(getResources().getString(R.string.login_toast_expire), TimeUtils.getResetDateStr(diff, this));
                        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                        ToastUtils.showLong(expMsg);
                }
            }
        }
        // Runs even when info is null, so a successful activation always goes on to a login built
        // from the form's current code.
        btn_onclick_login(null);
    }

    @Override
    public void activeFail(int index, int what) {
        LogsOut.v(TAG, "激活失败->indexUrl=" + index + ";errorCode=" + what);
        mHttpPostCodeActive = null;
        MyLoadingDialog.dismiss();
        // For codes 432, 431 and 442 the flow moves straight to login instead of retrying or
        // showing a dialog.
        if (what == 432||what == 431||what == 442) {
            btn_onclick_login(null);
        } else {
            String[] urls = null;
            AccountSuccessInfo accountSuccessInfo = SeparateS1Product.getLoginSuccessInfo();
            if (accountSuccessInfo != null) {
                urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
            }
            // The retry bound comes from the shared login info's account URLs. With no shared
            // info, urls stays null and the dialog shows on the first failure.
            if (urls == null || index + 1 >= urls.length) {
                String title = getString(R.string.dialog_title_error_activate);
                String msg = null;
                String msgCode = null;
                switch (what) {
                    case 400:
                        msg = getString(R.string.codeactivate_error_400);
                        msgCode = "-0x" + (400 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                    case 444:
                        msg = getString(R.string.codeactivate_error_444);
                        msgCode = "-0x" + (444 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                    case 431:
                        msg = getString(R.string.codeactivate_error_431);
                        msgCode = "-0x" + (431 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                    case 432:
                        msg = getString(R.string.codeactivate_error_432);
                        msgCode = "-0x" + (432 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                    case 446:
                        msg = getString(R.string.codeactivate_error_446);
                        msgCode = "-0x" + (446 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                    case 501:
                        msg = getString(R.string.codeactivate_error_501);
                        msgCode = "-0x" + (501 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                    case 502:
                        msg = getString(R.string.codeactivate_error_502);
                        msgCode = "-0x" + (502 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                    case 503:
                        msg = getString(R.string.codeactivate_error_503);
                        msgCode = "-0x" + (503 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                    case 442:
                        msg = getString(R.string.codeactivate_error_442);
                        msgCode = "-0x" + (442 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                    case 443:
                        msg = getString(R.string.codeactivate_error_443);
                        msgCode = "-0x" + (443 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                    case 441:
                        msg = getString(R.string.codeactivate_error_441);
                        msgCode = "-0x" + (441 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                    case 1110:
                        msg = getString(R.string.error_activate_exception);
                        msgCode = "-0x0000001";
                        break;
                    case 1111:
                        msg = getString(R.string.error_exception_timeout);
                        msgCode = "-0x0000001";
                        break;
                    case 1112:
                        msg = getString(R.string.error_exception_ssl);
                        msgCode = "-0x0000001";
                        break;
                    case 1113:
                        msg = getString(R.string.error_exception_io);
                        msgCode = "-0x0000001";
                        break;
                    default:
                        msg = getString(R.string.error_unknow);
                        // Unlike the numbered cases, the default code here leaves out
                        // R.string.error_code, so 999 shows "-0x00999".
                        msgCode = "-0x00" + what;
                        break;
                }
                DialogMsg dialogMsg = new DialogMsg();
                dialogMsg.setIcon(R.drawable.error);
                dialogMsg.setTitle(title);
                dialogMsg.setMessage(msg);
                dialogMsg.setMessageCode(msgCode);
                dialogMsg.setStrOk(getString(R.string.bt_active));
                dialogMsg.setStrNo(getString(R.string.dialog_cancel_str));
                // The dialog shows the activation code as typed, without trimming.
                if (mainBinding != null) {
                    if (mainBinding.activeCodeEidt != null) {
                        if (mainBinding.activeCodeEidt.getText() != null) {
                            String sn = mainBinding.activeCodeEidt.getText().toString();
                            dialogMsg.setSn(sn);
                        }
                    }
                }
                // With dialog type 1, OK reruns startActive from index 0.
                showMySelfDialog(1, dialogMsg);
            } else {
                startActive(index + 1);
            }
        }

    }
    /*************************************************
     * ICodeActivate的接口实现结束
     *************************************************/

    /*************************************************
     * ILiveGet的接口实现开始
     *************************************************/
    @Override
    public void liveGetSuccess(boolean isSupportCloseLive) {
        // Final step of the login chain. It may start the live and renewal services, opens one
        // destination, and finishes, so Back from that screen does not return to the login form.
        LogsOut.v(TAG, "直播节目下载成功:" + isSupportCloseLive);
        mHttpPostLiveGet = null;
        MyLoadingDialog.dismiss();
        if (isSupportCloseLive) {
            startLiveGetService();
        }
        startRenewalService();//启动自动续期监听

        // R.bool.isPlayTV comes first. Otherwise the autoplay preference, which defaults to
        // R.bool.app_autolive, picks the player. Otherwise the home screen opens and also receives
        // isflushlive.
        if (getResources().getBoolean(R.bool.isPlayTV)) {
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), com.zaltatro.efile.activity.TVPlayActivity.class.getName());
            intent.putExtra("ischeckupdate", true);
            startActivity(intent);
        } else if (MySharedPreferences.getBooleanValue(this, "autoplay", getResources().getBoolean(R.bool.app_autolive))) {
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), IJKPlayerS1Activity.class.getName());
            intent.putExtra("ischeckupdate", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), HomeS1Activity.class.getName());
            intent.putExtra("ischeckupdate", true);
            intent.putExtra("isflushlive", true);
            startActivity(intent);
        }

        finish();
    }

    @Override
    public void liveGetFail(int index, int what) {
        LogsOut.v(TAG, "直播节目下载失败:indexUrl=" + index + ";errorCode=" + what);
        // Walks the shared login info's live URLs the same way loginFail walks the account URLs;
        // the dialog type constant comes from DtvMsgWhat.
        mHttpPostLiveGet = null;
        String[] urls = null;
        if (SeparateS1Product.getLoginSuccessInfo() != null) {
            urls = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
        }
        if (urls == null || index + 1 >= urls.length || urls.length <= 0) {
            String title = getString(R.string.dialog_title_error_getepg);
            String msg = null;
            String msgCode = null;

            switch (what) {
                case 400:
                    msg = getString(R.string.liveget_error_400);
                    msgCode = "-0x" + (400 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 501:
                    msg = getString(R.string.liveget_error_501);
                    msgCode = "-0x" + (501 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 1110:
                    msg = getString(R.string.error_login_exception);
                    msgCode = "-0x0000001";
                    break;
                case 434:
                    msg = getString(R.string.liveget_error_434);
                    msgCode = "-0x" + (434 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 460:
                    msg = getString(R.string.liveget_error_460);
                    msgCode = "-0x" + (460 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 461:
                    msg = getString(R.string.liveget_error_461);
                    msgCode = "-0x" + (461 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 462:
                    msg = getString(R.string.liveget_error_462);
                    msgCode = "-0x" + (462 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                default:
                    msg = getString(R.string.error_unknow);
                    msgCode = "-0x00" + (what + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
            }
            DialogMsg dialogMsg = new DialogMsg();
            dialogMsg.setIcon(R.drawable.error);
            dialogMsg.setTitle(title);
            dialogMsg.setMessage(msg);
            dialogMsg.setMessageCode(msgCode);
            dialogMsg.setStrOk(getString(R.string.dialog_ok_str));
            dialogMsg.setStrNo(getString(R.string.dialog_cancel_str));
            dialogMsg.setSn(SeparateS1Product.getShowSN(this));
            showMySelfDialog(SELFDIALOG_TYPE_RELIVEGET, dialogMsg);
        } else {
            startLiveGet(index + 1);
        }
    }

    @Override
    public void liveGetShowProgress(int progress, String msg) {
        // Download progress is shown in the loading dialog, which liveGetSuccess dismisses at the
        // end.
        MyLoadingDialog.setMessage(progress, msg);
    }

    @Override
    public void networkError() {
        // A network failure from any request resets every request field, so each start method can
        // run again, and dismisses the shared loading dialog. The countdown timer is not touched.
        LogsOut.v(TAG, "networkError-》网络异常");
        mHttpPostCodeActive = null;
        mHttpPostLiveGet = null;
        mHttpPostLogin = null;
        mHttpPostDeviceActive = null;
        mHttpPostFreeLiveGet = null;
        mHttpPostUpdateCheck = null;
        httpPostEmailActive = null;
        httpPostEmailCode = null;
        httpPostEmailReset = null;
        MyLoadingDialog.dismiss();
        if (this.isDestroyed() || this.isFinishing()) {
            LogsOut.v(TAG, "networkError-》网络异常->已销毁");
        }

        showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
    }


    @Override
    public void selfDialogYesClick(int what) {
        // OK maps dialog types back to the start methods, each from index 0: 1 is activation, 2 is
        // login, 3 is the live list and 5 is email registration. Other types, such as 6 and 11,
        // have no branch here.
        LogsOut.v(TAG, "点击了对话框的确定按钮：" + what);
        if (what == 1) {
            startActive(0);
        } else if (what == 2) {
            startLogin(0, emptyCheckEmailRegister(false));
        } else if (what == 3) {
            startLiveGet(0);
        } else if (what == 5) {
            startEmailActive(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the EventBus registration made in onCreate, clears the requests held in fields
        // that have a clear() step here, cancels the countdown, closes the custom dialog and
        // unregisters the receiver.
        LogsOut.v(TAG, "onDestroy()");
        EventBus.getDefault().unregister(this);
        if (this.mHttpPostCodeActive != null) {
            mHttpPostCodeActive.clear();
        }
        if (this.mHttpPostLogin != null) {
            mHttpPostLogin.clear();
        }

        if (this.httpPostEmailActive != null) {
            httpPostEmailActive.clear();
        }
        if (this.httpPostEmailCode != null) {
            httpPostEmailCode.clear();
        }
        if (this.httpPostEmailReset != null) {
            httpPostEmailReset.clear();
        }
        if (this.mHttpPostUpdateCheck != null) {
            mHttpPostUpdateCheck.clear();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        dismissSelfDialog();

        // The null check matters because the receiver exists only after startVoiceMac;
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        if (voiceReceiver != null) {
            unregisterReceiver(voiceReceiver);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop()");
        // The countdown keeps running while the screen is stopped, so the code buttons are
        // re-enabled when it ends.
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the registration or retrieve form returns to email login and consumes the key.
        // On other forms, launcher builds only finish, and other builds call closeAll first; in
        // both cases the key still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mainBinding.getCurrLoginViewType() != null && (mainBinding.getCurrLoginViewType() == 3 || mainBinding.getCurrLoginViewType() == 4)) {
                mainBinding.setCurrLoginViewType(2);
                mainBinding.etMailLoginName.requestFocus();

                return true;
            } else if (getResources().getBoolean(R.bool.islauncher)) {
                finish();
            } else {
                closeAll();
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void closeMySelf() {
        // Finishes this screen after the base class has done its own handling.
        super.closeMySelf();
        LogsOut.v(TAG,"登录home键");
        finish();
    }

    /**
     * 二维码扫码后返回
     * @param requestCode 请求码
     * @param resultCode 响应码
     * @param data 数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled scan does nothing.
        if (resultCode == RESULT_OK) {
            String res = IntentIntegrator.parseActivityResult(requestCode, resultCode, data).getContents();
            LogsOut.v(TAG, "扫码结果返回：scanResult=" + res);
            if (!StringUtils.isTrimEmpty(res)) {
                // The text after the first "lid=" is taken as the encoded payload; for example,
                // "...?lid=ABC" yields "ABC".
                int xValueindex = res.indexOf("lid=") + "lid=".length();
                String encodeLine = res.substring(xValueindex);
                LogsOut.v(TAG, "扫码结果账号：scanResult=" + encodeLine);

                try {
                    // decryptQ's output must hold at least two ;-separated parts: a token, then a
                    // Unix time in seconds. Any exception from decoding or number parsing lands in
                    // the catch and shows the same invalid-link toast.
                    String[] qr_codes = Contant.decryptQ(encodeLine).split(";");
                    if (qr_codes != null && qr_codes.length >= 2) {
                        long currTimeLong = System.currentTimeMillis();
                        long currTime = currTimeLong / 1000;
                        // The code is accepted from 0 to 600 seconds after its time stamp. At 300
                        // s it logs in; at 601 s, or with a stamp in the future, it is rejected.
                        long diff = currTime - Integer.valueOf(qr_codes[1]);
                        if (diff > 600 || diff < 0) {
                            ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                            ToastUtils.showLong(R.string.toast_not_available_link);
                            LogsOut.v(TAG, "扫码结果->无效账号1");
                            return;
                        }

                        // Only the token goes into the request. startLoginQr uses the normal login
                        // callbacks, and loginSuccess saves the token as qr_token.
                        AccountSuccessInfo accountSuccessInfo = new AccountSuccessInfo();
                        accountSuccessInfo.setToken_value(qr_codes[0]);
                        startLoginQr(0,accountSuccessInfo);
                    } else {
                        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                        ToastUtils.showLong(R.string.toast_not_available_link);
                        LogsOut.v(TAG, "扫码结果->无效账号2");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                    ToastUtils.showLong(R.string.toast_not_available_link);
                    LogsOut.v(TAG, "扫码结果->无效账号3");
                }
            } else {
                ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                ToastUtils.showLong(R.string.toast_not_available_link);
                LogsOut.v(TAG, "扫码结果->无效账号4");
            }
        }
    }

    //自动登录
    public void autoStart() {
        // Order of preference: the stored QR token, the secure email pair, the older plain email
        // name with its secure password, the secure sn, the older plain activation code, and
        // finally the device-based path. The first match starts a login, and the later ones are
        // skipped.
        LogsOut.v(TAG, "自动登录");
        String qrToken = MySharedPreferences.getStringSec(this, "qr_token", "");
        if (!StringUtils.isTrimEmpty(qrToken)) {
            mainBinding.setCurrLoginViewType(1);
            AccountSuccessInfo accountSuccessInfo = new AccountSuccessInfo();
            accountSuccessInfo.setToken_value(qrToken);
            startLoginQr(0,accountSuccessInfo);
            return;
        }

        String emailNameSec = MySharedPreferences.getStringSec(this, "email_name1", "");
        String emailPwdSec = MySharedPreferences.getStringSec(this, "email_pwd1", "");
        String emailName = MySharedPreferences.getString(this, "email_name", "");
        String emailPwd = MySharedPreferences.getStringSec(this, "email_pwd", "");
        if (!StringUtils.isTrimEmpty(emailNameSec) && !StringUtils.isTrimEmpty(emailPwdSec)) {
            LogsOut.v(TAG, "自动邮箱登录1:" + emailNameSec);
            mainBinding.setCurrLoginViewType(2);
            mainBinding.setCurrLoginEmailName(emailNameSec);
            mainBinding.setCurrLoginEmailPwd(emailPwdSec);

            // Filling etMailLoginName and etMailLoginPwd matters because emptyCheckEmailRegister
            // reads those fields, not the binding variables.
            mainBinding.etMailLoginName.setText(emailNameSec);
            mainBinding.etMailLoginPwd.setText(emailPwdSec);
            mainBinding.ivRegEmail.requestFocus();
            startLogin(0, emptyCheckEmailRegister(false));
        } else if (!StringUtils.isTrimEmpty(emailName) && !StringUtils.isTrimEmpty(emailPwd)) {
            LogsOut.v(TAG, "自动邮箱登录2");
            mainBinding.setCurrLoginViewType(2);
            mainBinding.setCurrLoginEmailName(emailName);
            mainBinding.setCurrLoginEmailPwd(emailPwd);

            mainBinding.etMailLoginName.setText(emailName);
            mainBinding.etMailLoginPwd.setText(emailPwd);
            mainBinding.ivRegEmail.requestFocus();
            startLogin(0, emptyCheckEmailRegister(false));
        } else {
            String sn = MySharedPreferences.getStringSec(this, "register_eidt1", "");
            String codeOld = MySharedPreferences.getString(this, "register_eidt", "");
            LogsOut.v(TAG,"自动激活码登录"+":sn="+sn+";code_old="+codeOld);
            if (!StringUtils.isTrimEmpty(sn)) {
                LogsOut.v(TAG,"自动激活码登录");
                mainBinding.setCurrLoginViewType(1);
                // Cuts the last R.string.app_sn occurrence and everything after it for display: if
                // app_sn were "X", "ABC123X" would show as "ABC123". A match at position 0, or no
                // match, leaves the text whole.
                int snIndex = sn.lastIndexOf("" + getResources().getString(R.string.app_sn));
                String codeShow = sn;
                if (sn.length() > snIndex && snIndex > 0) {
                    codeShow = sn.substring(0, snIndex);
                }
                mainBinding.activeCodeEidt.setText(codeShow);
                // The login rebuilds the sn from the field's text through Contant.getSnId, so the
                // shortened display still leads to a full sn.
                startLogin(0, emptyCheckEmailRegister(false));
            } else if (!StringUtils.isTrimEmpty(codeOld)) {
                LogsOut.v(TAG,"自动激活码登录旧账号:");
                mainBinding.setCurrLoginViewType(1);
                int snIndex = codeOld.lastIndexOf("" + getResources().getString(R.string.app_sn));
                String codeShow = codeOld;
                if (codeOld.length() > snIndex && snIndex > 0) {
                    codeShow = codeOld.substring(0, snIndex);
                }
                mainBinding.activeCodeEidt.setText(codeShow);
                startLogin(0, emptyCheckEmailRegister(false));
            } else {
                LogsOut.v(TAG, "没有账号不处理");

                // With no stored account: when Contant.checkIfOurCompanyBox() is true,
                // R.bool.auto_active chooses automatic activation over prefilling the code and
                // waiting for the voice broadcast. Otherwise R.bool.autoOneDayTest chooses device
                // activation over the voice broadcast.
                if (Contant.checkIfOurCompanyBox()) {
                    if (getResources().getBoolean(R.bool.auto_active)) {
                        LogsOut.v(TAG, "桌面版本进入登录界面时尝试自动登录");
                        btn_onclick_active(null);
                    } else {
                        mainBinding.activeCodeEidt.setText(Contant.getCompanyBoxSnIdShow());
                        startVoiceMac();
                    }
                } else {
                    if (getResources().getBoolean(R.bool.autoOneDayTest)) { //自动1天测试功能
                        btn_onclick_deviceactive(null);
                    } else {
                        startVoiceMac();
                    }
                }
            }
        }
    }



    private void startCountDownTimer(Button button,int timer) {
        // The old timer is cancelled without onFinish(), so the code buttons keep the state the
        // caller set before the new timer starts. The new timer only updates the labels.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // timer is in seconds: 60 gives a run of 60,000 ms that ticks every 1,000 ms.
        countDownTimer = new CountDownTimer(timer * 1000, 1000) {
            @Override
            public void onTick(long l) {
                LogsOut.v(TAG, "onTick()");
                // The labels show whole seconds by integer division, so 59,400 ms left reads
                // "(59)". Both buttons get the same label, whichever one started the timer.
                mainBinding.btMailRetrieveVercode.setText(getResources().getText(R.string.email_button_sendmail) + "(" + (l / 1000) + ")");
                mainBinding.btEmailVercode.setText(getResources().getText(R.string.email_button_sendmail) + "(" + (l / 1000) + ")");
            }

            @Override
            public void onFinish() {
                LogsOut.v(TAG, "onFinish()");
                // When the time runs out, both buttons are enabled again and get their plain label
                // back.
                mainBinding.btEmailVercode.setEnabled(true);
                mainBinding.btEmailVercode.setText(R.string.email_button_sendmail);
                mainBinding.btMailRetrieveVercode.setEnabled(true);
                mainBinding.btMailRetrieveVercode.setText(R.string.email_button_sendmail);
                cancel();
            }
        };
        countDownTimer.start();
    }


    /**
     * Calls onFinish directly so both buttons are restored at once, then cancels so no further
     * tick can overwrite the labels.
     */
    private void stopCountDownTimer(){
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }

    /**
     * Builds the request info from the current form. When a required field fails, it shows a toast
     * and returns null; the callers that stop on null are startLogin, startEmailActive and
     * startEmailReset. On form 1, an empty code still returns info carrying only the default sn,
     * and a null view type returns empty info.
     */
    public AccountSuccessInfo emptyCheckEmailRegister(boolean isCode) {
        LogsOut.v(TAG, "登陆页面信息校验开始:"+mainBinding.getCurrLoginViewType());
        AccountSuccessInfo info = new AccountSuccessInfo();

        if(mainBinding.getCurrLoginViewType() != null){
            if (mainBinding.getCurrLoginViewType() == 1) {
                Editable eidt = mainBinding.activeCodeEidt.getText();
                if (eidt == null || StringUtils.isTrimEmpty(eidt.toString())) {
                    info.setSn(Contant.getSnId(this, ""));
                    return info;
                }
                // The code is trimmed and also passed to Contant.getSnId to build the sn sent with
                // it.
                info.setActiveCode(("" + eidt.toString()).trim());
                info.setSn(Contant.getSnId(this, ("" + eidt.toString()).trim()));
            }else if (mainBinding.getCurrLoginViewType() == 2) {
                Editable etMailLoginName = mainBinding.etMailLoginName.getText();
                if (etMailLoginName != null) {
                    // RegexUtils.isEmail runs on the trimmed text, and only the trimmed address is
                    // stored.
                    if (RegexUtils.isEmail(etMailLoginName.toString().trim())) {
                        info.setEmail(("" + etMailLoginName.toString()).trim());
                    } else {
                        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                        ToastUtils.showLong(R.string.email_toast_erroremail);
                        LogsOut.v(TAG, "非法邮箱地址：" + etMailLoginName);
                        return null;
                    }
                } else {
                    ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                    ToastUtils.showLong(R.string.email_toast_erroremail);
                    LogsOut.v(TAG, "非法邮箱地址：" + etMailLoginName);
                    return null;
                }

                Editable etEmailPassword = mainBinding.etMailLoginPwd.getText();
                if (etEmailPassword != null && !StringUtils.isTrimEmpty(etEmailPassword.toString())) {
                    info.setPassword((""+etEmailPassword.toString()).trim());
                } else {
                    ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                    ToastUtils.showLong(R.string.email_toast_errorpwd);
                    return null;
                }
            } else if (mainBinding.getCurrLoginViewType() == 3) {
                // 邮箱地址
                if (mainBinding.etEmailName.getVisibility() == View.VISIBLE) {
                    // Each registration field is checked only while it is visible; a hidden field
                    // is skipped, not rejected.
                    Editable rtEmailName = mainBinding.etEmailName.getText();
                    if (rtEmailName != null) {
                        if (RegexUtils.isEmail(rtEmailName.toString().trim())) {
                            info.setEmail(("" + rtEmailName.toString()).trim());
                        } else {
                            ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                            ToastUtils.showLong(R.string.email_toast_erroremail);
                            return null;
                        }
                    } else {
                        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                        ToastUtils.showLong(R.string.email_toast_erroremail);
                        return null;
                    }
                }

                //判断是否验证码
                if (isCode) {
                    // Code requests stop here, because only the address, the action "register" and
                    // the version are needed.
                    info.setAction("register");
                    info.setVersion(Contant.getXVserion(this));
                    return info;
                }

                // 验证码
                if (mainBinding.etEmailVercode.getVisibility() == View.VISIBLE) {
                    Editable rtVercode = mainBinding.etEmailVercode.getText();
                    if (rtVercode != null && !StringUtils.isTrimEmpty(rtVercode.toString())) {
                        info.setVercode((""+ rtVercode.toString()).trim());
                    } else {
                        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                        ToastUtils.showLong(R.string.email_toast_errorvercode);
                        return null;
                    }
                }


                // 密码
                if (mainBinding.etEmailPwd.getVisibility() == View.VISIBLE) {
                    Editable rtEmailPwd = mainBinding.etEmailPwd.getText();
                    // The 32-character limit counts the untrimmed text, so surrounding spaces
                    // count toward it, and 33 characters are rejected.
                    if (rtEmailPwd != null && !StringUtils.isTrimEmpty(rtEmailPwd.toString()) && rtEmailPwd.toString().length() <= 32) {
                        info.setPassword((""+ rtEmailPwd.toString()).trim());
                    } else {
                        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                        ToastUtils.showLong(R.string.email_toast_errorpwd);
                        return null;
                    }
                }

                // 邀请码
                if (mainBinding.etEmailRecommed.getVisibility() == View.VISIBLE) {
                    // A referrer is sent only when it passes the same RegexUtils.isEmail check as the email;
                    // other input is dropped without a toast.
                    Editable rtReferrer = mainBinding.etEmailRecommed.getText();
                    if (rtReferrer != null && RegexUtils.isEmail(rtReferrer.toString().trim())) {
                        info.setReferrer((""+ rtReferrer.toString()).trim());
                    }
                }

            } else if (mainBinding.getCurrLoginViewType() == 4) {
                // Form 4 has no visibility checks: the address is always required, and unless
                // isCode is set, so are the code and the new password.
                Editable retriveName = mainBinding.etMailRetrieveName.getText();
                if (retriveName != null) {
                    if (RegexUtils.isEmail(retriveName.toString().trim())) {
                        info.setEmail(("" + retriveName.toString()).trim());
                    } else {
                        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                        ToastUtils.showLong(R.string.email_toast_erroremail);
                        return null;
                    }
                } else {
                    ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                    ToastUtils.showLong(R.string.email_toast_erroremail);
                    return null;
                }

                //判断是否验证码
                if (isCode) {
                    info.setAction("reset");
                    info.setVersion(Contant.getXVserion(this));
                    return info;
                }

                Editable retriveVercode = mainBinding.etMailRetrieveVercode.getText();
                if (retriveVercode != null &&  !StringUtils.isTrimEmpty(retriveVercode.toString())) {
                    info.setVercode(("" + retriveVercode.toString()).trim());
                } else {
                    ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                    ToastUtils.showLong(R.string.email_toast_errorvercode);
                    return null;
                }
                Editable retrivePwd = mainBinding.etMailRetrievePwd.getText();
                if (retrivePwd != null && !StringUtils.isTrimEmpty(retrivePwd.toString())) {
                    info.setPassword(("" + retrivePwd.toString()).trim());
                } else {
                    ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                    ToastUtils.showLong(R.string.email_toast_errorpwd);
                    return null;
                }
            }
        }else{
            // A null view type logs an error, and the empty info is returned.
            LogsOut.e(TAG,"出错啦==================================");
        }
        LogsOut.v(TAG, "注册信息校验完成:" + info.toString());
        return info;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // ViewModels created through the default factory for this screen get no extras, such as
        // the intent's arguments.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void iDeviceActiveFail(int index, int what) {
        // No retry across server indices: the first failure shows dialog type 11, which has no
        // branch in selfDialogYesClick.
        LogsOut.v(TAG, "设备激活失败:" + index + ";" + what);
        mHttpPostDeviceActive = null;
        MyLoadingDialog.dismiss();
        String title = getString(R.string.dialog_title_error_activate);
        String msg = null;
        String msgCode = null;
        switch (what) {
            case 400:
                msg = getString(R.string.codeactivate_error_400);
                msgCode = "-0x" + (400 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 443:
                msg = getString(R.string.codeactivate_error_443);
                msgCode = "-0x" + (443 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 446:
                msg = getString(R.string.codeactivate_error_446);
                msgCode = "-0x" + (446 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 501:
                msg = getString(R.string.codeactivate_error_501);
                msgCode = "-0x" + (501 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 502:
                msg = getString(R.string.codeactivate_error_502);
                msgCode = "-0x" + (502 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 503:
                msg = getString(R.string.codeactivate_error_503);
                msgCode = "-0x" + (503 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 1110:
                msg = getString(R.string.error_activate_exception);
                msgCode = "-0x0000001";
                break;
            default:
                msg = getString(R.string.error_unknow);
                // As in activeFail, unknown codes are printed without R.string.error_code.
                msgCode = "-0x00" + what;
                break;
        }
        DialogMsg dialogMsg = new DialogMsg();
        dialogMsg.setIcon(R.drawable.error);
        dialogMsg.setTitle(title);
        dialogMsg.setMessage(msg);
        dialogMsg.setMessageCode(msgCode);
        dialogMsg.setStrOk(getString(R.string.dialog_ok_str));
        dialogMsg.setStrNo(getString(R.string.dialog_cancel_str));
        showMySelfDialog(11, dialogMsg);
    }

    @Override
    public void iDeviceActiveSuccess(int expireDay, AccountSuccessInfo info) {
        // Reads the shared login info, not the argument; only a non-blank sn produces the welcome
        // dialog and the optional login.
        AccountSuccessInfo  loginSuccessInfo = SeparateS1Product.getLoginSuccessInfo();
        LogsOut.v(TAG, "设备激活成功:" + expireDay + ";" + loginSuccessInfo);
        mHttpPostDeviceActive = null;
        MyLoadingDialog.dismiss();
        if (loginSuccessInfo != null) {
            String sn = loginSuccessInfo.getSn();
            if (!StringUtils.isTrimEmpty(sn)) {
                // Same suffix cut as in autoStart, so the code field shows the sn without its
                // trailing app_sn part.
                int snIndex = sn.lastIndexOf(""+getResources().getString(R.string.app_sn));
                if(sn.length()>snIndex&&snIndex>0){
                    sn = sn.substring(0,snIndex);
                }
                mainBinding.activeCodeEidt.setText(sn);
                mainBinding.btnActivate.requestFocus();
                String endTime = getResources().getString(R.string.exp_unlimited);
                // An expiry of -1 keeps the unlimited label; any other time is formatted by
                // TimeUtils.getMiaoDateToString.
                if (loginSuccessInfo.getExpTime() != -1) {
                    endTime = TimeUtils.getMiaoDateToString(loginSuccessInfo.getExpTime());
                }

                // 新老账号区分
                String accountType = (String)getText(R.string.account_new);
                // A type code of 478 selects the account_old label instead of account_new.
                if (loginSuccessInfo.getType_code() == 478) {
                    accountType = (String)getText(R.string.account_old);
                }

                CharSequence startTimeTitle = getText(R.string.textview_exp_start);
                CharSequence endTimeTitle = getText(R.string.textview_exp_end);
                // Layout of the text: the label plus the sn, then the start line and the end line,
                // each ending in a newline.
                String loginInfo = accountType + sn + "\n" + startTimeTitle +  TimeUtils.getMiaoDateToString(loginSuccessInfo.getRegTime()) + "\n"
                        + endTimeTitle + endTime + "\n";
                String title = getText(R.string.welcome) + " " + getText(R.string.app_name);
                showLoginSelfDialog(0, title, loginInfo, "", 0);

                // With R.bool.autoOneDayTest set, the login from the filled code starts right
                // after the dialog is shown.
                if (getResources().getBoolean(R.bool.autoOneDayTest)) {
                    btn_onclick_login(null);
                }
            }
        }
    }

    /*************************************************
     * IEmailActivate的接口实现开始
     *************************************************/
    @Override
    public void emailActiveSuccess(int expireDay, AccountSuccessInfo info) {
        // Returns the user to the email login form with the address filled in and focus on the
        // password field, and shows the account term in a toast; no login starts automatically.
        LogsOut.v(TAG, "邮箱注册成功" + "expireDay=" + expireDay);
        mHttpPostCodeActive = null;
        MyLoadingDialog.dismiss();

        mainBinding.setCurrLoginViewType(2);
        if (info != null) {
            mainBinding.etMailLoginName.setText(info.getEmail());
            mainBinding.etMailLoginPwd.requestFocus();
            if (info.getExpTime() == -1) {
                LogsOut.v(TAG, "永久账号");
                ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                ToastUtils.showLong(R.string.exp_unlimited);
            } else if (!getResources().getBoolean(R.bool.isPlayTV)) {
                // The remaining seconds are expTime minus time, with no 7-day limit, unlike
                // loginSuccess.
                String expMsg = String.format(getResources().getString(R.string.login_toast_expire), TimeUtils.getResetDateStr(info.getExpTime() - info.getTime(), this));
                ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                ToastUtils.showLong(expMsg);
            }
        }
    }

    @Override
    public void emailActiveFail(int index, int what) {
        // Retries over the shared account URLs like the other email failures. The dialog shows the
        // typed address in its sn slot, and with type 5, OK reruns registration from index 0.
        LogsOut.v(TAG, "邮箱注册失败" + "indexUrl=" + index + ";errorCode=" + what);
        MyLoadingDialog.dismiss();
        String[] urls = null;
        if (SeparateS1Product.getLoginSuccessInfo() != null) {
            urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        }
        if (urls == null || index + 1 >= urls.length) {
            String title = getString(R.string.dialog_title_error_activate);
            String msg = null;
            String msgCode = null;
            switch (what) {
                case 400:
                    msg = getString(R.string.email_error_400);
                    msgCode = "-0x" + (400 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 451:
                    msg = getString(R.string.email_error_451);
                    msgCode = "-0x" + (451 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 452:
                    msg = getString(R.string.email_error_452);
                    msgCode = "-0x" + (452 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 432:
                    msg = getString(R.string.email_error_432);
                    msgCode = "-0x" + (432 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 501:
                    msg = getString(R.string.email_error_501);
                    msgCode = "-0x" + (501 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 502:
                    msg = getString(R.string.email_error_502);
                    msgCode = "-0x" + (502 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 503:
                    msg = getString(R.string.email_error_503);
                    msgCode = "-0x" + (503 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 1110:
                    msg = getString(R.string.error_activate_exception);
                    msgCode = "-0x0000001";
                    break;
                default:
                    msg = getString(R.string.error_unknow);
                    msgCode = "-0x00" + (what + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
            }
            DialogMsg dialogMsg = new DialogMsg();
            dialogMsg.setIcon(R.drawable.error);
            dialogMsg.setTitle(title);
            dialogMsg.setMessage(msg);
            dialogMsg.setMessageCode(msgCode);
            dialogMsg.setStrOk(getString(R.string.bt_active));
            dialogMsg.setStrNo(getString(R.string.dialog_cancel_str));
            if (mainBinding != null) {
                if (mainBinding.etEmailName != null) {
                    if (mainBinding.etEmailName.getText() != null) {
                        String sn = mainBinding.etEmailName.getText().toString();
                        dialogMsg.setSn(sn);
                    }
                }
            }
            showMySelfDialog(5, dialogMsg);
        } else {
            startEmailActive(index + 1);
        }
    }
    /*************************************************
     * IEmailActivate的接口实现结束
     *************************************************/

    /*************************************************
     * IEmailCode的接口实现开始
     *************************************************/
    @Override
    public void emailCodeSuccess() {
        // Only reports success; the countdown started by the button keeps running until it ends.
        LogsOut.v(TAG, "获取邮箱验证码成功");
        MyLoadingDialog.dismiss();
        showAlertDialog(getResources().getString(R.string.send_success), getResources().getString(R.string.email_sendcode_success), null);
    }

    @Override
    public void emailCodeFail(int index, int what, int time) {
        // After the last server index, 453 restarts the countdown with the time the server gave,
        // in seconds; for example, 45 gives a 45-second wait. Any other final failure stops the
        // timer so both buttons can be used at once.
        LogsOut.v(TAG, "获取邮箱验证码失败" + "index=" + index + ";errorcode=" + what);
        MyLoadingDialog.dismiss();
        String[] urls = null;
        if (SeparateS1Product.getLoginSuccessInfo() != null) {
            urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        }
        if (urls == null || index + 1 >= urls.length) {

            String title = getString(R.string.show_info);
            String msg = null;
            String msgCode = null;
            switch (what) {
                case 400:
                    msg = getString(R.string.emailcode_error_400);
                    msgCode = "-0x" + (400 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 453:
                    msg = getString(R.string.emailcode_error_453);
                    msgCode = "-0x" + (453 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 503:
                    msg = getString(R.string.emailcode_error_503);
                    msgCode = "-0x" + (503 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 1110:
                    msg = getString(R.string.error_activate_exception);
                    msgCode = "-0x0000001";
                    break;
                default:
                    msg = getString(R.string.error_unknow);
                    // Unknown codes get a fixed code here instead of the summed one used by the
                    // other failure handlers.
                    msgCode = "-0x0000000";
                    break;
            }

            // The alert is wrapped in try/catch, so a failure while showing it does not skip the
            // timer handling that follows.
            try {
                showAlertDialog(title, msg + " code:" + msgCode, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (what == 453) {
                startCountDownTimer(mainBinding.btEmailVercode,time);
            }else{
                stopCountDownTimer();
            }
        } else {
            startEmailCode(index + 1);
        }
    }
    /*************************************************
     * IEmailCode的接口实现结束
     *************************************************/


    /*************************************************
     * IEmailReset的接口实现开始
     *************************************************/
    @Override
    public void emailResetSuccess(AccountSuccessInfo info) {
        // Stores the retrieve form's address as email_name1 and moves to the login form showing
        // it; the new password is not stored.
        LogsOut.v(TAG, "邮箱重置密码成功");
        MyLoadingDialog.dismiss();
        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
        ToastUtils.showLong(R.string.email_retrieve_success);
        MySharedPreferences.saveStringSec(this, "email_name1", mainBinding.etMailRetrieveName.getText().toString().trim());
        mainBinding.setCurrLoginViewType(2);
        mainBinding.etMailLoginName.requestFocus();
        mainBinding.setCurrLoginEmailName(MySharedPreferences.getStringSec(this, "email_name1", ""));
    }

    @Override
    public void emailResetFail(int index, int what) {
        // Retries over the shared account URLs with index + 1. The final dialog uses type 6, which
        // has no branch in selfDialogYesClick.
        LogsOut.v(TAG, "邮箱重置密码失败" + "index:" + index + ";errorcode=" + what);
        MyLoadingDialog.dismiss();
        String[] urls = null;
        if (SeparateS1Product.getLoginSuccessInfo() != null) {
            urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        }
        if (urls == null || index + 1 >= urls.length) {
            String title = getString(R.string.dialog_title_error_getepg);
            String msg = null;
            String msgCode = null;

            switch (what) {
                case 400:
                    msg = getString(R.string.emailreset_error_400);
                    msgCode = "-0x" + (400 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 501:
                    msg = getString(R.string.emailreset_error_501);
                    msgCode = "-0x" + (501 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 502:
                    msg = getString(R.string.emailreset_error_502);
                    msgCode = "-0x" + (502 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 431:
                    msg = getString(R.string.emailreset_error_431);
                    msgCode = "-0x" + (431 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 451:
                    msg = getString(R.string.emailreset_error_451);
                    msgCode = "-0x" + (451 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 503:
                    msg = getString(R.string.emailreset_error_503);
                    msgCode = "-0x" + (503 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 1110:
                    msg = getString(R.string.toast_network_connect_error);
                    msgCode = "-0x0000001";
                    break;
                default:
                    msg = getString(R.string.error_unknow);
                    msgCode = "-0x00" + (what + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
            }
            DialogMsg dialogMsg = new DialogMsg();
            dialogMsg.setIcon(R.drawable.error);
            dialogMsg.setTitle(title);
            dialogMsg.setMessage(msg);
            dialogMsg.setMessageCode(msgCode);
            dialogMsg.setStrOk(getString(R.string.dialog_ok_str));
            dialogMsg.setStrNo(getString(R.string.dialog_cancel_str));
            showMySelfDialog(6, dialogMsg);
        } else {
            startEmailReset(index + 1);
        }
    }
    /*************************************************
     * IEmailReset的接口实现结束
     *************************************************/

    @Subscribe(priority = 1, sticky = false, threadMode = ThreadMode.MAIN)
    public void oneParamFun(String eventData) {
        // Subscribed on the main thread for any String posted to EventBus. For example,
        // "aa:bb:cc:11" becomes "AABBCC11" in the code field, and activation then starts from
        // index 0. Locale.US keeps the upper-casing the same whatever the device language is.
        LogsOut.v(TAG, "获取mac: " + "-------" + eventData);
        // The StringUtils.equals tests exclude the premiumVod and premiumSerials events; only other non-empty
        // strings start activation.
        if (eventData != null && !StringUtils.equals("premiumVod", eventData) && !StringUtils.equals("premiumSerials", eventData) && !StringUtils.equals("premiumLive", eventData) && !StringUtils.isTrimEmpty(eventData)) {
            LogsOut.v(TAG, "语音自动登录");
            //自动登录
            mainBinding.activeCodeEidt.setText(eventData.replace(":", "").trim().toUpperCase(Locale.US));
            btn_onclick_active(null);
        }
    }

    /**
     * Opens the shop screen on top of the login form, which stays in place underneath.
     */
    public void settings_btn_my_shop_onClick(View v){
        Intent intent = new Intent();
        intent.setClass(this, OnlineShopActivity.class);
        startActivity(intent);
    }
}
