/*
 * Bitmap helpers. One loads an image by path through BitmapUtils. One works out a power-free
 * downsample factor from measured image bounds. Another reads a whole file and returns its bytes
 * as Base64 text.
 */
package com.miterel.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 压缩图片
 */
public class ImageUtils {

    /**
     * 根据路径获得图片并压缩返回bitmap用于显示
     */
    public static Bitmap getSmallBitmap(String filePath) {
        // Decoding and any scaling are left to BitmapUtils.getBitmap.
        return BitmapUtils.getBitmap(new File(filePath));
    }

    /**
     * 计算图片的压缩比率
     *
     * @param options   参数
     * @param reqWidth  目标的宽度
     * @param reqHeight 目标的高度
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片的宽高
        final int height = options.outHeight;
        // options must already hold outWidth and outHeight, for example from a bounds-only decode.
        // A result of 1 means no downsampling.
        final int width = options.outWidth;
        int inSampleSize = 1;

        // 进行压缩
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // Example: a 4000x3000 image with a 1000x1000 target gives widthRatio 4 and
            // heightRatio 3, and the smaller ratio, 3, is returned.
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static String bitmapToString(String filePath) {
        // Plain alias of imageToBase64.
        return imageToBase64(filePath);
    }

    public static String imageToBase64(String path) {
        // Returns null for a null or empty path, without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        // The buffer size comes from available() on a fresh file stream, and readFully fills
        // exactly that many bytes. Base64.DEFAULT output contains line breaks.
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //读入数组
            new DataInputStream(is).readFully(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in every case. A failed close is only printed.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // null when opening or reading the file threw an IOException.
        return result;
    }
}
