/*
 * Shows a centred dialog where the user picks a party size, either from seven fixed tiles or by
 * typing into an edit text, and reports the confirmed value to a PeopleNumListener. The choice
 * lives as text in mPeopleNum, which the tile clicks, setPeopleNum and the edit text's watcher all
 * write. The confirm button only reads it. Each selection first resets every tile and the edit
 * area to the unselected style and then highlights the chosen one, so at most one area looks
 * selected. Construction inflates the layout, binds views and attaches the edit text listeners, so
 * public calls are valid as soon as the constructor returns.
 */
package app.elsator.view.order.catering;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.system.KeyboardUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;

public class CateringEditNumDialog extends Dialog {
    @Bind(R.id.tv_num_1)
    TextView mTvNum1;
    @Bind(R.id.tv_num_2)
    TextView mTvNum2;
    @Bind(R.id.tv_num_3)
    TextView mTvNum3;
    @Bind(R.id.tv_num_4)
    TextView mTvNum4;
    @Bind(R.id.tv_num_5)
    TextView mTvNum5;
    @Bind(R.id.tv_num_6)
    TextView mTvNum6;
    @Bind(R.id.tv_num_7)
    TextView mTvNum7;
    @Bind(R.id.edit_text_num)
    EditText mEditTextNum;
    @Bind(R.id.rlyt_edit_num)
    RelativeLayout mRlytEditNum;
    @Bind(R.id.view_line)
    View mViewLine;
    @Bind(R.id.tv_num)
    TextView mTvNum;

    /**
     * Receives the count on confirm, and is called only for a value above zero.
     */
    private PeopleNumListener mListener;

    /**
     * The current choice as text, overwritten by whichever input changed last.
     */
    private String mPeopleNum = "";
    private Context mContext;

    /**
     * Runs init right away, so the views exist before setPeopleNum or show can be called.
     */
    public CateringEditNumDialog(@NonNull Context context, PeopleNumListener listener) {
        super(context, android.R.style.Theme_Dialog);
        mContext = context;
        mListener = listener;
        init();

    }

