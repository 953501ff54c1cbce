/*
 * Caps this list's measured height: whatever height spec the parent passes is replaced by an
 * AT_MOST spec of 500 pixels, and the width spec passes through unchanged.
 */
package app.elsator.view.customView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * @类描述：高度最多500像素的RecyclerView
 */
public class AllShowRecyclerView extends RecyclerView {
    public AllShowRecyclerView(Context context) {
        super(context);
    }
    public AllShowRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AllShowRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's heightSpec is dropped entirely, and 500 is raw pixels, not dp, so the cap
        // looks different on screens of different density.
        int height = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, height);
    }
}
