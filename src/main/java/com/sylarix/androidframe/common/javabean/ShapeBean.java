package com.sylarix.androidframe.common.javabean;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * A rectangle background drawn from code. Solid and stroke colours are colour resource ids;
 * setColor takes a colour value. Sizes are in pixels, except setSize, which is in dp.
 */
public class ShapeBean {

    private int cornerRadius;
    private int solidColorRes;
    private int strokeColorRes;
    private int strokeWidth;
    private Integer color;
    private int sizeDp;

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setSolidColor(int colorRes) {
        this.solidColorRes = colorRes;
    }

    public void setStrokeColor(int colorRes) {
        this.strokeColorRes = colorRes;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /** A fill colour value, used instead of the solid colour resource. */
    public void setColor(int color) {
        this.color = color;
    }

    /** The drawable's intrinsic width and height, in dp. */
    public void setSize(int sizeDp) {
        this.sizeDp = sizeDp;
    }

    /** Sets the shape as the view's background. */
    public void into(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        if (color != null) {
            drawable.setColor(color);
        } else if (solidColorRes != 0) {
            drawable.setColor(ContextCompat.getColor(view.getContext(), solidColorRes));
        }
        if (strokeColorRes != 0 && strokeWidth > 0) {
            drawable.setStroke(strokeWidth, ContextCompat.getColor(view.getContext(), strokeColorRes));
        }
        if (sizeDp > 0) {
            int px = (int) (sizeDp * view.getResources().getDisplayMetrics().density + 0.5f);
            drawable.setSize(px, px);
        }
        view.setBackground(drawable);
    }

    public void applyTo(View view) {
        into(view);
    }
}
