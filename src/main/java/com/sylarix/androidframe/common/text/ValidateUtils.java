package com.sylarix.androidframe.common.text;

import java.util.regex.Pattern;

/**
 * Input format checks: names, mainland mobile numbers and login passwords.
 */
public class ValidateUtils {

    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z·]+$");
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /** 6 to 16 digits, letters or other visible ASCII symbols. */
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]{6,16}$");

    /** Chinese characters, letters and the middle dot only. */
    public static boolean isValidName(CharSequence name) {
        return name != null && NAME.matcher(name).matches();
    }

    /** An 11-digit number starting with 1. */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
