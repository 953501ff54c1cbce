/*
 * Loads a url into a view through Glide, decoding at the width and height set with setSize when
 * both are positive.
 */
package com.sylarix.androidframe.Component.request;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One image load at a fixed size in pixels.
 */
public class ImageRequest {

    private int width;
    private int height;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void display(String url, ImageView imageView) {
        // Until setSize gets positive values both sizes are 0, and Glide sizes the image from the
        // view.
        if (width > 0 && height > 0) {
            Glide.with(imageView.getContext()).load(url).override(width, height).into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }
}
