package com.sylarix.androidframe.common.number;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Lenient number parsing (blank or malformed text gives the default, 0 unless one is passed) and
 * money formatting, rounded half up.
 */
public class NumberUtils {

    public static int toInt(String value) {
        return toIntOrDefault(0, value);
    }

    public static int toIntOrDefault(int defaultValue, String value) {
        if (value == null) {
            return defaultValue;
        }
        try {
            // Integer text is parsed exactly; anything else is tried as a double and truncated
            // toward zero, so "3.7" gives 3, "-2.9" gives -2 and "1e10" saturates to
            // Integer.MAX_VALUE. Blank text fails both parses and gives the default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public static int parseInt(String value) {
        return toInt(value);
    }

    public static int parseInt(int defaultValue, String value) {
        return toIntOrDefault(defaultValue, value);
    }

    public static double toDouble(String value) {
        return toDoubleOrDefault(0, value);
    }

    public static double toDoubleOrDefault(double defaultValue, String value) {
        if (value == null) {
            return defaultValue;
        }
        try {
            // Surrounding spaces are ignored, and text such as "" or "abc" gives the default.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String value) {
        return toDouble(value);
    }

    public static double parseDecimal(String value) {
        return toDouble(value);
    }

    public static double parseNumber(String value) {
        return toDouble(value);
    }

    public static float parseFloat(String value) {
        return (float) toDouble(value);
    }

    /** Two decimals, e.g. 9.9 gives "9.90". */
    public static String format(double value) {
        // Rounds half up from the decimal form, so 2.675 gives "2.68"; toPlainString keeps large
        // values out of exponent notation.
        return scale(value, 2).toPlainString();
    }

    public static String format(String value) {
        return format(toDouble(value));
    }

    public static String formatAmount(double value) {
        return format(value);
    }

    public static String formatAmount(String value) {
        return format(value);
    }

    public static String formatAmountString(String value) {
        return format(value);
    }

    public static String formatMoney(String value) {
        return format(value);
    }

    public static String formatFixedPrice(double value) {
        return format(value);
    }

    /** At most two decimals and no trailing zeros, e.g. 9.90 gives "9.9" and 10.00 gives "10". */
    public static String formatPrice(double value) {
        BigDecimal scaled = scale(value, 2);
        // Zero is returned as "0" directly, so any value that rounds to zero, such as 0.004, gives
        // "0".
        return scaled.signum() == 0 ? "0" : scaled.stripTrailingZeros().toPlainString();
    }

    public static double sum(String... values) {
        BigDecimal total = BigDecimal.ZERO;
        for (String value : values) {
            // Unparsable entries add 0, so "1.1", "x" and "2.2" sum to 3.3.
            total = total.add(BigDecimal.valueOf(toDouble(value)));
        }
        return total.doubleValue();
    }

    /** a - b without binary rounding noise, e.g. 0.3 - 0.1 gives 0.2. */
    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    /** Rounds to scale decimals with a java.math.BigDecimal rounding mode (4 = half up). */
    public static double round(double value, int scale, int roundingMode) {
        // RoundingMode.valueOf throws IllegalArgumentException for codes outside 0 to 7.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.valueOf(roundingMode)).doubleValue();
    }

    private static BigDecimal scale(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP);
    }
}
