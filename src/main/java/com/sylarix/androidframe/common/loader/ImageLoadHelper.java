package com.sylarix.androidframe.common.loader;

/**
 * Image loading helper held by banner adapters; the loading itself goes through ImageLoader2.
 */
public class ImageLoadHelper {
}
