/*
 * ImageView that, when it has a drawable, takes the offered width and sets its height to keep the
 * drawable's aspect ratio; without a drawable it measures normally.
 */
package app.elsator.view.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class HeightWrapImageView extends ImageView {

    public HeightWrapImageView(Context context) {
        this(context, null);
    }

    public HeightWrapImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeightWrapImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 1080 with a 200 x 100 drawable gives ceil(1080 * 100 / 200) = 540;
            // the offered height is ignored.
            int h = (int) Math.ceil((float) w * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(w, h);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
