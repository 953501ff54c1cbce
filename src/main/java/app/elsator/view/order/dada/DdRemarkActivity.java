/*
 * Screen for editing an order remark of at most MAX_WORD_LENGTH characters. It starts from the
 * text passed under REMARK and keeps a live character count. On submit it returns the text under
 * the same key with RESULT_OK. Input over the limit is cut back as soon as it is entered.
 */
package app.elsator.view.order.dada;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;
import app.elsator.helper.ViewStyler;

import butterknife.Bind;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 订单备注
 */
public class DdRemarkActivity extends LdySBaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.remark_et)
    EditText mEtRemark;
    @Bind(R.id.submit_tv)
    TextView mTvSubmit;
    @Bind(R.id.word_count_tv)
    TextView mWordCountTv;
    /**
     * One limit drives the truncation, the toast text and the "/100" part of the counter.
     */
    private static int MAX_WORD_LENGTH = 100;
    public static final String REMARK = "remark";

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_dd_remark;
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        mToolbar.setBackgroundResource(R.color.white);
        setU1cityBaseToolBar(mToolbar, "填写备注");
        setImmersion();
        initViews();
        initData();
    }

    private void initViews() {
        ViewStyler viewStyler = ViewStyler.getInstance();
        viewStyler.applyStyle(mEtRemark, R.color.white, R.color.color_e6e6e6, 5);
        viewStyler.applyColorPair(mTvSubmit, SizeUtils.dp2px(22.5F), R.color.color_23B4F3);

        RxTextView.afterTextChangeEvents(mEtRemark).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
            @Override
            public void call(TextViewAfterTextChangeEvent textStringEvent) {
                Editable editable = textStringEvent.editable();
                String relTip = null;
                // With no Editable there is nothing to count, so the event is ignored.
                if (editable == null) {
                    return;
                } else {
                    relTip = editable.toString();
                }
                if (CommonUtils.isEmpty(relTip)) {
                    refreshWordCount(0);
                } else {
                    int currentLength = relTip.length();
                    // For example, pasting 120 characters shows the toast, keeps the first 100 and
                    // puts the cursor at the end. That setText fires another change event, and
                    // that event refreshes the counter to 100.
                    if (currentLength > MAX_WORD_LENGTH) {

                        showToast("备注最多填写" + MAX_WORD_LENGTH + "字");
                        mEtRemark.setText(relTip.substring(0, MAX_WORD_LENGTH));
                        mEtRemark.setSelection(MAX_WORD_LENGTH);
                    } else {
                        refreshWordCount(currentLength);
                    }
                }
            }
        });

        // debounce emits only after taps have stopped for a second. A burst of taps sets the
        // result once, but submitting takes at least a second.
        RxView.clicks(mTvSubmit).debounce(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                intent.putExtra(REMARK, mEtRemark.getText().toString());
                setResult(RESULT_OK, intent);
                finishAnimation();
            }
        });
    }

    private void initData() {
        // The caller passes the current remark. Placing the cursor at its length lets the user
        // continue typing at the end.
        String remark = getIntent().getStringExtra(REMARK);
        mEtRemark.setText(remark);
        mEtRemark.setSelection(remark.length());
    }

    /**
     * Renders the counter as current/maximum, for example "37/100".
     */
    private void refreshWordCount(int currentLength) {
        mWordCountTv.setText(new SpanUtils().append(String.valueOf(currentLength))
                .append("/" + MAX_WORD_LENGTH).create());
    }
}
