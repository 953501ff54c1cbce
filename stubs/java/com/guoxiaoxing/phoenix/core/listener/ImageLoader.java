// Stand-in for Phoenix 1.0 ImageLoader: how the picker's screens load an image.
package com.guoxiaoxing.phoenix.core.listener;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(Context context, ImageView imageView, String path, int maxWidth);
}
