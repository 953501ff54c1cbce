// Stand-in for Umeng share Config: only the members this app uses.
package com.umeng.socialize;

public class Config {
    /** Whether Weibo shares go through Umeng's own Weibo page instead of the Weibo app. */
    public static boolean isUmengSina;
}
