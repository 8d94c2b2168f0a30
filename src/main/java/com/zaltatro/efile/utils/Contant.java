package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.security.EncryptUtil;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * Device identity (serial, MAC, ids, version) read from the device the app runs on, the names of the
 * cached catalogue files, and small shared helpers.
 */
public class Contant {
    /** Cache files under getFilesDir(): the catalogues and the temporary copies of the bundled zips. */
    public static final String nativeLivingPL = "livingpl";
    public static final String nativeProgramPL = "programpl";
    public static final String nativeProgramPLZIP = "programpl_tmp.zip";
    public static final String nativeProgramBmsPL = "programbmspl";
    public static final String nativeSeriesPL = "seriespl";
    public static final String nativeSeriespl = "seriespl_tmp.zip";

    /** Child-lock password until the user sets one. */
    private static final String DEF_PWD = "0000";

    /** Hardware id header: the box MAC, or the Android id where no MAC is readable. */
    public static String getXHid(Context context) {
        String mac = getEthernetAddress();
        return mac.isEmpty() ? getDeviceId(context) : mac;
    }

    /** Version header: "v" and the installed version name. */
    public static String getXVserion(Context context) {
        return "v" + getAPKVersion(context, false);
    }

    /** The installed version name, with the version code in brackets when withCode. */
    public static String getAPKVersion(Context context, boolean withCode) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String name = info.versionName == null ? "" : info.versionName;
            return withCode ? name + " (" + info.versionCode + ")" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceDes() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceInfo(Context context) {
        return Build.BRAND + ";" + Build.MODEL + ";Android " + Build.VERSION.RELEASE + ";SDK " + Build.VERSION.SDK_INT
                + ";" + getAPKVersion(context, true);
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The sub id the server gave at the last bind (stored under "ID"). */
    public static String getSubId(Context context) {
        return MySharedPreferences.getString(context, "ID", "");
    }

    /** The serial sent to the server: the code (or, without one, the box serial) with the app_sn suffix. */
    public static String getSnId(Context context, String code) {
        return getSnIdShow(context, code) + context.getString(R.string.app_sn);
    }

    /** The serial as shown: the code, or the box serial without one. */
    public static String getSnIdShow(Context context, String code) {
        if (code != null && !code.trim().isEmpty()) {
            return code.trim();
        }
        String mac = getEthernetAddress();
        return mac.isEmpty() ? getDeviceId(context) : mac;
    }

    /** The serial of the company box: its MAC. */
    public static String getCompanyBoxSnIdShow() {
        return getEthernetAddress();
    }

    /** True when this device is one of the company's boxes: its maker or brand is R.string.company_box_brand. */
    public static boolean checkIfOurCompanyBox() {
        Context context = MyApplication.context();
        if (context == null) return false;
        String brand = context.getString(R.string.company_box_brand);
        return brand.equalsIgnoreCase(Build.MANUFACTURER) || brand.equalsIgnoreCase(Build.BRAND);
    }

    /** Whether the cached catalogues may be read instead of downloading: on the first load after start or login. */
    public static boolean isGetNative(Context context) {
        return MyApplication.isFirstOpen();
    }

    /** Logged in by QR: a QR token is stored. */
    public static boolean isLoginByQR(Context context) {
        return !MySharedPreferences.getStringSec(context, "qr_token", "").isEmpty();
    }

    /** The QR login id: "token;seconds" obfuscated, on one line (it goes into a URL). */
    public static String encryptQ(String text) {
        String s = EncryptUtil.encryptStr(text);
        return s == null ? null : s.replaceAll("\\s", "");
    }

    public static String decryptQ(String text) {
        return EncryptUtil.decryptStr(text);
    }

    /** The keepalive token of an account login. */
    public static String decrypt(String text) {
        return EncryptUtil.decryptStr(text);
    }

    /** The keepalive token of a QR login. */
    public static String decryptQR(String text) {
        return EncryptUtil.decryptStr(text);
    }

    public static String getDefPwd() {
        return DEF_PWD;
    }

    /** MAC of eth0 (else wlan0, else the first interface that has one), upper-case hex without separators; "" when none. */
    public static String getEthernetAddress() {
        try {
            NetworkInterface found = null;
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0) continue;
                if ("eth0".equals(ni.getName())) {
                    found = ni;
                    break;
                }
                if (found == null || ("wlan0".equals(ni.getName()) && !"wlan0".equals(found.getName()))) {
                    found = ni;
                }
            }
            if (found == null) return "";
            StringBuilder sb = new StringBuilder();
            for (byte b : found.getHardwareAddress()) {
                sb.append(String.format(Locale.US, "%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Language of the match service: the device language. */
    public static String getMatchLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static void makeText(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void makeTextString(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
