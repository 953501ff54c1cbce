/*
 * TextView that wraps text by inserting its own newline characters at the measured content width,
 * measuring each line and character with the view's paint, or that instead cuts text to a pixel
 * width with an ellipsis filter. With auto line feed on, text set before the first measure is
 * shown as is and queued in mPendingText; onDraw then sets it again so that the wrapping pass
 * rewrites it. A positive repeat count, from the attribute or from setMaxStrLength, turns wrapping
 * off and installs EllipsizeFilter at the width of exampleStr repeated that many times. For a
 * wrap_content width, each wrap clears isMeasured, so the next setText waits for a new measure.
 */
package app.elsator.view.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import app.elsator.R;

/**
 * 需要能实现换行的TextView，如果不设置长度才能出现换行
 *
 */
public class U1TextView extends TextView {
    private static final boolean DEBUG = false;
    private static final char NEW_LINE = '\n';
    /**
     * 标志是否已经进入过onMeasure()了
     */
    private boolean isMeasured;
    /**
     * 未测量前，setText()的文本需要排队延迟处理
     */
    private CharSequence mPendingText;
    //过滤器模式，如果为true就是过滤模式
    private static final boolean MODE_FILTER = true;
    //重复的次数
    private int repeatCount;
    //做参考的字符串的例子
    private String exampleStr;
    /**
     * Used whenever no non-empty example string is supplied.
     */
    private static final String DEFAULT_EXAMPLE = "城";
    //自动文本换行
    private boolean isAutoLineFeed = true;
    /**
     * True while queued text still has to be wrapped; cleared after wrapping, or in onDraw when
     * nothing is queued.
     */
    private boolean needFormated;
    /**
     * Set on every measure and never reset, unlike isMeasured, so a view whose width is not
     * wrap_content still counts as measured.
     */
    private boolean isFirstMeasured;

    /**
     * This constructor skips init, so auto line feed stays on, the repeat count stays 0 and
     * exampleStr stays null until setMaxStrLength is called.
     */
    public U1TextView(Context context) {
        super(context);
    }

