package com.sylarix.androidframe.common.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Bitmaps drawn from views, and scaled bitmaps.
 */
public class BitmapUtil {

    /** Draws the view into a width x height bitmap; null when either size is not positive. */
    public static Bitmap getViewBitmap(View view, int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap createBitmap(View view, int width, int height) {
        return getViewBitmap(view, width, height);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
