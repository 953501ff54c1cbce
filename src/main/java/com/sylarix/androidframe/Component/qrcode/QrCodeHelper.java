/*
 * Encodes text with ZXing's QRCodeWriter into a black-and-white bitmap and puts it in an
 * ImageView. The plain path encodes at medium error correction and sets the bitmap at once. The
 * logo path encodes at high correction, loads the logo through ImageLoader2, and draws it over the
 * centre once it arrives. The size fields only affect the plain path.
 */
package com.sylarix.androidframe.Component.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageLoadListener;

import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes of text into image views. The plain code uses the size set with setSize; the
 * code with a logo is drawn at the size given, with the logo (loaded from its url) in the centre.
 */
public class QrCodeHelper {

    /**
     * Default plain-code size in pixels, until setSize changes it.
     */
    private int width = 300;
    private int height = 300;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void showQrCode(String content, ImageView imageView) {
        Bitmap bitmap = encode(content, width, height, ErrorCorrectionLevel.M);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public void createSimple(String content, ImageView imageView) {
        showQrCode(content, imageView);
    }

    /**
     * The view is held weakly while the logo loads; the plain code is shown if the logo fails.
     */
    public void showQrCodeWithLogo(Context context, String content, final int size, String logoUrl,
                                   final WeakReference<ImageView> imageViewRef) {
        // The highest error-correction level lets the code still scan while the logo covers its
        // centre.
        final Bitmap code = encode(content, size, size, ErrorCorrectionLevel.H);
        if (code == null) {
            return;
        }
        ImageLoader2.getInstance().loadBitmap(context, logoUrl, new ImageLoadListener() {
            @Override
            public void onLoadSuccess(String url, Bitmap logo) {
                // A bitmap created from a pixel array is immutable, so the logo is drawn on a
                // mutable copy and code is left as it was.
                Bitmap result = code.copy(Bitmap.Config.ARGB_8888, true);
                // The logo takes a fifth of the side and is centred: size 300 gives logoSize 60
                // and left 120, so it covers 120 to 180 on both axes.
                int logoSize = size / 5;
                int left = (size - logoSize) / 2;
                // A null source rect takes the whole logo and scales it into the square, whatever
                // its aspect ratio.
                new Canvas(result).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
                show(result);
            }

            @Override
            public void onLoadFailed(String url) {
                show(code);
            }

            private void show(Bitmap bitmap) {
                // Holding the view weakly lets it be collected while the logo loads; a cleared
                // reference drops the result.
                ImageView imageView = imageViewRef.get();
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
    }

    public void create(Context context, String content, int size, String logoUrl, WeakReference<ImageView> imageViewRef) {
        showQrCodeWithLogo(context, content, size, logoUrl, imageViewRef);
    }

    private static Bitmap encode(String content, int width, int height, ErrorCorrectionLevel level) {
        // Empty content or a size that is not positive gives null; the plain path then leaves the
        // view unchanged, and the logo path returns.
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        // A one-module quiet zone, so the code fills more of the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // The writer scales the modules to width x height; content too long for the level
            // throws WriterException, which becomes null.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        // Row-major fill: pixel (x, y) sits at y*width+x, set modules are black and the rest
        // white, so the bitmap is opaque.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
