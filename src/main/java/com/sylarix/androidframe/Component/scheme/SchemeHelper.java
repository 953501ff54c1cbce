package com.sylarix.androidframe.Component.scheme;

import android.content.Intent;

/**
 * Turns a deep-link launch intent into the intent of the screen it points to, through the app's
 * SchemeHandler.
 */
public final class SchemeHelper {

    /**
     * The app's part of deep-link handling.
     */
    public interface SchemeHandler {

        boolean isLogin();

        /** The intent of the screen the link points to; one without a component opens nothing. */
        Intent parseIntent(Intent schemeIntent);

        /** Called when a link is followed while the user is not logged in. */
        void toLogin();
    }

    private SchemeHelper() {
    }

    /**
     * Null when the intent carries no link data.
     */
    public static Intent resolve(Intent schemeIntent, SchemeHandler handler) {
        if (schemeIntent == null || schemeIntent.getData() == null) {
            return null;
        }
        return handler.parseIntent(schemeIntent);
    }
}
