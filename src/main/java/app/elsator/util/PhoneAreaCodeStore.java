/*
 * Keeps the phone area settings as four string preferences, each with a setter and a getter. The
 * setters always write through App.getContext(), while the getters read through the context the
 * caller passes in. PhoneCountryHelper reads the PhoneCode and PhoneArea pair and writes it back
 * after each lookup.
 */
package app.elsator.util;

import android.content.Context;

import app.elsator.core.App;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;

/**
 * 国际区号
 */
public class PhoneAreaCodeStore {

    public static void setAreaCodeType(String areaCodeType) {
        PreferencesUtils.putString(App.getContext(), "PhoneAreaCodeType", areaCodeType);
    }

    public static String getAreaCodeType(Context context) {
        return PreferencesUtils.getString(context, "PhoneAreaCodeType");
    }

    public static void setAreaCode(String areaCode) {
        PreferencesUtils.putString(App.getContext(), "PhoneAreaCode", areaCode);
    }

    public static String getAreaCode(Context context) {
        return PreferencesUtils.getString(context, "PhoneAreaCode");
    }

    public static void setArea(String area) {
        PreferencesUtils.putString(App.getContext(), "PhoneArea", area);
    }

    public static String getArea(Context context) {
        return PreferencesUtils.getString(context, "PhoneArea");
    }

    /**
     * Stores the dialing code that PhoneCountryHelper puts at index 0 of its result.
     */
    public static void setPhoneCode(String phoneCode) {
        PreferencesUtils.putString(App.getContext(), "PhoneCode", phoneCode);
    }

    public static String getPhoneCode(Context context) {
        return PreferencesUtils.getString(context, "PhoneCode");
    }

    private static final String openWalletKey = "isOpenWallet";

}
