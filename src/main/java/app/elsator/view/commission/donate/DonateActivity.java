/*
 * Donation screen that loads donation details through DonatePresenter, shows them, and lets the
 * user enter an amount or tap a link to fill in the full available amount. Submitting checks for
 * empty or zero input, then passes the amount to the presenter. Whether the submission succeeds or
 * fails, the activity opens the result screen with a state flag and the activity id it received,
 * then finishes.
 */
package app.elsator.view.commission.donate;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.commission.donate.DonateBean;
import app.elsator.model.javabean.commission.donate.DonateResultBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.MoneyInputFilter;

/**
 * 捐赠
 *
 */

public class DonateActivity extends LdySBaseMvpActivity<DonateContract.DonateView, DonatePresenter> implements
        DonateContract.DonateView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_donate)
    ImageView ivDonate;
    @Bind(R.id.tv_donate_title)
    TextView tvDonateTitle;
    @Bind(R.id.tv_donate_content)
    TextView tvDonateContent;
    @Bind(R.id.et_donate)
    EditText etDonate;
    @Bind(R.id.tv_donate_money)
    TextView tvDonateMoney;

    /**
     * Set to true on every soft-keyboard change, before the zero-amount check reads it.
     */
    private boolean checkSoft;

    /**
     * Activity id taken from the launching intent and passed unchanged to the result screen on
     * both success and failure.
     */
    private String mDonateAcId;

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // The id is read before any view setup, because the result callbacks that need it can only
        // arrive after initData starts the request.
        mDonateAcId = getIntent().getStringExtra(DonateRangeActivity.DONATE_AC_ID);

        setImmersion();
        initToolbar();
        initView();
        initData();
    }

    private void initToolbar() {
        toolbarTitle.setText("捐赠");
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // Shows the keyboard on entry and resizes the window so the amount field stays visible
        // above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        etDonate.setFilters(new InputFilter[]{new MoneyInputFilter()});

        // Without LinkMovementMethod the ClickableSpan in this text would not receive taps.
        tvDonateMoney.setMovementMethod(LinkMovementMethod.getInstance());

        KeyboardUtils.registerSoftInputChangedListener((Activity) mContext, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int i) {
                // The keyboard height passed in is 0 when the keyboard hides, which is the only
                // case the check below acts on.
                checkSoft = true;
                // 软键盘收起时，金额为零则提示并清空
                if (i == 0 && checkSoft && !CommonUtils.isEmpty(etDonate.getText().toString())
                        && NumberUtils.toDouble(etDonate.getText().toString()) == 0.0) {

                    showToast("捐赠金额需大于零");
                    etDonate.getText().clear();
                }
            }
        });
    }

    @android.support.annotation.NonNull
    @Override
    public DonatePresenter createPresenter() {
        return new DonatePresenter(this);
    }

    private void initData() {
        getPresenter().loadDonateInfo();
    }

    @Override
    public void getDonateInfo(DonateBean donateBean) {

        // R.drawable.ic_gongyi is passed as the fallback image for the loaded picture.
        ImageLoader2.getInstance().load(donateBean.getPicUrl(), R.drawable.ic_gongyi, ivDonate);
        CommonUtils.setText(tvDonateTitle, donateBean.getName());
        CommonUtils.setText(tvDonateContent, donateBean.getSummary());

        // For a total amount of "12.50" this builds "可捐赠金额¥12.50，全部捐赠" with the amount in red and
        // the last part as a clickable link that fills in "12.50"; an empty total shows ¥0.00 and
        // fills in "0.00".
        tvDonateMoney.setText(new SpanUtils()
                .append("可捐赠金额")
                .setForegroundColor(getResources().getColor(R.color.dark_text_color))
                .append(CommonUtils.isEmpty(donateBean.getTotalAmount()) ? "¥0.00" : "¥" + donateBean.getTotalAmount())
                .setForegroundColor(getResources().getColor(R.color.color_FF3C49))
                .append("，")
                .setForegroundColor(getResources().getColor(R.color.dark_text_color))
                .append("全部捐赠")
                .setForegroundColor(getResources().getColor(R.color.color_23B4F3))
                .setClickSpan(new AmountFillSpan(!CommonUtils.isEmpty(donateBean.getTotalAmount()) ? donateBean.getTotalAmount() : "0.00"))
                .create()
        );
    }


    @Override
    public void submitDonate(DonateResultBean donateResultBean) {
        // A null result leaves the user on this screen without opening the result page.
        if (donateResultBean == null) return;
        // State 1 marks success and submitDonateError uses 0, so the result screen can tell the
        // two outcomes apart.
        donateResultBean.setState(1);

        ActivityNavigator.openDonateResult(this, donateResultBean, mDonateAcId);
        finish();
    }

    @Override
    public void submitDonateError() {
        DonateResultBean donateResultBean = new DonateResultBean();
        donateResultBean.setState(0);

        // No server result exists on failure, so the amount is copied from the input to show what
        // was attempted.
        donateResultBean.setAmount(etDonate.getText().toString());

        ActivityNavigator.openDonateResult(this, donateResultBean, mDonateAcId);
        finish();
    }

    @OnClick(R.id.btn_donate)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_donate) {
            String donate = etDonate.getText().toString();
            // Empty and zero input are rejected here. The keyboard listener also clears a zero
            // amount when the keyboard closes.
            if (CommonUtils.isEmpty(donate)) {
                showToast("请输入捐赠金额");
                return;
            }
            if (NumberUtils.toDouble(donate) == 0.0) {
                showToast("捐赠金额需大于零");
                return;
            }

            getPresenter().submitDonate(donate);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the superclass teardown.
        ButterKnife.unbind(this);
    }

    /**
     * Clickable span that copies its stored amount into the input field when tapped.
     */
    private class AmountFillSpan extends ClickableSpan implements View.OnClickListener {
        private String amount;

        public AmountFillSpan(String amount) {
            this.amount = amount;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link in the same color as the span's foreground color, underlined so it
            // reads as tappable.
            ds.setColor(getResources().getColor(R.color.color_23B4F3));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View view) {
            etDonate.setText(amount);
            // Moves the cursor to the end so further typing appends to the filled amount.
            etDonate.setSelection(etDonate.getText().length());
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_donate;
    }
}
