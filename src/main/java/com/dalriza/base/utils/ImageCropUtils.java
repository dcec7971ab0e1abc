package com.dalriza.base.utils;

import android.graphics.Bitmap;

/**
 * Crops a level picture (the battery bar) to the share that a percentage fills.
 */
public class ImageCropUtils {

    /**
     * The left percent% of the bitmap, full height: 50 on a 100 px wide bar gives its left 50 px.
     * The percentage is kept within 0..100, and at least one column remains.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int percent) {
        int level = Math.max(0, Math.min(100, percent));
        int width = Math.max(1, bitmap.getWidth() * level / 100);
        return Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.getHeight());
    }
}
