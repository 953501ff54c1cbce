/*
 * Reads the display metrics of the context's resources for density and screen size, and converts
 * dp to pixels with that density; dip2px and dpToPx are aliases of dp2px.
 */
package com.sylarix.androidframe.common.display;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp to px conversion and screen metrics.
 */
public class DensityUtils {

    /** Rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the truncating cast rounds positive results, e.g. 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
