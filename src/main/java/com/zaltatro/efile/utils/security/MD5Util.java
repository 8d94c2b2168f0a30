/*
 * Computes MD5 digests as 32-character lowercase hex, either from a file's full contents or from a
 * string's UTF-8 bytes. md5ForFile returns null on any failure, while getMD5Code returns an empty
 * string.
 */
package com.zaltatro.efile.utils.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util
{
  public static String md5ForFile(File file)
  {
    try {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      FileInputStream fis = new FileInputStream(file);
      try {
      DigestInputStream dis = new DigestInputStream(fis, digest);
      // The read loop below only feeds the digest; the buffer contents are discarded.
      byte[] buffer = new byte[1024];
      while (dis.read(buffer) > 0);
      byte[] resultByteArray = dis.getMessageDigest().digest();
      StringBuilder sb = new StringBuilder(resultByteArray.length * 2);
      for (byte b : resultByteArray) {
        // Masking makes the byte unsigned, so -1 becomes 255 and prints "ff"; values below 16 get
        // a leading zero, so 10 prints "0a".
        int v = b & 0xFF;
        if (v < 16)
          sb.append("0");
        sb.append(Integer.toHexString(v));
      }
      return sb.toString();
      } finally {
        // The stream is closed even when reading fails.
        fis.close();
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace(); }
    return null;
  }

  public String getMD5Code(String res) {
    try {
      // A fixed charset keeps the hash independent of the platform default.
      byte[] buffer = res.getBytes("utf-8");
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      md5.update(buffer);
      byte[] md5Bytes = md5.digest();
      StringBuffer hexValue = new StringBuffer();
      for (int i = 0; i < md5Bytes.length; i++) {
        int val = md5Bytes[i] & 0xFF;
        // Same zero-padding rule as md5ForFile.
        if (Integer.toHexString(val).length() == 1) {
          hexValue.append("0");
          hexValue.append(Integer.toHexString(val));
        } else {
          hexValue.append(Integer.toHexString(val));
        }
      }
      return hexValue.toString();
    }
    catch (Exception e) {
    }
    return "";
  }
}
