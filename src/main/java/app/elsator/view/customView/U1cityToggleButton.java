/*
 * ToggleButton that centers its text and its right compound drawable together as one block. onDraw
 * adds the text width, the drawable's minimum width and the drawable padding, sets the right
 * padding to the leftover width so the block is laid out from the left, then shifts the canvas by
 * half the leftover. For example, a width of 200 with text 60, drawable 20 and padding 10 gives a
 * block of 90, a right padding of 110 and a shift of 55.
 */
package app.elsator.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * 自定义ToggleButton控件
 */
public class U1cityToggleButton extends ToggleButton {

	public U1cityToggleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public U1cityToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public U1cityToggleButton(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable[] drawables = getCompoundDrawables();
		if (drawables != null) {
			// Index 2 is the right drawable in the left, top, right, bottom order.
			Drawable rightDrawable = drawables[2];
			if (rightDrawable != null) {
				float textWidth = getPaint().measureText(getText().toString());
				int drawablePadding = getCompoundDrawablePadding();
				int rightDrawableWidth = 0;
				rightDrawableWidth = rightDrawable.getMinimumWidth();
				float bodyWidth = textWidth + rightDrawableWidth + drawablePadding;
				setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
				float left = (getWidth() - bodyWidth) / 2;
				canvas.translate(left, 0);
			}
		}
		super.onDraw(canvas);
	}

}
