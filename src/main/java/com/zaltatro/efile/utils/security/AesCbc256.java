/*
 * Runs AES in CBC mode with PKCS5 padding through javax.crypto. decryptSubtitle takes Base64 text
 * with a string key and IV and returns UTF-8 text, while decrypt and encrypt work on raw bytes.
 * Each call builds its own Cipher, so the methods share no state. The key length selects AES-128,
 * -192 or -256, and the IV must be 16 bytes. decryptSubtitle turns every failure into null; the
 * byte methods print setup exceptions and return null when doFinal rejects the block size or
 * padding.
 */
package com.zaltatro.efile.utils.security;

import Decoder.BASE64Decoder;
import Decoder.CharacterDecoder;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密（CBC模式）
 */
public class AesCbc256 {
    private static final String ALGORITHM = "AES/CBC/PKCS5Padding";
    private static final String TAG = AesCbc256.class.getSimpleName();

    public static String decryptSubtitle(String asset_str, String key, String iv) {
        try {
            // Key text is encoded as ASCII, whereas the IV below uses the platform default
            // charset.
            byte[] raw = key.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            //使用CBC模式，需要一个向量iv
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivspec);
            // The Base64 layer is removed before decryption; ciphertext whose length is not a
            // multiple of 16 fails here.
            byte[] decrypted = cipher.doFinal((new BASE64Decoder()).decodeBuffer(asset_str));
            return new String(decrypted,"utf-8");
        } catch (Exception e) {
            // Decode errors, wrong keys and bad padding all end up as null, so callers cannot tell
            // them apart.
            return null;
        }
    }

    /**
     * 解密
     *
     * @param content    待解密内容
     * @param keyBytes   解密密钥
     * @param ivBytes  初始向量
     * @return 解密的结果
     */
    public static byte[] decrypt(byte[] content, byte[] keyBytes, byte[] ivBytes){
            // Reverses encrypt with the same key and IV; doFinal strips the padding, so the output
            // is 1 to 16 bytes shorter than content.
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = null;
            try {
                cipher = Cipher.getInstance(ALGORITHM);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            }
            try {
                cipher.init(Cipher.DECRYPT_MODE, key,new IvParameterSpec(ivBytes));
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            }

            byte[] result = new byte[0];
            try {
                result = cipher.doFinal(content);
            } catch (BadPaddingException e) {
                e.printStackTrace();
                return null;
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
                return null;
            }
            return result;

    }

    /**
     * 加密
     *
     * @param content    待加密内容
     * @param keyBytes   加密密钥
     * @param ivBytes    初始向量
     * @return 加密的结果
     */
    public static byte[] encrypt(byte[] content, byte[] keyBytes, byte[] ivBytes){
            // Padding always adds 1 to 16 bytes to fill the last block: 20 bytes become 32, and 32
            // become 48.
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(ivBytes));
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }

        byte[] result = new byte[0];
        try {
            result = cipher.doFinal(content);
        } catch (BadPaddingException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            return null;
        }
        return result;

    }
    /**
     * Decodes a Base64 sample, prints its raw bytes, then prints the result of decrypt with the
     * sample key and IV.
     */
    public static void main(String args[]) {
        String key = "AES_KEY_PLACEHOLDER_000000000000";
        String iv = "IV_PLACEHOLDER00";
        String te = "MGkQpxBgZ1uzyO2WMdN667qayAuHTVT4XIhbzPGfvsv0xb0yRPw5aOGXTmpILsYVl+LYjRdI+t2CQbkGP1yldw==";
        System.out.println("明文：" + te);
        System.out.println("公用key：" + key);
        System.out.println("私用key：" + iv);

        CharacterDecoder decoder=new BASE64Decoder();
        byte[] data;
        try {
            data = decoder.decodeBuffer(te);
            System.out.println("AES加密->base解密1："+new String(data));
            // getBytes here uses the platform default charset for the key as well as the IV.
            byte[] content2 = decrypt(data, key.getBytes(), iv.getBytes()); //共用key
            System.out.println("AES加密->base解密2："+new String(content2));
        } catch (IOException e) {
            // Only a Base64 decoding failure reaches here; it is rethrown unchecked.
            throw new RuntimeException(e);
        }

    }
}
