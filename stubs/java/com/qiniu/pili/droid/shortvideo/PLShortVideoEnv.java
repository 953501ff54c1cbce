// Stand-in for PLDroidShortVideo PLShortVideoEnv: the stand-in SDK has no native libraries to load.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoEnv {

    public static void init(Context context) {
    }
}
