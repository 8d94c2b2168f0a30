package com.zaltatro.efile.utils.security;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;
import Decoder.CharacterDecoder;
import Decoder.CharacterEncoder;

import com.zaltatro.efile.utils.LogsOut;

import java.io.IOException;
import java.util.Random;

public class Base64Util {

    public Base64Util() {
    }

    /**
     *  将10进制值转为16进制值。
     */
    private String intToHex(int n) {
        // Collects digits lowest first and reverses them: 171 gives B then A, read back as "AB"; 0
        // skips the loop and becomes "0".
        StringBuilder sb = new StringBuilder(8);
        String a;
        char[] b = { '0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        while (n != 0) {
            sb.append(b[n % 16]);
            n = n / 16;
        }
        a = sb.reverse().toString();
        if (a == null || "".equals(a.trim())) { // 0的情况
            a = "0";
        }
        return a;
    }

    /**
     * Prints an encryption of a sample URL, then the decryption of a stored encoded string.
     */
    public static void main(String[] args) {

        Base64Util eu = new Base64Util();

        String bb = eu.encryptStr("https://server.example:12005");
        System.out.println("bb=" + bb);

        System.out.println("===========================");
        System.out.println("aa=" + eu.decryptStr("Mzc1RjRDNEQ0QTQ4MDYxMjExNUIyMTI1MzQzMTZBMzYzMjI1MjQyODNGMjUyRjI1MkIzRDdFMzIzRDNFN0IzMTIwMjU3NzdDMjk3NDM1MzMzQTNBMTg0QzQ3MTA0OTU2NTY1NzU4NDcwNzU4MTk1NTUxMUIxRjFBMTcxRDQ5NTAwNQ=="));
    }

    /**
     *  还原秘钥串
     */
    public String decryptKey(String a) {
        StringBuilder result = new StringBuilder();
        // Input shorter than two characters, or with non-hex pairs, throws an unchecked exception
        // that decryptStr does not catch.
        int k = Integer.parseInt(a.substring(0, 2), 16);
        String f = a.substring(2).trim(); //字符和数字可能有空格

        int t = 0;
        int m;
        char c;
        // Only whole pairs are read, and an odd trailing digit is ignored. For example, "0A4B"
        // gives k = 10 and 0x4B = 75, and 75 XOR 10 = 65, which is "A".
        while ((t * 2 + 2) <= f.length()) {
            m = Integer.parseInt(f.substring(t * 2 , t * 2 + 2), 16);
            m = m ^ k;
            if (k == 255) k = 0;
            else k++;
            c = (char) (m);
            result.append(c);
            t++;
        }

        return result.toString();
    }

    /**
     * 解密
     */
    public String decryptStr(String str) {
        String result = null;
        try {

            if (str != null) {
                // 解码获取字符串
                CharacterDecoder decoder = new BASE64Decoder();
                result = decryptKey(new String(decoder.decodeBuffer(str)));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogsOut.v("wqm", "decryptStr->str=" + str + ";result=" + result);
        return result;
    }


    /**
     * 解密
     */
    public String decryptStrBase(String str) {
        String result = null;
        StringBuilder builder = new StringBuilder();

        try {
            // 解码获取字符串
            CharacterDecoder decoder = new BASE64Decoder();
            str = new String(decoder.decodeBuffer(str));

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

            result = builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String encryptKey(String a) {
        int k;
        StringBuilder builder = new StringBuilder();
        if (a != null) {
            Random ra = new Random();
            // nextInt(256) gives 0 to 255; values up to 15 get a leading zero so the key is always
            // two digits, so 10 becomes "0a".
            k = ra.nextInt(256); //随机生成一串十六进制秘钥串的密钥
            if (k > 15)
                builder.append(Integer.toHexString(k)); //10进制转16进制，并拼上
            else
                builder.append("0" + Integer.toHexString(k));

            for (int i = 0; i < a.length(); i++) {

                // Continuing the example, 'A' (65) XOR 10 = 75, written "4B", so "A" becomes
                // "0a4B" before Base64.
                int m = a.charAt(i) ^ k;
                if (m > 15)
                    builder.append(intToHex(m)); //10进制转16进制，并拼上
                else
                    builder.append("0" + intToHex(m));

                if (k == 255) {
                    k = 0;
                } else {
                    k++;
                }
            }
        }

        return builder.toString();
    }

    /**
     * The random k makes each call give different output; null gives null.
     */
    public String encryptStr(String str) {
        if (str != null) {
            try {
                CharacterEncoder encoder = new BASE64Encoder();
                return new String(encoder.encode(encryptKey(str).getBytes()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
