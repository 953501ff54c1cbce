// Stand-in for RocooFix 1.x (hot fix). Patches are dex code loaded into the running app, which the
// stand-in does not do: init and applyPatch leave the app's code as built.
package com.dodola.rocoofix;

import android.content.Context;

public class RocooFix {

    public static void init(Context context) {
    }

    public static void applyPatch(Context context, String dexPath) {
    }
}
