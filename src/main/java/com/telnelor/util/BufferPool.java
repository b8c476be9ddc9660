/*
 * Keeps a small static pool of byte arrays, keyed by array length and held through weak references
 * so the garbage collector can still reclaim them. recycle adds an array only while the live
 * pooled total stays within 32768 bytes, and prunes keys whose arrays have been collected; obtain
 * removes and returns the smallest pooled array longer than 1024 bytes, or allocates a new
 * 1024-byte array. Both methods lock the class, which keeps the sorted key set and the SparseArray
 * in step.
 */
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

  public static synchronized void recycle(byte[] buffer) {
    if (buffer == null) {
      return;
    }
    // The total counts only arrays still reachable, so reclaimed arrays free room in the pool;
    // their keys are collected first and removed after the loop, so the set is not changed while
    // it is being iterated.
    int total = 0;
    int size = buffer.length;
    Iterator<Integer> sizeIterator = sizes.iterator();
    while (sizeIterator.hasNext()) {
      Integer key = sizeIterator.next();
      byte[] pooled = buffers.get(key).get();
      if (pooled == null) {
        staleKeys.add(key);
        continue;
      }
      total += pooled.length;
    }
    Iterator<Integer> staleIterator = staleKeys.iterator();
    while (staleIterator.hasNext()) {
      Integer key = staleIterator.next();
      sizes.remove(key);
      buffers.remove(key);
    }
    staleKeys.clear();
    // For example, with live arrays of 16384 and 8192 bytes the total is 24576, so an 8192-byte
    // array is pooled (32768) and a 10000-byte one is dropped; arrays of equal length share one
    // key, so the newer array replaces the older.
    if (total + size <= MAX_TOTAL_SIZE) {
      sizes.add(size);
      buffers.put(size, new WeakReference<byte[]>(buffer));
    }
  }

  public static synchronized byte[] obtain() {
    // TreeSet.higher() is only available from API level 9
    Integer k;
    // Both branches pick the smallest key strictly above 1024, because the set iterates in
    // ascending order.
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
    // The weak reference may already be cleared; the key is still removed, and a fresh array is
    // allocated in its place.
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
