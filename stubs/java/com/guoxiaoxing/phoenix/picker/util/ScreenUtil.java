// Stand-in for Phoenix 1.0 ScreenUtil: only the members this app calls.
package com.guoxiaoxing.phoenix.picker.util;

import android.content.Context;

public class ScreenUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
