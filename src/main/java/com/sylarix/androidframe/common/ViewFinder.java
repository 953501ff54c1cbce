/*
 * Returns the view with the given id under parent, cast to whatever type the caller assigns it to;
 * findView and get are aliases of find.
 */
package com.sylarix.androidframe.common;

import android.view.View;

/**
 * Typed child-view lookup.
 */
public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    public static <T extends View> T findView(View parent, int id) {
        return find(parent, id);
    }

    public static <T extends View> T get(View parent, int id) {
        return find(parent, id);
    }
}
