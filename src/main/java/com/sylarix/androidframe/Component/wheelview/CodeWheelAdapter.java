package com.sylarix.androidframe.Component.wheelview;

import android.content.Context;

/**
 * Wheel rows for an array of items, each paired with the code at the same index.
 */
public class CodeWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final T[] items;
    private final String[] codes;

    public CodeWheelAdapter(Context context, T[] items, String[] codes) {
        super(context);
        this.items = items;
        this.codes = codes;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        T item = items[index];
        return item == null ? null : item.toString();
    }

    /**
     * Index of the code, or 0 when it is not among the codes.
     */
    public int indexOfCode(String code) {
        if (codes != null && code != null) {
            for (int i = 0; i < codes.length; i++) {
                if (code.equals(codes[i])) {
                    return i;
                }
            }
        }
        return 0;
    }
}
