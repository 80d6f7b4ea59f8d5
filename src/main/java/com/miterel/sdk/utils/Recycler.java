/*
 * Static registry of temporary bitmaps and drawables that recycleOnExit frees together. It also
 * has null-tolerant helpers to recycle or test single bitmaps, drawables, lists, arrays and soft
 * references.
 */
package com.miterel.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 回收全局静态变量中的Bitmap和Drawable
 */
public class Recycler {
    /**
     * Items are only ever added. After recycleOnExit the lists still hold the recycled objects,
     * and a second call skips them because they are already recycled.
     */
    private static final ArrayList<Bitmap> tempBmps = new ArrayList<Bitmap>();
    private static final ArrayList<BitmapDrawable> tempDrawables = new ArrayList<BitmapDrawable>();

    public static void addTempBmp(Bitmap bmp) {
        tempBmps.add(bmp);
    }

    public static void addTempDrawable(BitmapDrawable drawable) {
        tempDrawables.add(drawable);
    }

    /**
     * 退出的时候调用
     */
    public static void recycleOnExit() {
        recycle(tempBmps);
        recycleDrawables(tempDrawables);
    }

    /**
     * 回收bitmap
     */
    public static Bitmap recycle(Bitmap bmp) {
        // Null or already-recycled bitmaps are skipped, so a second call on the same bitmap does
        // nothing.
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
            bmp = null;
        }
        // Returns null after recycling, or the argument unchanged when it was skipped. Clearing
        // the local does not affect the caller's variable.
        return bmp;
    }

    /**
     * 回收bitmap列表
     */
    public static void recycle(List<Bitmap> list) {
        if (list != null) {
            for (Bitmap bmp : list) {
                recycle(bmp);
            }
        }
    }

    /**
     * 回收bitmap数组
     */
    public static void recycle(Bitmap[] bmps) {
        if (bmps != null) {
            for (Bitmap bmp : bmps) {
                recycle(bmp);
            }
        }
    }

    /**
     * 回收drawable
     */
    public static void recycle(BitmapDrawable drawable) {
        if (drawable != null) {
            recycle(drawable.getBitmap());
            // Clearing the callback detaches the drawable from whatever it was set on.
            drawable.setCallback(null);
        }
    }

    /**
     * 判断是否已经回收
     */
    public static boolean isRecycled(SoftReference<Bitmap> sr) {
        // A null reference or a cleared referent both count as recycled, so this returns true.
        if (sr != null) {
            Bitmap bmp = sr.get();
            if (bmp != null)
                return bmp.isRecycled();
        }
        return true;
    }

    /**
     * 回收drawable的list
     */
    public static void recycleDrawables(List<BitmapDrawable> list) {
        if (list != null) {
            for (BitmapDrawable drawable : list)
                recycle(drawable);
        }
    }

    /**
     * 判读bmp是否回收
     */
    public static boolean isRecycled(Bitmap bmp) {
        // A null bitmap counts as recycled.
        return (bmp == null || bmp.isRecycled());
    }

    /**
     * 判断drawable已经回收
     */
    public static boolean isRecycled(BitmapDrawable drawable) {
        return (drawable == null || isRecycled(drawable.getBitmap()));
    }
}
