package com.sylarix.androidframe.customView.alphabeticalList;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Pinyin initials of Chinese text, for sorting and indexing lists by letter. Each common (GB2312
 * level-1) character becomes the lower-case initial of its pinyin, ASCII letters stay as they
 * are (lower-cased), and other characters are kept unchanged.
 */
public final class PinyinUtils {

    private static final Charset GB2312 = Charset.forName("GB2312");
    /** First GB2312 code of each initial, in the order of INITIALS. */
    private static final int[] SECTION_STARTS = {
            45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062, 49324, 49896,
            50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    private static final char[] INITIALS = "abcdefghjklmnopqrstwxyz".toCharArray();

    private PinyinUtils() {
    }

    /**
     * The text with each Chinese character replaced by its pinyin initial.
     */
    public static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            char initial = initialOf(c);
            result.append(initial != 0 ? initial : Character.toLowerCase(c));
        }
        return result.toString();
    }

    public static String getPinyin(String text) {
        return toPinyin(text);
    }

    /**
     * Only the letters of toPinyin(text); empty when the text has none.
     */
    public static String getLetters(String text) {
        String pinyin = toPinyin(text);
        StringBuilder letters = new StringBuilder(pinyin.length());
        for (int i = 0; i < pinyin.length(); i++) {
            char c = pinyin.charAt(i);
            if (c >= 'a' && c <= 'z') {
                letters.append(c);
            }
        }
        return letters.toString();
    }

    /**
     * The upper-case first letter of the text's pinyin, or "#" when it does not start with a
     * letter.
     */
    public static String getFirstLetter(String text) {
        String letters = text == null || text.isEmpty() ? "" : toPinyin(text.substring(0, 1));
        char first = letters.isEmpty() ? 0 : letters.charAt(0);
        return first >= 'a' && first <= 'z' ? String.valueOf(first).toUpperCase(Locale.US) : "#";
    }

    /**
     * The lower-case pinyin initial of a letter or common Chinese character, else 0.
     */
    private static char initialOf(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toLowerCase(c);
        }
        if (c < 0x4e00 || c > 0x9fa5) {
            return 0;
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return 0;
        }
        int code = (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= SECTION_STARTS[i] && code < SECTION_STARTS[i + 1]) {
                return INITIALS[i];
            }
        }
        return 0;
    }
}
