/*
 * Decides once per process whether the device screen is tall enough to count as full-screen, and
 * returns the cached answer on every later call. The answer uses the display's real size, so
 * system bars do not shrink it, and it is the same in either orientation.
 */
package app.elsator.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

public class FullScreenDetector {
    private static volatile boolean initialized = false;
    private static volatile boolean fullScreen = false;

    public static boolean isFullScreen(Context context) {
        if (initialized) {
            return fullScreen;
        }
        // Marked initialized before measuring, so on systems before Lollipop, or with no
        // WindowManager, false is cached for good.
        initialized = true;
        fullScreen = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point realSize = new Point();
            display.getRealSize(realSize);
            float width = 0;
            float height = 0;
            // The shorter side becomes the width. For example, 2340x1080 gives 2340/1080 ≈ 2.17,
            // which counts as full-screen, while 1920x1080 gives ≈ 1.78, which does not.
            if (realSize.x < realSize.y) {
                width = realSize.x;
                height = realSize.y;
            } else {
                width = realSize.y;
                height = realSize.x;
            }
            // 屏幕长宽比不小于 1.97 视为全面屏
            if (height / width >= 1.97f) {
                fullScreen = true;
            }
        }
        return fullScreen;
    }

}
