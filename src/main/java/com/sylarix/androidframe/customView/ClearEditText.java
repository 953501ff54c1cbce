/*
 * An EditText that is its own focus and text listener. Each focus change and each text edit calls
 * updateClearIcon, which puts the clear drawable in the right compound slot only while the field
 * is focused and not empty. onTouchEvent treats a finger lifted inside that slot as a tap on the
 * icon: it empties the text and notifies the OnClearListener. Because the view registers itself
 * for focus changes, a focus listener set from outside is stored and called after the icon update,
 * instead of replacing the view's own.
 */
package com.sylarix.androidframe.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * EditText with a clear icon at its end while it is focused and holds text; tapping the icon
 * empties the field and tells the OnClearListener. The icon is the right compound drawable given
 * in the layout, or the platform's clear icon.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Called after a tap on the clear icon has emptied the field.
     */
    public interface OnClearListener {
        void onClear();
    }

    private Drawable clearDrawable;
    private OnClearListener onClearListener;
    /**
     * The caller's focus listener; the view itself stays the registered one.
     */
    private OnFocusChangeListener outerFocusListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Chains with editTextStyle so that a view built from XML keeps EditText's default style.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable in the left, top, right, bottom array.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The drawable needs bounds before setCompoundDrawables can draw it; the intrinsic size
        // keeps it unscaled.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Calls super because the override below only stores the listener.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        // Sets the starting state: the right drawable is removed unless the view is focused and
        // holds text.
        updateClearIcon();
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Only stored here; onFocusChange forwards each change to it.
        outerFocusListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the strip from the start of the right compound region to the right
        // padding edge. For example, width 400, paddingRight 10 and total right padding 60 accept
        // x from 340 to 390. Because getCompoundDrawables()[2] is checked, taps count only while
        // the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            // setText fires onTextChanged, which hides the icon again.
            setText("");
            if (onClearListener != null) {
                onClearListener.onClear();
            }
            // Returns true without passing the up event to super.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateClearIcon();
        if (outerFocusListener != null) {
            outerFocusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The icon is updated on every edit, so it appears with the first character and goes with
        // the last.
        updateClearIcon();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // Keeps the other three drawables as they are and swaps only the right slot.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }
}
