// Missing type of the maker's short-video module: shows a short-video SDK error code.
package com.dalrovex.pldroidshortvideo;

import android.content.Context;
import android.widget.Toast;

public class ErrorMessages {

    public static void showErrorWithPrefix(Context context, String prefix, int errorCode) {
        Toast.makeText(context, prefix + errorCode, Toast.LENGTH_SHORT).show();
    }
}
