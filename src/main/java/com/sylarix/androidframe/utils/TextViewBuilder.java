/*
 * Wraps one TextView created in the constructor. Each setter applies straight to that view and
 * returns the builder for chaining, and build hands back the same instance.
 */
package com.sylarix.androidframe.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Builds a TextView in code, one setting per call.
 */
public class TextViewBuilder {

    private final TextView textView;

    public TextViewBuilder(Context context) {
        textView = new TextView(context);
    }

    public TextViewBuilder setLayoutParams(ViewGroup.LayoutParams params) {
        textView.setLayoutParams(params);
        return this;
    }

    public TextViewBuilder setBackgroundResource(int resId) {
        textView.setBackgroundResource(resId);
        return this;
    }

    public TextViewBuilder setOnClickListener(View.OnClickListener listener) {
        textView.setOnClickListener(listener);
        return this;
    }

    public TextViewBuilder setTextColor(int color) {
        textView.setTextColor(color);
        return this;
    }

    /** In sp. */
    public TextViewBuilder setTextSize(float size) {
        // The size is always read as scaled pixels, so it follows the user's font size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public TextViewBuilder setText(CharSequence text) {
        textView.setText(text);
        return this;
    }

    public TextView build() {
        // No copy is made: repeated build calls return the same view, and setters called
        // afterwards still change it.
        return textView;
    }
}
