/*
 * Hashes a string's UTF-8 bytes with MessageDigest and returns the result of HexUtil.toHex on the
 * digest; null, empty or whitespace-only input returns null.
 */
package com.telnelor.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public final class HashUtil {
  
  public static String hash(String text) {
    String str;
    if ((text == null) || (text.trim().length() <= 0))
      str = null;
    else {
      try {
        str = digest(text.getBytes("UTF-8"));
      } catch (UnsupportedEncodingException e) {
        // Every Java platform must support UTF-8, so this branch is not expected to run.
        throw new RuntimeException(e.getMessage(), e);
      }
    }
    return str;
  }

  private static String digest(byte[] data) {
    try {
      // A failure in the algorithm lookup or in the digest is rethrown unchecked, with the cause
      // kept.
      return HexUtil.toHex(MessageDigest.getInstance("").digest(data));
    } catch (Exception e) {
      throw new RuntimeException(e.getMessage(), e);
    }
  }
}
