/*
 * Base for wheel adapters whose rows show text. Subclasses give the row count and getItemText.
 * getItem creates a row or reuses a recycled one, then writes the item's text into it. Each call
 * sets the text, so recycled rows never keep their old text.
 */
package com.sylarix.androidframe.Component.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel rows showing getItemText. Rows are inflated from itemResource (0: a plain TextView); the
 * text goes into the TextView with id itemTextResource (0: the row itself).
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected final Context context;
    private final int itemResource;
    /**
     * Not final, so the text view id can be changed after construction and applies to rows bound
     * afterwards.
     */
    private int itemTextResource;

    protected AbstractWheelTextAdapter(Context context) {
        this(context, 0, 0);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so it must have the shape this adapter would create.
        View view = convertView;
        if (view == null) {
            if (itemResource == 0) {
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(Color.DKGRAY);
                view = textView;
            } else {
                view = LayoutInflater.from(context).inflate(itemResource, parent, false);
            }
        }
        // With id 0 the row itself must be a TextView, or the cast fails; when the id isn't found,
        // the row is returned without text.
        TextView textView = (TextView) (itemTextResource == 0 ? view : view.findViewById(itemTextResource));
        if (textView != null) {
            CharSequence text = getItemText(index);
            // Null text is shown as empty rather than leaving the old text of a recycled row.
            textView.setText(text == null ? "" : text);
        }
        return view;
    }
}
