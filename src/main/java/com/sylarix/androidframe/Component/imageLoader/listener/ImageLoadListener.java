package com.sylarix.androidframe.Component.imageLoader.listener;

import android.graphics.Bitmap;

/**
 * Result of loading an image as a bitmap.
 */
public interface ImageLoadListener {

    void onLoadSuccess(String url, Bitmap bitmap);

    void onLoadFailed(String url);
}
