// Stand-in for Phoenix 1.0 MimeType: only the members this app calls.
package com.guoxiaoxing.phoenix.core.model;

public final class MimeType {
    private static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
