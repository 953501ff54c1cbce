/*
 * Returns a two-element array holding a dialing code and a country or region name, starting from
 * mainland China ("86"). When isCompulsory is true and a stored pair exists, the stored pair is
 * returned as it is. Otherwise the SIM country ISO code is matched against the CountryCodes
 * resource, and the result is saved back to PhoneAreaCodeStore.
 */
package app.elsator.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

import app.elsator.R;

import com.sylarix.androidframe.common.text.CommonUtils;

public class PhoneCountryHelper {

    public static String[] getPhoneCountryCodes(Context context, boolean isCompulsory) {
        // 移动电话国际区号
        // 0 区号
        // 1 国家/地区名称
        String result[] = {"86", "中国大陆"};

        // Returns early only when both stored values are non-empty, so neither the telephony
        // service nor the stored values are touched then.
        if (isCompulsory && !CommonUtils.isEmpty(PhoneAreaCodeStore.getArea(context)) && !CommonUtils.isEmpty(PhoneAreaCodeStore.getPhoneCode(context))) {
            result[0] = PhoneAreaCodeStore.getPhoneCode(context);
            result[1] = PhoneAreaCodeStore.getArea(context);
            return result;
        }

        //获取移动电话国际区号： 返回 0 区号  1 国家/地区名称
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The ISO code is uppercased so it can match the resource entries exactly.
        String zoneCode = (tm.getSimCountryIso()).toUpperCase(Locale.ROOT);
        if (!CommonUtils.isEmpty(zoneCode)) {
            String[] countryCodes = context.getResources().getStringArray(R.array.CountryCodes);
            for (int i = 0; i < countryCodes.length; i++) {
                // Each entry is split on commas into a dialing code, an ISO code and a name; the
                // first match wins, and if nothing matches the default stays.
                String[] codes = countryCodes[i].split(",");
                if (codes[1].trim().equals(zoneCode.trim())) {
                    result[0] = codes[0];
                    result[1] = codes[2];
                    break;
                }
            }
        }

        // The default is saved too when nothing matched, so a later compulsory call returns it.
        PhoneAreaCodeStore.setPhoneCode(result[0]);
        PhoneAreaCodeStore.setArea(result[1]);

        return result;
    }

}
