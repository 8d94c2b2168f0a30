/*
 * Round-trip tests for the app's cipher and encoding helpers: AES-CBC with string or byte keys,
 * the two string coders, MD5, RSA keys read from Base64 text, and Base58 decoding. Each test feeds
 * fixed or freshly generated input and checks that it is returned exactly, or that bad input
 * yields null or an exception.
 */
package com.zaltatro.efile.utils.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import Decoder.BASE64Encoder;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    /**
     * 32 bytes make a 256-bit AES key; the IV is exactly one 16-byte block.
     */
    private static final byte[] KEY = "0123456789abcdef0123456789abcdef".getBytes();
    private static final byte[] IV = "fedcba9876543210".getBytes();

    @Test
    public void aesRoundTripsAndDecryptsSubtitleText() {
        byte[] plain = "free tv path".getBytes(StandardCharsets.UTF_8);
        byte[] encrypted = AesCbc256.encrypt(plain, KEY, IV);
        assertArrayEquals(plain, AesCbc256.decrypt(encrypted, KEY, IV));
        // 15 bytes is not a whole 16-byte AES block; decrypt returns null instead of throwing.
        assertNull(AesCbc256.decrypt(Arrays.copyOf(encrypted, 15), KEY, IV)); // not a whole block
        String b64 = new BASE64Encoder().encode(encrypted);
        // decryptSubtitle takes Base64 text, with the key and IV as strings; a 5-character key
        // makes it return null.
        assertEquals("free tv path", AesCbc256.decryptSubtitle(b64, new String(KEY), new String(IV)));
        assertNull(AesCbc256.decryptSubtitle(b64, "short", new String(IV)));
    }

    @Test
    public void xorCodersRoundTrip() {
        String text = "{\"url\":\"http://127.0.0.1:8080/a?b=c\"}";
        assertEquals(text, EncryptUtil.decryptStr(EncryptUtil.encryptStr(text)));
        Base64Util util = new Base64Util();
        assertEquals(text, util.decryptStr(util.encryptStr(text)));
        assertEquals(text, util.decryptStrBase(util.encryptStr(text)));
    }

    @Test
    public void md5OfKnownText() {
        // The digest is compared as 32 lowercase hex characters.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", new MD5Util().getMD5Code("abc"));
    }

    @Test
    public void rsaRoundTripThroughBase64Keys() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        // 1024-bit keys, the size the RSA helper is built for.
        gen.initialize(1024);
        KeyPair pair = gen.generateKeyPair();
        // The encoder breaks lines every 76 characters; the key readers must skip them.
        BASE64Encoder encoder = new BASE64Encoder();
        RSAPublicKey pub = (RSAPublicKey) RSAdemo1024.getPublicKey(encoder.encode(pair.getPublic().getEncoded()));
        RSAPrivateKey priv = (RSAPrivateKey) RSAdemo1024.getPrivateKey(encoder.encode(pair.getPrivate().getEncoded()));
        byte[] encrypted = RSAdemo1024.encrypt(pub, "secret".getBytes());
        assertEquals("secret", new String(RSAdemo1024.decrypt(priv, encrypted)));
        // A null public key makes encrypt return null instead of throwing.
        assertNull(RSAdemo1024.encrypt(null, "secret".getBytes()));
    }

    @Test
    public void base58DecodesBitcoinAlphabetWithLeadingZeros() {
        assertEquals("hello world", new String(Base58.decode("StV1DL6CwTryKyV")));
        // Each leading '1' decodes to one zero byte, so "112" becomes {0, 0, 1}.
        assertArrayEquals(new byte[]{0, 0, 1}, Base58.decode("112"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void base58RejectsCharactersOutsideTheAlphabet() {
        // '0', 'O', 'I' and 'l' all lie outside the Base58 alphabet, so decoding must throw.
        Base58.decode("0OIl");
    }
}
