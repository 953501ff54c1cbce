package com.sylarix.androidframe.common.text;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Locale;

import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * String helpers: empty checks, null-safe text and the server's date strings.
 */
public class CommonUtils {

    /** The pattern of the date-time strings the server returns. */
    private static final String SERVER_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** A non-text value is empty when it is null or prints as nothing. */
    public static boolean isEmpty(Object value) {
        return value == null || String.valueOf(value).length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String safeText(String text) {
        return nullToEmpty(text);
    }

    public static String safeString(String text) {
        return nullToEmpty(text);
    }

    /** Sets the text, showing "" for null. */
    public static void setText(TextView textView, CharSequence text) {
        if (textView != null) {
            textView.setText(text == null ? "" : text);
        }
    }

    /** Sets prefix + text, or only the prefix when the text is null. */
    public static void setTextWithPrefix(TextView textView, String text, String prefix) {
        setText(textView, nullToEmpty(prefix) + nullToEmpty(text));
    }

    public static String join(Collection<String> parts, String separator) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * Rewrites a date string from one pattern to another. A null, empty or non-matching value is
     * returned as it is.
     */
    public static String convertDateFormat(String date, String fromPattern, String toPattern) {
        if (isEmpty(date)) {
            return nullToEmpty(date);
        }
        try {
            SimpleDateFormat from = new SimpleDateFormat(fromPattern, Locale.getDefault());
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(from.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static String formatDate(String date, String fromPattern, String toPattern) {
        return convertDateFormat(date, fromPattern, toPattern);
    }

    /** A server date-time as its date part, e.g. "2019-05-01 13:05:42" gives "2019-05-01". */
    public static String formatDate(String date) {
        return convertDateFormat(date, SERVER_TIME_PATTERN, "yyyy-MM-dd");
    }

    /** A server date-time in the given pattern. */
    public static String formatTime(String time, String toPattern) {
        return convertDateFormat(time, SERVER_TIME_PATTERN, toPattern);
    }

    /** A server date-time to the minute, e.g. "2019-05-01 13:05". */
    public static String formatTime(String time) {
        return formatTime(time, "yyyy-MM-dd HH:mm");
    }

    /** A server date-time with or without its seconds. */
    public static String formatTime(String time, boolean withSeconds) {
        return withSeconds ? formatTime(time, SERVER_TIME_PATTERN) : formatTime(time);
    }

    /** Whether the text is made only of Chinese characters and letters, as a person's name is. */
    public static boolean isValidChar(CharSequence text) {
        return ValidateUtils.isValidName(text);
    }

    public static boolean isValidMobile(String mobile) {
        return ValidateUtils.isMobile(mobile);
    }

    public static String formatPrice(double price) {
        return NumberUtils.formatPrice(price);
    }
}
