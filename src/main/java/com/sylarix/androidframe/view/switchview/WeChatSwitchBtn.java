/*
 * Draws a rounded track colored by switchState, with a white knob at its left end when off and its
 * right end when on. performClick flips the state, redraws and calls the listener. setChecked only
 * redraws, and setEnabled sets the alpha that marks a disabled switch.
 */
package com.sylarix.androidframe.view.switchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Round on/off switch in the WeChat style. A click flips it and tells the OnToggleListener;
 * setChecked sets the state without telling. A disabled switch is drawn faded and ignores clicks.
 */
public class WeChatSwitchBtn extends View {

    private static final int ON_COLOR = 0xFF04BE02;
    private static final int OFF_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean switchState;
    private OnToggleListener onToggleListener;

    public WeChatSwitchBtn(Context context) {
        this(context, null);
    }

    public WeChatSwitchBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Only an enabled flag that is already false during construction is seen here; later
        // changes get their alpha through setEnabled.
        if (!isEnabled()) {
            setAlpha(0.5f);
        }
    }

    public void setOnToggleListener(OnToggleListener onToggleListener) {
        this.onToggleListener = onToggleListener;
    }

    public boolean getSwitchState() {
        return switchState;
    }

    public void setChecked(boolean checked) {
        switchState = checked;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // The state changes only while enabled, but super.performClick runs either way.
        if (isEnabled()) {
            switchState = !switchState;
            invalidate();
            if (onToggleListener != null) {
                onToggleListener.onToggle(switchState);
            }
        }
        return super.performClick();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 by 30 dp; resolveSize caps it by an AT_MOST bound and yields to an EXACTLY
        // size, so at density 2.0 an unconstrained switch is 100 by 60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        // Half the height serves as the corner radius for round ends and as the knob's center y.
        float radius = height / 2;
        rect.set(0, 0, getWidth(), height);
        paint.setColor(switchState ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // A 1.5 dp margin between the knob and the track edge.
        float inset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics());
        paint.setColor(Color.WHITE);
        // With a 100 by 60 view the radius is 30, so the knob centers at x=30 when off and x=70
        // when on.
        float cx = switchState ? getWidth() - radius : radius;
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }
}
