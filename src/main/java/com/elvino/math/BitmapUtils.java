/*
 * Static helpers for main-thread checks, a lazily created main-looper Handler, null-tolerant
 * equality and hash combining, dimension checks, bitmap byte sizes, and copying a set's non-null
 * items into a list. The only mutable shared state is the cached Handler.
 */
package com.elvino.math;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Set;

public abstract class BitmapUtils {

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] hexBuffer = new char[64];

    public static volatile Handler mainHandler;

    /**
     * 判断是否主线程
     */
    public static void checkMainThread() {
        final boolean isMain = Looper.myLooper() == Looper.getMainLooper();

        if (!isMain) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    /**
     * 对象值是否相等
     */
    public static boolean equal(Object obj1, Object obj2) {
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

    public static boolean hasPositiveDimensions(int width, int height) {
        // Each side passes if it is positive or exactly Integer.MIN_VALUE, e.g. (100, MIN_VALUE)
        // gives true and (0, 50) gives false.
        return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
    }

    public static int getBitmapSize(Bitmap paramBitmap) {
        // A recycled bitmap is rejected before any size is read, and the message includes its size
        // and config.
        if (paramBitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + paramBitmap + "[" + paramBitmap.getWidth() + "x" + paramBitmap.getHeight() + "] " + paramBitmap.getConfig());
        }
        try {
            return paramBitmap.getAllocationByteCount();
        } catch (NullPointerException e) {
            // If getAllocationByteCount throws NullPointerException, the size is row bytes times
            // height, e.g. 400 × 300 = 120000.
            return paramBitmap.getRowBytes() * paramBitmap.getHeight();
        }
    }

    public static ArrayList toNonNullList(Set set) {
        // Capacity matches the set size, but nulls are dropped, so the list can be shorter.
        final ArrayList arrayList = new ArrayList(set.size());
        for (Object item : set) {
            if (item != null) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    public static Handler getMainHandler() {
        // Double-checked locking: the volatile field makes a Handler built by another thread
        // visible to the unlocked check, and the inner check stops two threads that both saw null
        // from creating two.
        if (mainHandler == null) {
            synchronized (BitmapUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }


    public static int hashCombineBoolean(int hashCode, boolean hashBoolean) {
        // One step of a 31-multiplier hash, where true adds 1 and false adds 0, e.g. (7, true)
        // gives 218.
        return (hashCode * 31) + (hashBoolean ? 1 : 0);

    }

    public static int hashCombine(int hashCode, Object obj) {
        // A null object adds 0, so it still shifts the hash by the multiply.
        return (hashCode * 31) + (obj == null ? 0 : obj.hashCode());
    }

}