    public U1TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public U1TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.U1TextView);
        repeatCount = arr.getInteger(R.styleable.U1TextView_repeatCount, 0);
        exampleStr = arr.getString(R.styleable.U1TextView_exampleStr);
        if (null == exampleStr || exampleStr.equals("")) {
            exampleStr = DEFAULT_EXAMPLE;
        }
        isAutoLineFeed = arr.getBoolean(R.styleable.U1TextView_autoLineFeed, true);
        arr.recycle();
        // A positive count calls setMaxStrLength, which turns wrapping off even when autoLineFeed
        // is true.
        if (repeatCount > 0) {
            setMaxStrLength(repeatCount, exampleStr);
        }
    }


    /**
     * 设置需要重复的次数
     *
     * @param repeatCount
     * @param exampleStr
     */
    public void setMaxStrLength(int repeatCount, String exampleStr) {
        if (null != exampleStr && !exampleStr.equals("")) {
            this.exampleStr = exampleStr;
        } else {
            this.exampleStr = DEFAULT_EXAMPLE;
        }
        this.repeatCount = repeatCount;
        isAutoLineFeed = false;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.repeatCount; i++) {
            sb.append(this.exampleStr);
        }
        // The limit is the rounded-up pixel width of the example repeated repeatCount times in the
        // current paint, so a count of 4 measures four copies side by side; a later change of text
        // size does not update it.
        final int maxLength = (int) Math.ceil(Layout.getDesiredWidth(sb, getPaint()));
        setFilters(new InputFilter[]{new EllipsizeFilter(maxLength)});
    }

    /**
     * 设置最大像素长度
     */
    public void setMaxPxLength(int maxPxLength) {
        // Replaces every filter, including one set by setMaxStrLength, and leaves the line-feed
        // mode as it is.
        setFilters(new InputFilter[]{new EllipsizeFilter(maxPxLength)});
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.isMeasured = true;
        isFirstMeasured = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!needFormated) {
            super.onDraw(canvas);
            return;
        } else {
            // Queued text is set again instead of drawing this frame; that setText asks for a new
            // layout and redraw, which draws the wrapped result.
            if (mPendingText != null && !mPendingText.equals("")) {
                setText(mPendingText);
            } else {
                needFormated = false;
                super.onDraw(canvas);
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!isAutoLineFeed) {
            super.setText(text, type);
            return;
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Counts as measured if a measure has run since the last reset, or if one ever ran and the
        // layout width is not wrap_content.
        isMeasured = isMeasured || (isFirstMeasured && (layoutParams != null && layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!isMeasured) {
            this.mPendingText = text;
            needFormated = true;
            // The text is shown unwrapped until the view has a width to wrap against.
            super.setText(mPendingText, type);
            return;
        } else {
            //开始实际文本换行操作！


            CharSequence charSequence = null;

            if (!(text instanceof Spanned)) {

                //如果文本不是Spanned的特殊文本，哪直接计算所有字符的宽度后添加\n字符
                StringBuilder strB = new StringBuilder();
                charSequence = strB;
                // String.split drops trailing empty strings, so "a\n" yields just ["a"] and a
                // trailing newline is lost on this path.
                final String[] lines = (text == null ? "" : text.toString()).split(String.valueOf(NEW_LINE));
                // Available width excludes horizontal padding; a width of 300 with 16 on each side
                // gives 268.
                int maxWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
                for (int i = 0; i < lines.length; i++) {
                    String line = lines[i];
                    int totalWidth = (int) Math.ceil(Layout.getDesiredWidth(line, getPaint()));
                    //总像素宽度不大于最大像素宽度
                    if (maxWidth >= totalWidth) {
                        strB.append(line);
                        if (i < lines.length - 1) {
                            strB.append(NEW_LINE);
                        }
                    } else {
                        //需要从完整行截取
                        char[] cString = line.toCharArray();
                        int lineWidth = 0;
                        for (char c : cString) {
                            // Character widths are truncated, not rounded up, and summed. With a
                            // maximum of 100 and 40 px characters, the third makes 120, so a
                            // newline goes before it and the running width restarts at 40.
                            int charWidth = (int) Layout.getDesiredWidth(String.valueOf(c), getPaint());
                            lineWidth += charWidth;
                            if (lineWidth <= maxWidth) {
                                strB.append(c);
                            } else {
                                strB.append(NEW_LINE);
                                strB.append(c);
                                lineWidth = charWidth;
                            }
                        }
                        // Restores the newline between source lines, never after the last one.
                        if (i < lines.length - 1) {
                            strB.append(NEW_LINE);
                        }
                    }

                }
            } else {
                //Spanned文本按行逐个计算宽度，超出时再按字符截取
                SpannableStringBuilder strB = new SpannableStringBuilder();
                charSequence = strB;
                int maxWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();

                int lastIndexOfNewLine = 0;
                int l = text.length();
                int i = 0;
                while (i < l) {
                    // Each pass cuts the part before the next newline off the front of text and
                    // keeps the rest, so the search always starts at index 0 of the remainder;
                    // with no newline left, the rest is the last line and i = l ends the loop.
                    int nextIndexOfNewLine = TextUtils.indexOf(text, NEW_LINE);
                    CharSequence line = null;

                    if (nextIndexOfNewLine >= 0) {
                        lastIndexOfNewLine = nextIndexOfNewLine + 1;
                        i = lastIndexOfNewLine;
                        line = text.subSequence(0, nextIndexOfNewLine);
                        text = text.subSequence(lastIndexOfNewLine, text.length());
                    } else {
                        line = text;
                        i = l;
                    }


                    //文本不需换行，直接截取添加
                    if (((int) Math.ceil(Layout.getDesiredWidth(line, getPaint()))) <= maxWidth) {
                        strB.append(line);
                        if (nextIndexOfNewLine >= 0) {
                            strB.append(NEW_LINE);
                        }
                        continue;
                    }

                    //需要从完整行截取文字，精确到字符
                    int len = line.length();
                    int leftIndex = 0;
                    // For each j, the segment from leftIndex through j is measured, and the
                    // labeled block is left early when it fits. When it does not fit, the part
                    // before j is written with a newline and the next segment starts at j, so with
                    // room for two characters "abcde" becomes "ab\ncd\ne".
                    for (int j = 1; j < len; j++) {

                        CharSequence subLine = line.subSequence(leftIndex, j);
                        SpannableStringBuilder checkLine = new SpannableStringBuilder(subLine);
                        checkLine.append(line.charAt(j));
                        inner:
                        {
                            int sublineWidth = (int) Math.ceil(Layout.getDesiredWidth(checkLine, getPaint()));
                            if (sublineWidth <= maxWidth) {
                                break inner;
                            }

                            strB.append(subLine);
                            strB.append(NEW_LINE);
                            leftIndex = j;
                        }


                    }
                    // Whatever follows the last break is appended, and a single-character line
                    // lands here whole.
                    strB.append(line.subSequence(leftIndex, len));
                    if (nextIndexOfNewLine >= 0) {
                        strB.append(NEW_LINE);
                    }
                }
            }

            needFormated = false;
            // For wrap_content the width may change with the new text, so the next setText waits
            // for a new measure.
            if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                isMeasured = false;
            }
            super.setText(charSequence, type);
            return;
        }
    }


    /**
     * Input filter that cuts text wider than maxWidth pixels, marking the cut according to the
     * view's ellipsize setting.
     */
    private class EllipsizeFilter implements InputFilter {
        private int maxWidth;

        EllipsizeFilter(int maxWidth) {
            this.maxWidth = maxWidth;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            final int stringWidth = (int) Math.ceil(Layout.getDesiredWidth(source, getPaint()));
            // Returning null keeps the source as is. Only text no wider than maxWidth
            // passes.
            if (stringWidth <= maxWidth) {
                return null;
            }
            CharSequence subSource = null;
            // Grows a prefix until it is wider than maxWidth, then keeps that prefix minus its
            // last character. The whole source counts as the last prefix.
            for (int i = 0; i <= source.length(); i++) {
                //按字符从前往后截取
                subSource = source.subSequence(0, i);
                //按像素宽计算宽度
                int width = (int) Math.ceil(Layout.getDesiredWidth(subSource, getPaint()));
                if (width <= maxWidth) {

                } else {
                    // The prefix keeps i - 1 characters and the marker is added afterwards, so the
                    // result can be wider than maxWidth; with no ellipsize mode set, no marker is
                    // added. With a maximum of 50 and 10 px characters, the sixth character
                    // overflows, so five remain: "abcde..." at the end, or "ab...cde" in the
                    // middle, since 5 / 2 = 2.
                    subSource = subSource.subSequence(0, i - 1);
                    TextUtils.TruncateAt type = getEllipsize();
                    // Spanned input is rebuilt with SpannableStringBuilder so that its spans
                    // survive the cut.
                    if (source instanceof Spanned) {
                        //对于Spanned类型的文字，需要用Spanned类型的转换工具
                        SpannableStringBuilder sb = new SpannableStringBuilder(subSource);
                        if (type == TextUtils.TruncateAt.START) {
                            sb.insert(0, "...");
                        } else if (type == TextUtils.TruncateAt.MIDDLE) {
                            sb.insert(sb.length() / 2, "...");
                        } else if (type == TextUtils.TruncateAt.END) {
                            sb.append("...");
                        }
                        subSource = sb;
                    } else {
                        StringBuilder sb = new StringBuilder(subSource);
                        if (type == TextUtils.TruncateAt.START) {
                            sb.insert(0, "...");
                        } else if (type == TextUtils.TruncateAt.MIDDLE) {
                            sb.insert(sb.length() / 2, "...");
                        } else if (type == TextUtils.TruncateAt.END) {
                            sb.append("...");
                        }
                        subSource = sb;
                    }
                    break;
                }
            }
            return subSource;
        }
    }
}
