/*
 * Produces an upload copy of one picture. It reads only the image bounds, picks a power-of-two
 * sample size and decodes the scaled bitmap. It then writes the bitmap as a JPEG at quality 80 to
 * a file named by the current time under the target directory, and returns that file in a
 * one-element list. Unreadable bounds, a failed decode or a directory that cannot be made each
 * surface as an IOException. delete passes the path on to FileHelper.
 */
package com.sylarix.androidframe.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sylarix.androidframe.file.FileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks pictures for upload: each is scaled down (by powers of two) until its longer side is at
 * most MAX_SIDE pixels and saved as a JPEG in the target directory.
 */
public final class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private ImageCompressor() {
    }

    /**
     * A one-element list holding the compressed copy of the picture.
     */
    public static List<File> compress(Context context, String imagePath, String targetDir) throws IOException {
        List<File> result = new ArrayList<>();
        result.add(compressOne(imagePath, targetDir));
        return result;
    }

    public static boolean delete(String path) {
        return FileHelper.deleteFile(path);
    }

    private static File compressOne(String imagePath, String targetDir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated. When the file cannot be decoded, neither value is positive.
        BitmapFactory.decodeFile(imagePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a picture: " + imagePath);
        }
        int sampleSize = 1;
        // For example, with 4000x3000: 4000/1 = 4000, 4000/2 = 2000, 4000/4 = 1000, which is at
        // most 1280, so sampleSize 4 gives about 1000x750. The division is integer division, so
        // the test uses the rounded-down side.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        // A fresh Options clears inJustDecodeBounds, so this decode returns pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + imagePath);
        }
        File dir = new File(targetDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + targetDir);
        }
        File out = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            // Because the close runs in finally, the stream is closed and the bitmap's pixels are
            // released even when compress throws.
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
