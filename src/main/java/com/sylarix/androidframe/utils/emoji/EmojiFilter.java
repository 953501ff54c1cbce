package com.sylarix.androidframe.utils.emoji;

/**
 * Removes emoji from text.
 */
public class EmojiFilter {

    /**
     * The text without supplementary characters (most emoji), the symbols in U+2600..U+27BF and
     * the emoji joiner and variation selector.
     */
    public static String filter(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            i += Character.charCount(codePoint);
            if (!isEmoji(codePoint)) {
                builder.appendCodePoint(codePoint);
            }
        }
        return builder.toString();
    }

    private static boolean isEmoji(int codePoint) {
        return Character.isSupplementaryCodePoint(codePoint)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || codePoint == 0xFE0F || codePoint == 0x200D;
    }
}
