/*
 * Builds spanned text for TextViews. The colour helpers wrap a String in a new
 * SpannableStringBuilder and add one ForegroundColorSpan. The bold helper adds a StyleSpan and
 * reuses the caller's builder when one is passed. applyColor and colorFrom delegate to colorText,
 * and applyStyle delegates to styleRange. Every span is EXCLUSIVE_EXCLUSIVE, so text inserted
 * later at either edge stays unstyled.
 */
package com.sylarix.androidframe.common.text;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Colours and styles parts of a text. Colours are "#RRGGBB" strings; ranges are [start, end).
 */
public class SpanUtils {

    /** Colours the text from start to its end. */
    public static SpannableStringBuilder colorText(String text, String color, int start) {
        // end defaults to text.length(); for example, "Total 30" with start 6 colours "30".
        return colorText(text, color, start, text.length());
    }

    public static SpannableStringBuilder colorText(String text, String color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Color.parseColor throws IllegalArgumentException for a colour string it does not know.
        // setSpan throws when start or end fall outside the text, or when start is greater than
        // end.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder applyColor(String text, String color, int start) {
        return colorText(text, color, start);
    }

    public static SpannableStringBuilder colorFrom(String text, String color, int start) {
        return colorText(text, color, start);
    }

    /** Colours the builder's text from its beginning to end. */
    public static void colorSpan(SpannableStringBuilder builder, String color, int end) {
        // Changes the caller's builder in place; end must not exceed builder.length().
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Makes the range bold. */
    public static SpannableStringBuilder styleRange(CharSequence text, int start, int end) {
        // A SpannableStringBuilder that is passed in is changed in place and returned, so spans
        // added earlier, for example by colorText, stay. Any other CharSequence is copied into a
        // new builder.
        SpannableStringBuilder builder = text instanceof SpannableStringBuilder
                ? (SpannableStringBuilder) text : new SpannableStringBuilder(text);
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder applyStyle(CharSequence text, int start, int end) {
        return styleRange(text, start, end);
    }
}