    /**
     * The order matters: the content view must be set before ButterKnife.bind can find views in
     * it, and binding must come before setEdittext, which uses mEditTextNum.
     */
    private void init() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_catering_edit_num, null));

        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // The width is 82% of the screen and truncated to an int, so a 1080 px wide screen gives
        // 885 px.
        attr.width = (int) (ScreenUtils.getScreenWidth() * .82f);
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attr);

        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        setEdittext();
    }


    /**
     * One handler covers all ten clickable views. Tiles store their number and highlight
     * themselves, the edit row takes focus, and confirm closes the dialog.
     */
    @OnClick({R.id.tv_num_1, R.id.tv_num_2, R.id.tv_num_3, R.id.tv_num_4, R.id.tv_num_5, R.id.tv_num_6, R.id.tv_num_7, R.id.edit_text_num, R.id.rlyt_edit_num, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_num_1:
                mPeopleNum = "1";
                setAllUnclick();
                setTextViewClicked(mTvNum1, true);
                break;
            case R.id.tv_num_2:
                mPeopleNum = "2";
                setAllUnclick();
                setTextViewClicked(mTvNum2, true);
                break;
            case R.id.tv_num_3:
                mPeopleNum = "3";
                setAllUnclick();
                setTextViewClicked(mTvNum3, true);
                break;
            case R.id.tv_num_4:
                mPeopleNum = "4";
                setAllUnclick();
                setTextViewClicked(mTvNum4, true);
                break;
            case R.id.tv_num_5:
                mPeopleNum = "5";
                setAllUnclick();
                setTextViewClicked(mTvNum5, true);
                break;
            case R.id.tv_num_6:
                mPeopleNum = "6";
                setAllUnclick();
                setTextViewClicked(mTvNum6, true);
                break;
            case R.id.tv_num_7:
                mPeopleNum = "7";
                setAllUnclick();
                setTextViewClicked(mTvNum7, true);
                break;
            case R.id.edit_text_num:
            // Tapping the row or the field clears the tiles but leaves mPeopleNum unchanged until
            // text is typed, so a tile value picked earlier is still what confirm sends.
            case R.id.rlyt_edit_num:
                setAllUnclick();
                mEditTextNum.requestFocus();
                setEditTextClicked(true);
                break;
            // The listener is skipped for zero or less, but the keyboard is hidden and the dialog
            // dismissed either way. For example, after the field is reset to "0", confirm just
            // closes.
            case R.id.confirm_tv:
                if (NumberUtils.toInt(mPeopleNum) > 0) {
                    mListener.onPeopleNumConfirmed(mPeopleNum);
                }
                KeyboardUtils.hideSoftInput(mEditTextNum, mContext);
                dismiss();
                break;

        }
    }

    /**
     * Sets the value and highlights the matching tile. A value outside 1 to 7, such as "10",
     * clears every tile but is still stored, and it is not written into the edit text.
     */
    public void setPeopleNum(String peopleNum) {
        mPeopleNum = peopleNum;
        initTvBgByPeopleNum(peopleNum);
    }

    private void initTvBgByPeopleNum(String peopleNum) {
        setAllUnclick();
        switch (NumberUtils.toInt(peopleNum)) {
            case 1:
                setTextViewClicked(mTvNum1, true);
                break;
            case 2:
                setTextViewClicked(mTvNum2, true);
                break;
            case 3:
                setTextViewClicked(mTvNum3, true);
                break;
            case 4:
                setTextViewClicked(mTvNum4, true);
                break;
            case 5:
                setTextViewClicked(mTvNum5, true);
                break;
            case 6:
                setTextViewClicked(mTvNum6, true);
                break;
            case 7:
                setTextViewClicked(mTvNum7, true);
                break;
        }
    }

    /**
     * Resets all seven tiles and the edit area, so every selection path calls this before
     * highlighting one target.
     */
    private void setAllUnclick() {
        setTextViewClicked(mTvNum1, false);
        setTextViewClicked(mTvNum2, false);
        setTextViewClicked(mTvNum3, false);
        setTextViewClicked(mTvNum4, false);
        setTextViewClicked(mTvNum5, false);
        setTextViewClicked(mTvNum6, false);
        setTextViewClicked(mTvNum7, false);
        setTextViewClicked(mTvNum1, false);
        setEditTextClicked(false);
    }

    /**
     * Selected tiles get white text on the solid orange background, and unselected ones get the
     * stroke background.
     */
    private void setTextViewClicked(TextView textView, boolean isClicked) {
        if (isClicked) {
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.bg_solid_orange_corners_20);
        } else {
            textView.setTextColor(Color.parseColor(""));
            textView.setBackgroundResource(R.drawable.bg_stroke_dedede_corners_20);
        }
    }
    /**
     * Styles the whole custom-number row together: the field, the underline, the unit label and
     * the row background.
     */
    private void setEditTextClicked(boolean isClicked) {
        if (isClicked) {
            mEditTextNum.setTextColor(mContext.getResources().getColor(R.color.white));
            mViewLine.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            mTvNum.setTextColor(mContext.getResources().getColor(R.color.white));
            mRlytEditNum.setBackgroundResource(R.drawable.bg_solid_orange_corners_20);
        } else {
            mEditTextNum.setTextColor(Color.parseColor(""));
            mViewLine.setBackgroundColor(Color.parseColor(""));
            mTvNum.setTextColor(Color.parseColor(""));
            mRlytEditNum.setBackgroundResource(R.drawable.bg_stroke_dedede_corners_20);
        }
    }
    /**
     * Starts with the field unfocused and the cursor at the end, then attaches the watcher that
     * keeps mPeopleNum in step with typing.
     */
    private void setEdittext() {
        mEditTextNum.clearFocus();
        mEditTextNum.setSelection(mEditTextNum.getText().length());
        mEditTextNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString().trim();
                // Above 15 a toast is shown and the text is reset to "0". That reset runs this
                // watcher again with "0", which stores "0", so typing 16 leaves mPeopleNum at "0"
                // and confirm sends nothing.
                if (NumberUtils.toInt(num) > 15) {
                    ToastUtil.show(mContext, "餐桌限制最多15人");
                    mEditTextNum.setText("0");
                } else {
                    // Stores the count as the text of its integer value, so typing 12 makes
                    // mPeopleNum "12".
                    mPeopleNum = NumberUtils.toInt(num) + "";
                }
                // Moves the cursor back to the end, since setText places it at the start.
                mEditTextNum.setSelection(mEditTextNum.getText().length());
            }
        });
        mEditTextNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus by any means, not only by a click, gives the same highlight as
                // tapping the row.
                if (hasFocus) {
                    setAllUnclick();
                    setEditTextClicked(true);
                }
            }
        });
    }

    /**
     * Package-private, so only callers in this package can supply the listener.
     */
    interface PeopleNumListener {
        void onPeopleNumConfirmed(String peopleNum);
    }
}
