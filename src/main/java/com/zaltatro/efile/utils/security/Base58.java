/*
 * Decodes a Base58 text into bytes by reading it as one big base-58 number, then restoring the
 * leading zero bytes that the number cannot hold.
 */
package com.zaltatro.efile.utils.security;

import java.math.BigInteger;

/**
 * Base58 with the Bitcoin alphabet. Each leading '1' stands for one leading zero byte.
 */
public class Base58 {
    private static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final BigInteger BASE = BigInteger.valueOf(58);

    public static byte[] decode(String input) {
        BigInteger value = BigInteger.ZERO;
        int zeros = 0;
        // The leading '1' digits are counted first because they add nothing to the numeric value.
        while (zeros < input.length() && input.charAt(zeros) == '1') {
            zeros++;
        }
        for (int i = 0; i < input.length(); i++) {
            int digit = ALPHABET.indexOf(input.charAt(i));
            if (digit < 0) {
                throw new IllegalArgumentException("Illegal character " + input.charAt(i) + " at " + i);
            }
            value = value.multiply(BASE).add(BigInteger.valueOf(digit));
        }
        // Given "11", zeros is 2 and value stays 0, so there are no value bytes and the result is
        // two zero bytes.
        byte[] bytes = value.signum() == 0 ? new byte[0] : value.toByteArray();
        // toByteArray may add a sign byte in front.
        int start = bytes.length > 0 && bytes[0] == 0 ? 1 : 0;
        byte[] result = new byte[zeros + bytes.length - start];
        System.arraycopy(bytes, start, result, zeros, bytes.length - start);
        return result;
    }
}
