package com.telnelor.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public final class HashUtil {
  
  public static String hash(String paramString) {
    String str;
    String  mDefaultCharset;
    if ((paramString == null) || (paramString.trim().length() <= 0))
      str = null;
    else {
      try {
        mDefaultCharset = "UTF-8";
        str = digest(paramString.getBytes(mDefaultCharset));
      } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
        throw new RuntimeException(localUnsupportedEncodingException.getMessage(),
                                   localUnsupportedEncodingException);
      }
    }
    return str;
  }

  private static String digest(byte[] paramArrayOfByte) {
    try {
      String str = HexUtil.toHex(MessageDigest.getInstance("").digest(paramArrayOfByte));
      return str;
    } catch (Exception localException) {
      throw new RuntimeException(localException.getMessage(), localException);
    }
  }
}
