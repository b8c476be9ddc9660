/*
 * Reads an InputStream to its end into a byte array, closing the stream on every path once in is
 * non-null; a null stream or any exception while reading returns null.
 */
package com.telnelor.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtil {

  private static void closeQuietly(Closeable closeable) {
    if (closeable != null)
      try {
        closeable.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
  }

  public static byte[] readBytes(InputStream in) {
    if (in != null) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[2048];
      try {
        while (true) {
          int count = in.read(buffer);
          // read returns -1 at end of stream; a count of 0 only repeats the loop.
          if (count < 0)
            break;
          out.write(buffer, 0, count);
        }
        return out.toByteArray();
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        // closeQuietly prints close failures instead of throwing, so the finally block cannot
        // replace the result already returned.
        closeQuietly(in);
        closeQuietly(out);
      }
    }
    return null;
  }
}
