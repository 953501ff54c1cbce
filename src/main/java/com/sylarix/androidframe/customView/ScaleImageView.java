/*
 * Measures the view so its height follows its width in the drawable's proportions. It falls back
 * to normal ImageView measuring when there is no drawable or the drawable has no intrinsic size.
 */
package com.sylarix.androidframe.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView that takes its height from its width so the picture keeps its aspect ratio.
 */
public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Takes the spec's size whatever the spec's mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer maths truncates: width 1080 with a 400x300 drawable gives 1080 * 300 / 400 =
        // 810.
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        setMeasuredDimension(width, height);
    }
}
