/*
 * Draws a RadioButton so that its text and right-hand drawable sit together in the middle of the
 * button's width. Without a right drawable, it draws exactly like a plain RadioButton.
 */
package app.elsator.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * @类描述：文字和右侧图标整体居中显示的RadioButton
 */
public class DrawableCenterButton extends RadioButton {


    public DrawableCenterButton(Context context) {
        super(context);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // Index 2 of the compound drawables is the right one. The left, top and bottom
            // drawables play no part in the centring.
            Drawable drawableRight = drawables[2];
            if (drawableRight != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth;
                drawableWidth = drawableRight.getMinimumWidth();
                // With a 300 px wide button, 100 px of text, a 24 px drawable and 8 px padding,
                // bodyWidth is 132. The right padding becomes 168, so the drawable sits right
                // after the text. The canvas then shifts by 84 to centre the 132 px block.
                // setPadding also resets left, top and bottom padding to 0.
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }

}
