// Stand-in for AndroidUtilCode 1.25: only the members this app calls.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    private static final String REGEX_ID_CARD18 = "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";

    private RegexUtils() {
    }

    /** An 18-character mainland resident ID number in form (the check digit is not verified). */
    public static boolean isIDCard18(CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(REGEX_ID_CARD18, input);
    }
}
