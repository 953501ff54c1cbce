// Printer SDK type missing from the tree: turns a bitmap into one byte per pixel, 1 for a printed
// (dark) dot and 0 for paper, by threshold or by Floyd-Steinberg dithering.
package com.pos.printer;

import android.graphics.Bitmap;

public class ImageConverter {
    private static final int THRESHOLD = 128;

    public static Bitmap resize(Bitmap image, int width, int height) {
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    public static Bitmap toArgb(Bitmap image) {
        return image.getConfig() == Bitmap.Config.ARGB_8888 ? image : image.copy(Bitmap.Config.ARGB_8888, false);
    }

    public static void grayscale(int[] argb, int width, int height, byte[] out) {
        for (int i = 0; i < width * height; i++) {
            out[i] = (byte) (luminance(argb[i]) < THRESHOLD ? 1 : 0);
        }
    }

    public static void dither(int[] argb, int width, int height, byte[] out) {
        int[] gray = new int[width * height];
        for (int i = 0; i < gray.length; i++) {
            gray[i] = luminance(argb[i]);
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int value = gray[i] < THRESHOLD ? 0 : 255;
                out[i] = (byte) (value == 0 ? 1 : 0);
                int error = gray[i] - value;
                if (x + 1 < width) {
                    gray[i + 1] += error * 7 / 16;
                }
                if (y + 1 < height) {
                    if (x > 0) {
                        gray[i + width - 1] += error * 3 / 16;
                    }
                    gray[i + width] += error * 5 / 16;
                    if (x + 1 < width) {
                        gray[i + width + 1] += error / 16;
                    }
                }
            }
        }
    }

    /** 0 (black) to 255 (white); transparent pixels count as paper. */
    private static int luminance(int argb) {
        int alpha = (argb >>> 24) & 0xff;
        int r = (argb >> 16) & 0xff;
        int g = (argb >> 8) & 0xff;
        int b = argb & 0xff;
        int lum = (r * 299 + g * 587 + b * 114) / 1000;
        return (lum * alpha + 255 * (255 - alpha)) / 255;
    }
}
