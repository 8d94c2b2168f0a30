/*
 * Runs the app's self-update as an Android service. On start it creates one HttpPostUpdate, passes
 * itself to it, and begins a check with retry count 0. Results come back through the
 * UpdateInterface callbacks. A failed download rebuilds the helper and retries with a higher count
 * until the count reaches 50. A successful one checks the file's MD5 against the value in
 * HttpPostUpdateCheck.getUpdateInfo() and then launches the system installer. The package path is
 * built the same way in onCreate and downloadSuccess: the external cache directory, then that MD5,
 * then ".apk".
 */
package com.zaltatro.efile.controls.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.greenrobot.eventbus.EventBus;

/**
 * 自动升级服务
 *
 */
public class UpdateService extends Service implements UpdateInterface {

    public final static String TAG = "UpdateService:wqm:";

    /**
     * Non-null while an update run is active; onStartCommand relies on null to decide whether to
     * begin a new check, and each finished or abandoned run sets it back to null.
     */
    HttpPostUpdate httpPostUpdate = null;

    @Override
    public IBinder onBind(Intent intent){
        Log.w(TAG, " onBind");
        // Binding yields no interface; the service is driven only through onStartCommand and the
        // callbacks.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.w(TAG, "in onCreate");
        // 删除缓存中的更新包
        if(HttpPostUpdateCheck.getUpdateInfo() != null){
            // The name must match the one built in downloadSuccess, so a package from an earlier
            // run under the current MD5 is removed before a new download.
            File file = new File(getExternalCacheDir()+"/"+HttpPostUpdateCheck.getUpdateInfo().getMd5()+".apk");
            if (file.exists()) {
                //如果文件存在
                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogsOut.v(TAG,"启动升级服务");
        // Guards against a second start command launching a parallel check while one is still
        // running.
        if(httpPostUpdate == null){
            httpPostUpdate = new HttpPostUpdate(this,this);
            // 开始升级检测
            httpPostUpdate.toUpdateGetForPostV4(0);
        }
        // START_REDELIVER_INTENT has the system recreate the service with the last intent if it is
        // killed, so onCreate clears the cache and the check starts over.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onRebind(Intent intent) {
        Log.w(TAG, " onRebind");
        super.onRebind(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.w(TAG, " onTaskRemoved");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.w(TAG, "server in onDestroy" + this);
        if(httpPostUpdate != null){
            httpPostUpdate = null;
        }
    }

    @Override
    public void checkSuccess(UpdateInfo info,boolean byUser) {
    }

    @Override
    public void checkFail(int index,boolean byUser) {
    }

    @Override
    public void showUpdateToast(String msg){
    }

    /**
     * 下载失败
     */
    @Override
    public void downloadFail(int count) {
        LogsOut.v(TAG,"下载失败");
        // Worked example: the first check passes 0, so failures reported with counts 0 to 49 each
        // start a new attempt with count+1. A failure reported with 50 ends the run, which allows
        // at most 51 attempts. The old helper gets clear() before it is replaced.
        if(count<50){
            if(httpPostUpdate!=null){
                httpPostUpdate.clear();
                httpPostUpdate = null;
            }
            httpPostUpdate = new HttpPostUpdate(this,this);
            // 开始升级检测
            httpPostUpdate.toUpdateGetForPostV4(count+1);
        }else{
            httpPostUpdate = null;
        }
    }

    @Override
    public void downloadSuccess() {
        LogsOut.v(TAG,"文件下载完成");
        // Stays empty when no update info exists; then nothing is verified or installed and only
        // the field is reset.
        String path = "";
        if(HttpPostUpdateCheck.getUpdateInfo() != null){
            // 更新包存储的位置
            path = getExternalCacheDir()+"/"+ HttpPostUpdateCheck.getUpdateInfo().getMd5()+".apk";
            // MD5检测
            if(checkMd5(HttpPostUpdateCheck.getUpdateInfo().getMd5(),path)){
                // Installation happens only after the hash matches; installApk23 also stops the
                // service.
                installApk23(path);
            }else{
                // 删除升级包
                File file = new File(path);
                if (file.exists()) {
                    //如果文件存在
                    try {
                        // A mismatched file is removed so a corrupt package is not left in the
                        // cache under the expected name.
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if(HttpPostUpdateCheck.getUpdateInfo() != null){
                    // MD5检测失败
                    HttpPostUpdateCheck.getUpdateInfo().setUpdateSizePer(getResources().getString(
                            R.string.update_errormd5));
                    // The update info now carries the MD5 error text and is posted on the default
                    // EventBus to any subscriber of UpdateInfo.
                    EventBus.getDefault().post(HttpPostUpdateCheck.getUpdateInfo());
                }
            }
        }
        // Reset on every path so a later onStartCommand can begin a fresh check.
        httpPostUpdate = null;
    }

    // MD5计算
    private String createMd5(String filePath){
        // Reads the file in 1024-byte chunks into an MD5 digest and returns it as lower-case hex.
        // It returns null if the file is missing or reading fails.
        MessageDigest messageDigest = null;
        File file = new File(filePath);
        byte[] buffer = new byte[1024];
        int len;
        if (file.exists()) {
            FileInputStream in = null;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    messageDigest.update(buffer, 0, len);
                }
                // Sign 1 keeps the number positive, but BigInteger drops leading zeros: a digest
                // whose first byte is 0x0F gives 31 hex digits, not 32, which is why checkMd5 pads
                // both values.
                BigInteger bigInt = new BigInteger(1, messageDigest.digest());
                return bigInt.toString(16);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally covers both the early return of the hash and every exception
                // path.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * md5检验
     * 是否md5和文件md5匹配
     *
     * @param md5
     * @param filePath 文件路径
     * @return 匹配 true 不匹配 false
     */
    public boolean checkMd5(String md5, String filePath) {
        LogsOut.v(TAG,"md5="+md5+";file="+filePath);
        boolean boo;
        File file = new File(filePath);
        // A missing file or a null expected hash counts as a mismatch without hashing anything.
        if(!file.exists()){
            return false;
        }
        if (md5 == null) {
            return false;
        }
        // 判断MD5长度
        if (md5.length() < 32) {
            // Left-pads the expected value with zeros to 32 characters; a 30-character value gets
            // two leading zeros, the same padding applied to the computed hash below.
            StringBuffer str = new StringBuffer();
            for (int i = 0; i < 32 - md5.length(); i++) {
                str.append("0");
            }
            md5 = str.append(md5).toString();
        }
        String strb = createMd5(filePath);
        String str = strb;
        // A null hash from a failed read is left null and so never equals the non-null expected
        // value.
        if (strb != null && strb.length() < 32) {
            StringBuffer s = new StringBuffer();
            for (int i = 0; i < 32 - strb.length(); i++) {
                s.append("0");
            }
            str = s.append(strb).toString();
        }

        // Case is ignored, so an upper-case expected hash still matches the lower-case hex from
        // createMd5.
        if (StringUtils.equalsIgnoreCase(md5, str)) {
            // 相同
            boo = true;
            LogsOut.v(TAG,"升级包md5检测通过");
        } else {
            boo = false;
            LogsOut.v(TAG,"升级包md5检测失败:md5="+md5+";str="+str);
        }
        return boo;
    }

    // 兼容版本安装Android APK
    public void installApk23(String path){
        File file = new File(path);
        LogsOut.v(TAG, "install file.getPath="+file.getPath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the activity is started from a service context rather than
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android N, file URIs may not be handed to other apps. The file is shared through a
        // FileProvider whose authority is the package name plus ".fileprovider", and the installer
        // gets temporary read permission.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 适配Android N
            uri = FileProvider.getUriForFile(this.getBaseContext(), getPackageName()+".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            LogsOut.v(TAG, ">n install file.getPath="+file.getPath());
        } else {
            uri = Uri.fromFile(file);
            LogsOut.v(TAG, " else install file.getPath="+file.getPath());
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
        LogsOut.v(TAG,"install compleced file.getPath="+file.getPath());
        // Stops the service as soon as the installer intent is sent; onDestroy then drops the
        // helper reference.
        stopSelf();
    }

    @Override
    public void startUpdateActivity(Bundle bundle) {

    }
}
