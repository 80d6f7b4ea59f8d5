package com.miterel.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class BitmapUtils {

    /**
     * 读取图片并按480x800压缩，文件不是图片时返回null
     */
    public static Bitmap getBitmap(File file) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 只读取图片的宽高
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = ImageUtils.calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
