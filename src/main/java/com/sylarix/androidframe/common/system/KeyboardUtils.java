/*
 * Opens and closes the soft keyboard for an EditText through the InputMethodManager system
 * service, looked up from the given Context on every call. showKeyboard and hideKeyboard only
 * delegate to showSoftInput and hideSoftInput.
 */
package com.sylarix.androidframe.common.system;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard for an input field.
 */
public class KeyboardUtils {

    public static void showSoftInput(EditText editText, Context context) {
        // The field is focused first because showSoftInput acts on the view that the input method
        // is serving.
        editText.requestFocus();
        manager(context).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(EditText editText, Context context) {
        // Hiding goes by the field's window token, so the field must be attached to a window.
        // Flags 0 sets no HIDE_IMPLICIT_ONLY restriction.
        manager(context).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showKeyboard(EditText editText, Context context) {
        showSoftInput(editText, context);
    }

    public static void hideKeyboard(EditText editText, Context context) {
        hideSoftInput(editText, context);
    }

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
