package com.sylarix.androidframe.common.image;

import android.content.Context;

/**
 * Derives the URL of a resized copy of a remote image from its original URL, using the image
 * service's resize parameter (x-oss-process). Local paths and empty values are returned as they
 * are.
 */
public class ImageUrlUtils {

    /**
     * @param crop true to fill width x height and crop the overflow, false to fit inside it
     */
    public static String getImageUrl(Context context, String url, int width, int height, boolean crop) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,m_"
                + (crop ? "fill" : "lfit") + ",w_" + width + ",h_" + height;
    }

    /** A square copy of side size, fitted inside it. */
    public static String getImageUrl(Context context, String url, int size) {
        return getImageUrl(context, url, size, size, false);
    }

    public static String getResizedUrl(Context context, String url, int width, int height, boolean crop) {
        return getImageUrl(context, url, width, height, crop);
    }

    public static String getScaledUrl(Context context, String url, int width, int height, boolean crop) {
        return getImageUrl(context, url, width, height, crop);
    }

    public static String getResizedUrl(Context context, String url, int size) {
        return getImageUrl(context, url, size);
    }

    public static String getSizedUrl(Context context, String url, int size) {
        return getImageUrl(context, url, size);
    }

    public static String getThumbUrl(Context context, String url, int size) {
        return getImageUrl(context, url, size);
    }
}
