/*
 * Wraps Glide so a screen can load a url into an ImageView with one call, with an optional
 * placeholder, rounded corners or a circle crop, or load it as a bitmap for a listener. Each
 * view-bound method goes through request, which builds the Glide request from the view's context
 * and adds the placeholder. The caller then adds a transformation or dontAnimate before calling
 * into. The display, load and loadImage variants only forward to these few methods.
 * CornerTransformation does the pixel work for both the rounded and the circular shapes.
 */
package com.sylarix.androidframe.Component.imageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageLoadListener;

/**
 * Loads remote images into views with Glide. A placeholder id of 0 or less means none; the
 * placeholder is also shown when the load fails.
 */
public final class ImageLoader2 {

    /**
     * Created eagerly; the loader has no fields, so one instance serves every caller.
     */
    private static final ImageLoader2 INSTANCE = new ImageLoader2();

    public static ImageLoader2 getInstance() {
        return INSTANCE;
    }

    private ImageLoader2() {
    }

    public void displayImage(String url, ImageView imageView) {
        // 0 means no placeholder, because request only sets ids above 0.
        displayImage(url, 0, imageView);
    }

    public void displayImage(String url, int placeholderResId, ImageView imageView) {
        request(url, placeholderResId, imageView).into(imageView);
    }

    /**
     * Draws the image with rounded corners of cornerRadius pixels.
     */
    public void displayImage(String url, int placeholderResId, ImageView imageView, int cornerRadius) {
        // The transformation needs a context, and it takes the view's context, as request does.
        Context context = imageView.getContext();
        request(url, placeholderResId, imageView)
                .bitmapTransform(new CornerTransformation(context, cornerRadius))
                .into(imageView);
    }

    public void display(String url, ImageView imageView) {
        displayImage(url, imageView);
    }

    public void display(String url, int placeholderResId, ImageView imageView) {
        displayImage(url, placeholderResId, imageView);
    }

    public void loadImage(String url, ImageView imageView) {
        displayImage(url, imageView);
    }

    public void loadImage(String url, int placeholderResId, ImageView imageView) {
        displayImage(url, placeholderResId, imageView);
    }

    public void load(String url, int placeholderResId, ImageView imageView) {
        displayImage(url, placeholderResId, imageView);
    }

    public void displayWithDefault(String url, int placeholderResId, ImageView imageView) {
        displayImage(url, placeholderResId, imageView);
    }

    /**
     * Draws the image cropped to a circle.
     */
    public void displayAvatar(String url, int placeholderResId, ImageView imageView) {
        Context context = imageView.getContext();
        request(url, placeholderResId, imageView)
                .bitmapTransform(new CornerTransformation(context, CornerTransformation.CIRCLE))
                .into(imageView);
    }

    public void loadAvatar(String url, int placeholderResId, ImageView imageView) {
        displayAvatar(url, placeholderResId, imageView);
    }

    /**
     * Small icons: no placeholder and no fade-in.
     */
    public void displayIcon(String url, ImageView imageView) {
        // dontAnimate skips Glide's default cross-fade, so the icon appears at once.
        request(url, 0, imageView).dontAnimate().into(imageView);
    }

    /**
     * Loads the image as a bitmap and reports it to the listener.
     */
    public void loadBitmap(Context context, final String url, final ImageLoadListener listener) {
        // The target has no view, so the result reaches only the listener; with a null listener
        // the load still runs and the result is dropped.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                if (listener != null) {
                    listener.onLoadSuccess(url, bitmap);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (listener != null) {
                    listener.onLoadFailed(url);
                }
            }
        });
    }

    private DrawableRequestBuilder<String> request(String url, int placeholderResId, ImageView imageView) {
        DrawableRequestBuilder<String> builder = Glide.with(imageView.getContext()).load(url);
        // Ids of 0 or less are skipped because they are not valid resource ids; the same drawable
        // also serves as the error image.
        if (placeholderResId > 0) {
            builder = builder.placeholder(placeholderResId).error(placeholderResId);
        }
        return builder;
    }

    /**
     * Rounds the corners of the bitmap; CIRCLE crops it to the largest centred circle.
     */
    private static class CornerTransformation extends BitmapTransformation {

        /**
         * A radius of -1 selects the circle crop, so it can't be used as a corner radius.
         */
        static final int CIRCLE = -1;
        private final int radius;

        CornerTransformation(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int width = source.getWidth();
            int height = source.getHeight();
            // A plain radius is used on both axes, and the output keeps the source size.
            float cornerRadius = radius;
            if (radius == CIRCLE) {
                // Centred square crop: a 400x300 source gives size 300, an x offset of 50, a y
                // offset of 0 and a radius of 150, so the rounded rect becomes a circle.
                int size = Math.min(width, height);
                source = Bitmap.createBitmap(source, (width - size) / 2, (height - size) / 2, size, size);
                width = height = size;
                cornerRadius = size / 2f;
            }
            // Reuses a pooled bitmap of the same size and config when one is free, and makes a new
            // one otherwise; ARGB_8888 keeps the corners transparent.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The source and the result have the same size, so the shader maps pixels 1:1;
            // anti-aliasing smooths the curved edge.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Part of Glide's cache key, so each radius (and -1 for circles) caches its own
            // result.
            return "androidframe.corner." + radius;
        }
    }
}
