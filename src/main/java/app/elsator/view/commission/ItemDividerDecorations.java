/*
 * Instances are made only through Builder. The drawable is resolved on first use from the
 * RecyclerView's context and then kept. getItemOffsets reserves room after each item that
 * qualifies, and onDraw paints there via DividerDrawer. Both use hasDivider, so reserved space and
 * painted dividers agree item for item.
 */
package app.elsator.view.commission;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Divider between the rows of a LinearLayoutManager list: under each row of a vertical list,
 * right of each item of a horizontal one. The drawable's intrinsic size is the thickness; without
 * one set, the theme's list divider is used. The last row gets a divider only when asked.
 */
public class ItemDividerDecorations extends RecyclerView.ItemDecoration {
    /**
     * This is compared only with RecyclerView.VERTICAL; any other value is treated as horizontal.
     */
    private final int orientation;
    private final int drawableRes;
    private final boolean showLastDivider;
    /**
     * The drawable stays null until the first getDivider call. If the theme has no list divider it
     * remains null, so it is looked up again on each call and nothing is drawn.
     */
    private Drawable divider;

    private ItemDividerDecorations(Builder builder) {
        orientation = builder.orientation;
        drawableRes = builder.drawableRes;
        showLastDivider = builder.showLastDivider;
    }

    private Drawable getDivider(Context context) {
        if (divider == null) {
            // 0 is the Builder's default, meaning setDrawable was never called.
            if (drawableRes != 0) {
                divider = ContextCompat.getDrawable(context, drawableRes);
            } else {
                TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
                divider = a.getDrawable(0);
                // A TypedArray must be recycled after reading; the drawable itself stays valid.
                a.recycle();
            }
        }
        return divider;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // A list without an adapter counts as empty.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Views without an adapter position never get a divider. For example, with 5 items,
        // positions 0 to 3 qualify, and position 4 qualifies only when showLastDivider is set.
        return position != RecyclerView.NO_POSITION && (showLastDivider || position < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable drawable = getDivider(parent.getContext());
        if (drawable == null || !hasDivider(view, parent)) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            // Drawables with no intrinsic size report -1, so max() makes that 0 and reserves no
            // space.
            outRect.set(0, 0, 0, Math.max(drawable.getIntrinsicHeight(), 0));
        } else {
            outRect.set(0, 0, Math.max(drawable.getIntrinsicWidth(), 0), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Drawable drawable = getDivider(parent.getContext());
        if (drawable == null) {
            return;
        }
        // Only children currently attached are walked, so dividers are painted for visible rows
        // only.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            // RecyclerView children carry RecyclerView.LayoutParams, which extends
            // MarginLayoutParams, so this cast holds.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                DividerDrawer.drawInnerBottom(canvas, drawable, child, params);
            } else {
                DividerDrawer.drawInnerRight(canvas, drawable, child, params);
            }
        }
    }

    /**
     * Builder defaults: drawable 0, which means the theme divider, and no divider after the last
     * item.
     */
    public static class Builder {
        private final int orientation;
        private int drawableRes;
        private boolean showLastDivider;

        /** orientation is the list's: RecyclerView.VERTICAL or HORIZONTAL. */
        public Builder(int orientation) {
            this.orientation = orientation;
        }

        public Builder setDrawable(@DrawableRes int drawableRes) {
            this.drawableRes = drawableRes;
            return this;
        }

        public Builder setShowLastDivider(boolean showLastDivider) {
            this.showLastDivider = showLastDivider;
            return this;
        }

        public ItemDividerDecorations build() {
            return new ItemDividerDecorations(this);
        }
    }
}
