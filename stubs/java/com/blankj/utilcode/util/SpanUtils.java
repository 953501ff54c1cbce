// Stand-in for AndroidUtilCode 1.25: only the members this app calls.
package com.blankj.utilcode.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.DrawableRes;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds styled text piece by piece: each append starts a piece, and the setters that follow
 * style that piece.
 */
public final class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private final List<Object> mSpans = new ArrayList<>();
    private int mStart = -1;

    public SpanUtils append(CharSequence text) {
        return startPiece(text);
    }

    /** align: 0 bottom, 1 baseline, 2 center. */
    public SpanUtils appendImage(@DrawableRes int resourceId, int align) {
        startPiece("<img>");
        // The alignment goes straight to the platform ImageSpan, where 0 is bottom and 1 is
        // baseline. The value 2 centers only from API 29; earlier releases draw it bottom-aligned,
        // whereas AndroidUtilCode uses its own image span that centers on every release.
        mSpans.add(new ImageSpan(Utils.getApp(), resourceId, align));
        return this;
    }

    /** A blank gap of size pixels. */
    public SpanUtils appendSpace(int size) {
        startPiece("< >");
        mSpans.add(new SpaceSpan(size));
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        mSpans.add(new ForegroundColorSpan(color));
        return this;
    }

    public SpanUtils setFontSize(int size) {
        return setFontSize(size, false);
    }

    public SpanUtils setFontSize(int size, boolean isSp) {
        mSpans.add(new AbsoluteSizeSpan(size, isSp));
        return this;
    }

    public SpanUtils setBold() {
        mSpans.add(new StyleSpan(Typeface.BOLD));
        return this;
    }

    public SpanUtils setUnderline() {
        mSpans.add(new UnderlineSpan());
        return this;
    }

    /** The TextView needs a LinkMovementMethod for the click to arrive. */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        mSpans.add(clickSpan);
        return this;
    }

    public SpannableStringBuilder create() {
        applyPiece();
        mStart = -1;
        return mBuilder;
    }

    private SpanUtils startPiece(CharSequence text) {
        applyPiece();
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    /** Styles given before the first append belong to no piece and are dropped. */
    private void applyPiece() {
        if (mStart >= 0) {
            for (Object span : mSpans) {
                mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mSpans.clear();
    }

    private static final class SpaceSpan extends ReplacementSpan {
        private final int width;

        SpaceSpan(int width) {
            this.width = width;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return width;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        }
    }
}
