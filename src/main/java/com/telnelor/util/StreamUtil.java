package com.telnelor.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtil {

  private static void closeQuietly(Closeable paramCloseable) {
    if (paramCloseable != null)
      try {
        paramCloseable.close();
        return;
      } catch (IOException localIOException) {
        localIOException.printStackTrace();
      }
  }

  public static byte[] readBytes(
                                 InputStream paramInputStream) {
    if (paramInputStream != null) {
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      byte[] arrayOfByte = new byte[2048];
      try {
        while (true) {
          int i = paramInputStream.read(arrayOfByte);
          if (i < 0)
            break;
          localByteArrayOutputStream.write(arrayOfByte, 0, i);
        }
        byte[] arrayOfByte2 = localByteArrayOutputStream.toByteArray();
        return arrayOfByte2;
      } catch (Exception localException) {
        localException.printStackTrace();
      } finally {
        closeQuietly(paramInputStream);
        closeQuietly(localByteArrayOutputStream);
      }
    }
    return null;
  }
}
