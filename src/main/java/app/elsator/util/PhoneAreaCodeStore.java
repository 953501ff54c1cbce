package app.elsator.util;

import android.content.Context;

import app.elsator.core.App;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;

/**
 * 国际区号
 */
public class PhoneAreaCodeStore {

    /**
     * Each setter/getter pair maps to one preference key. Setters write through App.getContext(),
     * while getters read through the context passed in.
     */
    public static void setAreaCodeType(String areaCodeType) {
        PreferencesUtils.putString(App.getContext(), "PhoneAreaCodeType", areaCodeType);
    }

    public static String getAreaCodeType(Context context) {
        String version = PreferencesUtils.getString(context, "PhoneAreaCodeType");
        return version;
    }

    public static void setAreaCode(String areaCode) {
        PreferencesUtils.putString(App.getContext(), "PhoneAreaCode", areaCode);
    }

    public static String getAreaCode(Context context) {
        String areaCode = PreferencesUtils.getString(context, "PhoneAreaCode");
        return areaCode;
    }

    public static void setArea(String area) {
        PreferencesUtils.putString(App.getContext(), "PhoneArea", area);
    }

    public static String getArea(Context context) {
        String area = PreferencesUtils.getString(context, "PhoneArea");
        return area;
    }

    /**
     * "PhoneCode" and "PhoneArea" are the pair PhoneCountryHelper reads when isCompulsory is true
     * and writes after every lookup. They are separate from "PhoneAreaCode".
     */
    public static void setPhoneCode(String phoneCode) {
        PreferencesUtils.putString(App.getContext(), "PhoneCode", phoneCode);
    }

    public static String getPhoneCode(Context context) {
        String phoneCode = PreferencesUtils.getString(context, "PhoneCode");
        return phoneCode;
    }

    private static final String openWalletKey = "isOpenWallet";

}
