/*
 * Static version of the same rolling-XOR scheme. encryptKey writes a random start value t as two
 * hex digits, then each char XORed with t as two hex digits, stepping t by one and wrapping 255 to
 * 0. encryptStr Base64-encodes that text. decryptStr decodes the Base64, reads the start value and
 * reverses the XOR pair by pair. Errors there are printed and the text decoded so far is returned,
 * so bad input gives an empty or partial string instead of an exception.
 */
package com.zaltatro.efile.utils.security;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;
import Decoder.CharacterDecoder;
import Decoder.CharacterEncoder;

public class EncryptUtil {
    private static final String TAG = EncryptUtil.class.getSimpleName();

    /**
     * 解密
     */
    public static String decryptStr(String str) {
        StringBuilder builder = new StringBuilder();
        try {
            // 解码获取字符串
            CharacterDecoder decoder = new BASE64Decoder();
            str = new String(decoder.decodeBuffer(str));

            // For example, decoded "0A4B" gives a start of 10, and 0x4B = 75 XOR 10 = 65, which is
            // "A".
            int k = Integer.parseInt(str.substring(0, 2), 16);
            String f = str.substring(2).trim(); //字符和数字可能有空格

            int t = 0;
            int m;
            char c;
            while ((t * 2 + 2) <= f.length()) {
                m = Integer.parseInt(f.substring(t * 2, t * 2 + 2), 16);
                m = m ^ k;
                if (k == 255) k = 0;
                else k++;
                c = (char) (m);
                builder.append(c);
                t++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    private static String encryptKey(String value) {
        int max = 255;
        StringBuilder builder = new StringBuilder();
        // Null or empty input yields an empty hex string with no key prefix.
        if (value == null || "".equals(value)) {
            return builder.toString();
        }

        // 获取随机数
        Double db = Math.random() * 100;
        // Math.random() * 100 lies in [0, 100), so t lies in 0 to 254; 50.0 gives 127.5, truncated
        // to 127.
        int t = (int) (db.doubleValue() * 2.55);

        if (t >= max) t = 0;

        //16进制数
        if (t > 15) {
            builder.append(intToHex(t));
        } else {
            builder.append("0" + intToHex(t));
        }

        for (int i = 0; i < value.length(); i++) {
            // Chars below 256 give values that fit in two hex digits, which decryptStr relies on
            // when it reads pairs.
            int b = value.charAt(i) ^ t;
            if (b > 15) {
                builder.append(intToHex(b));
            } else {
                builder.append("0" + intToHex(b));
            }

            // Wraps exactly like the decoder, so both sides keep t in step.
            if (t == max) {
                t = 0;
            } else {
                t++;
            }
        }
        return builder.toString();
    }

    /**
     * 加密
     */
    public static String encryptStr(String str) {
        // Null gives null; any other input gives different output on each call because of the
        // random start.
        String result = null;
        if (str != null) {
            try {
                CharacterEncoder encoder = new BASE64Encoder();
                result = new String(encoder.encode(encryptKey(str).getBytes()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 将10进制值转为16进制值。
     */
    private static String intToHex(int n) {
        // Digits are collected lowest first and then reversed: 255 gives "FF", and 0 skips the
        // loop and becomes "0".
        StringBuilder sb = new StringBuilder(8);
        String a;
        char[] b = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        while (n != 0) {
            sb.append(b[n % 16]);
            n = n / 16;
        }
        a = sb.reverse().toString();
        if (a == null || a.length() == 0) { // 0的情况
            a = "0";
        }
        return a;
    }

    /**
     * Round-trips a sample JSON record and prints both the encoded and the decoded text.
     */
    public static void main(String[] args) {
        new EncryptUtil();
        String bb = encryptStr("{\"action\":null,\"activeCode\":null,\"appPkg\":\"com.android.ott.ottlauncher\",\"des\":null,\"detail\":null,\"devDes\":null,\"devInfo\":null,\"device\":null,\"email\":null,\"expTime\":1690763387,\"expired\":false,\"id\":null,\"lastLive\":\"88264C583BFFBEA0\",\"limited\":false,\"password\":null,\"productID\":767618,\"productName\":\"Test\",\"referrer\":null,\"regTime\":1690504187,\"renewTime\":1690504187,\"sn\":\"B2A46677777AFFBB\",\"subID\":null,\"time\":1690613132,\"token\":\"TOKEN_PLACEHOLDER\",\"token_duration\":14400,\"token_value\":null,\"type\":0,\"type_code\":200,\"url_account\":[\"https://media.example:9200\",\"https://media.example:9200\"],\"url_account_test\":[\"https://192.168.9.3:9200\",\"https://192.168.9.3:9200\"],\"url_live\":[\"https://media.example:9200\",\"https://media.example:9200\"],\"url_picture\":[\"http://images.example:12054/bms\"],\"url_vod\":[\"https://media.example:9200\",\"https://media.example:9200\"],\"vercode\":null,\"version\":null,\"xhid\":\"XHID_PLACEHOLDER\",\"xversion\":\"d000-c000-v5.5.5-20230729\"}");
        System.out.println("加密后=" + bb);
        System.out.println("解密后=" + decryptStr(bb));
    }
}
