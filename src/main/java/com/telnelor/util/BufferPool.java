package com.telnelor.util;

import android.os.Build;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public final class BufferPool {

  private static final int MAX_TOTAL_SIZE = 32768;
  private static final int MIN_VALUE = 1024;
  private static TreeSet<Integer> sizes = new TreeSet<Integer>();
  private static SparseArray<WeakReference<byte[]>> buffers = new SparseArray<WeakReference<byte[]>>();
  private static Set<Integer> staleKeys = new HashSet<Integer>();

  public static synchronized void recycle(byte[] paramArrayOfByte) {
    if (paramArrayOfByte == null) {
      return;
    }
    int m = 0;
    int n = paramArrayOfByte.length;
    Iterator localIterator = sizes.iterator();
    while (localIterator.hasNext()) {
      Integer localInteger1 = (Integer) localIterator.next();
      byte[] arrayOfByte3 = (byte[]) buffers.get(localInteger1.intValue()).get();
      if (arrayOfByte3 == null) {
        staleKeys.add(localInteger1);
        continue;
      }
      m += arrayOfByte3.length;
    }
    Iterator localIterator2 = staleKeys.iterator();
    while (localIterator2.hasNext()) {
      Integer localInteger2 = (Integer) localIterator2.next();
      sizes.remove(localInteger2);
      buffers.remove(localInteger2.intValue());
    }
    staleKeys.clear();
    if (m + n <= MAX_TOTAL_SIZE) {
      sizes.add(Integer.valueOf(n));
      buffers.put(Integer.valueOf(n), new WeakReference(paramArrayOfByte));
    }
  }

  public static synchronized byte[] obtain() {
    // TreeSet.higher() is only available from API level 9
    Integer k;
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
      k = null;
      for (Integer it : sizes) {
        if (it > MIN_VALUE) {
          k = it;
          break;
        }
      }
    } else {
      k = sizes.higher(MIN_VALUE);
    }
    byte[] arr = k != null ? buffers.get(k).get() : null;
    if (k != null) {
      sizes.remove(k);
      buffers.remove(k.intValue());
    }
    if (arr == null) {
      arr = new byte[MIN_VALUE];
    }
    return arr;
  }
}
