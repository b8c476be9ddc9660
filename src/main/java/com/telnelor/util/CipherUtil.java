/*
 * Encrypts and decrypts strings with AES, reading text as UTF-8 and carrying ciphertext as Base64.
 * Every crypto failure, including the bad padding a wrong key produces, becomes
 * IllegalArgumentException.
 */
package com.telnelor.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CipherUtil {

  // AES with a key of any length: its SHA-256 digest is the cipher key
  private static byte[] crypt(int mode, byte[] data, byte[] key) {
    try {
      // SHA-256 always yields 32 bytes, so a key of any length becomes an AES-256 key.
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(key);
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      cipher.init(mode, new SecretKeySpec(digest, "AES"));
      // PKCS5 padding rounds up to 16-byte blocks: "abc" gives 16 bytes, which is 24 Base64
      // characters.
      return cipher.doFinal(data);
    } catch (Exception e) {
      throw new IllegalArgumentException(e.getMessage(), e);
    }
  }

  public static byte[] encrypt(String text, byte[] key) {
    return crypt(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8), key);
  }

  public static String encrypt(String text, String key) {
    // NO_WRAP keeps the Base64 output on a single line.
    return Base64.encodeToString(encrypt(text, key.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
  }

  public static String decrypt(String text, String key) {
    byte[] data = crypt(Cipher.DECRYPT_MODE, Base64.decode(text, Base64.DEFAULT), key.getBytes(StandardCharsets.UTF_8));
    return new String(data, StandardCharsets.UTF_8);
  }
}
