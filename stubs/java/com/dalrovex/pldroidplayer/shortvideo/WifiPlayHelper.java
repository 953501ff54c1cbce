// Missing type of the maker's player module: playback starts by itself on Wi-Fi, and on other
// networks once the user has confirmed playing over them.
package com.dalrovex.pldroidplayer.shortvideo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class WifiPlayHelper {
    private static final String PREFS = "pldroidplayer";
    private static final String KEY_CONFIRMED = "play_without_wifi_confirmed";

    public static boolean canPlay(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_CONFIRMED, false);
    }

    public static void setPlayConfirmed(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_CONFIRMED, true).apply();
    }
}
