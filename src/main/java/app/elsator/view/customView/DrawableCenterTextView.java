package app.elsator.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * TextView that draws its text and its left or right compound drawable together in the middle of
 * the view, instead of the drawable at the view's edge.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        Drawable drawable = left != null ? left : right;
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }
        float bodyWidth = getPaint().measureText(getText().toString()) + drawable.getIntrinsicWidth()
                + getCompoundDrawablePadding();
        if (left == null) {
            // The right drawable is drawn at the right padding edge, so the padding puts it just
            // after the text.
            setPadding(0, getPaddingTop(), (int) Math.max(getWidth() - bodyWidth, 0), getPaddingBottom());
        }
        canvas.save();
        canvas.translate((getWidth() - bodyWidth) / 2, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
