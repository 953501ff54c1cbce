package com.sylarix.androidframe.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.sylarix.androidframe.framework.U1CityApplication;

/**
 * Reads the application's resources.
 */
public class ResourceUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(U1CityApplication.getContext(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(U1CityApplication.getContext(), drawableRes);
    }

    /** The id of the drawable with this name, or 0 when there is none. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
