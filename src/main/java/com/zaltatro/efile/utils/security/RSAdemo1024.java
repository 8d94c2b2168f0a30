/*
 * Converts Base64 key text into RSA key objects and runs single-call RSA encryption and decryption
 * with them. getPublicKey expects Base64 of an X.509-encoded public key, and getPrivateKey expects
 * Base64 of a PKCS#8-encoded private key. The resulting keys are cast to the RSA key interfaces
 * before encrypt and decrypt use them. main chains these steps: it builds both keys, encrypts a
 * fixed string's bytes, decrypts the result, and prints the plaintext, the raw ciphertext, its
 * Base64 form and the recovered text.
 */
package com.zaltatro.efile.utils.security;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import java.io.IOException;
import java.io.PrintStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAdemo1024 {

    private static final String TAG = "RSAdemo1024";

    /**
     * Decrypts the whole array in one doFinal call. A null key returns null instead of throwing,
     * so callers must check the result before using it.
     */
    public static byte[] decrypt(RSAPrivateKey privateKey, byte[] encryptedData) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        if (privateKey != null) {
            Cipher cipher = Cipher.getInstance("RSA");
            // The bare "RSA" transformation leaves mode and padding to the provider, so both
            // sides must run on the same provider setup.
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return cipher.doFinal(encryptedData);
        }

        return null;
    }

    /**
     * Encrypts in one doFinal call, so the input must fit in a single RSA block for the key size
     * and padding in use; longer input fails with IllegalBlockSizeException. A null key returns
     * null.
     */
    public static byte[] encrypt(RSAPublicKey publicKey, byte[] sourcefile) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (publicKey != null) {
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(sourcefile);
        }

        return null;
    }

    /**
     * The Base64 text must decode to a PKCS#8 structure; anything else makes generatePrivate throw
     * InvalidKeySpecException.
     */
    public static PrivateKey getPrivateKey(String privateKeyStr) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        BASE64Decoder base64Decoder = new BASE64Decoder();
        byte[] buffer = base64Decoder.decodeBuffer(privateKeyStr);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }

    /**
     * The Base64 text must decode to an X.509 SubjectPublicKeyInfo structure; anything else makes
     * generatePublic throw InvalidKeySpecException.
     */
    public static PublicKey getPublicKey(String publicKeyStr) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        BASE64Decoder base64Decoder = new BASE64Decoder();
        byte[] buffer = base64Decoder.decodeBuffer(publicKeyStr);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    public static void main(String args[]) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        new RSAdemo1024();

        String str = "www.suning.com/index.jsp ";
        byte encrypt_result[];
        if (str == "") {
            return;
        }

        // The casts hold because an RSA KeyFactory produces RSA key types.
        RSAPublicKey publicKey = (RSAPublicKey) getPublicKey("test");
        RSAPrivateKey privateKey = (RSAPrivateKey) getPrivateKey("test");

        // getBytes uses the platform default charset, and the String built from the decrypted
        // bytes below uses the same default, so the text round-trips.
        encrypt_result = encrypt(publicKey, str.getBytes());

        final byte[] decrypt_resoult = decrypt(privateKey, encrypt_result);
        PrintStream out = System.out;
        out.println("明文是:" + str);
        // Raw ciphertext bytes are arbitrary, so this String is usually unreadable; the next line
        // prints the same bytes in printable Base64.
        out.println("加密后是:" + new String(encrypt_result));
        out.println("64为编码后：" + new BASE64Encoder().encode(encrypt_result));

        out.println("解密后是:" + new String(decrypt_resoult));
    }

}
