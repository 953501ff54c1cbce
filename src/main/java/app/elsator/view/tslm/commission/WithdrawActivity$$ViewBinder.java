/*
 * Wires the withdraw screen's layout to its activity. bind looks up each view by resource id,
 * casts it to the field's type and stores it on the activity. Three views (submit button,
 * "withdraw all" text and account-change text) also get debounced click listeners that all forward
 * to the single onViewClicked handler, which switches on the view id. unbind later nulls the view
 * fields so the activity stops referencing them.
 */
package app.elsator.view.tslm.commission;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on WithdrawActivity subclasses so the package-visible fields and onViewClicked can be
 * reached directly on the target.
 */
public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the id is absent from the inflated layout, and the quoted
        // description is used in that error. castView then checks that the view fits the field's
        // declared type.
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mMethodLogoIv = finder.castView(finder.findRequiredView(source, R.id.method_logo_iv, "field 'mMethodLogoIv'"), R.id.method_logo_iv, "field 'mMethodLogoIv'");
        target.mUserLogoIv = finder.castView(finder.findRequiredView(source, R.id.user_logo_iv, "field 'mUserLogoIv'"), R.id.user_logo_iv, "field 'mUserLogoIv'");
        target.mUserNickTv = finder.castView(finder.findRequiredView(source, R.id.user_nick_tv, "field 'mUserNickTv'"), R.id.user_nick_tv, "field 'mUserNickTv'");
        target.mUserNameTv = finder.castView(finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'"), R.id.user_name_tv, "field 'mUserNameTv'");
        target.mUnbindTv = finder.castView(finder.findRequiredView(source, R.id.unbind_tv, "field 'mUnbindTv'"), R.id.unbind_tv, "field 'mUnbindTv'");
        target.mWithdrawalAmountTitleTv = finder.castView(finder.findRequiredView(source, R.id.withdrawal_amount_title_tv, "field 'mWithdrawalAmountTitleTv'"), R.id.withdrawal_amount_title_tv, "field 'mWithdrawalAmountTitleTv'");
        target.mCashMoneyEt = finder.castView(finder.findRequiredView(source, R.id.cash_money_et, "field 'mCashMoneyEt'"), R.id.cash_money_et, "field 'mCashMoneyEt'");
        target.mCashMoneyLlyt = finder.castView(finder.findRequiredView(source, R.id.cash_money_llyt, "field 'mCashMoneyLlyt'"), R.id.cash_money_llyt, "field 'mCashMoneyLlyt'");
        target.mMoneyPromptTv = finder.castView(finder.findRequiredView(source, R.id.money_prompt_tv, "field 'mMoneyPromptTv'"), R.id.money_prompt_tv, "field 'mMoneyPromptTv'");
        // The submit view is fetched once into a local because it is used twice, as the field
        // value and as the listener owner; the local is reused for the later views.
        View view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
        target.mSubmitBtn = finder.castView(view, R.id.submit_btn, "field 'mSubmitBtn'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTipsTv = finder.castView(finder.findRequiredView(source, R.id.tips_tv, "field 'mTipsTv'"), R.id.tips_tv, "field 'mTipsTv'");
        target.mMainLlyt = finder.castView(finder.findRequiredView(source, R.id.main_llyt, "field 'mMainLlyt'"), R.id.main_llyt, "field 'mMainLlyt'");
        view = finder.findRequiredView(source, R.id.tvCash, "field 'mTvCash' and method 'onViewClicked'");
        target.mTvCash = finder.castView(view, R.id.tvCash, "field 'mTvCash'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view only gets a listener and has no field, which is why unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.account_modify_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views.
        target.mToolbar = null;
        target.mMethodLogoIv = null;
        target.mUserLogoIv = null;
        target.mUserNickTv = null;
        target.mUserNameTv = null;
        target.mUnbindTv = null;
        target.mWithdrawalAmountTitleTv = null;
        target.mCashMoneyEt = null;
        target.mCashMoneyLlyt = null;
        target.mMoneyPromptTv = null;
        target.mSubmitBtn = null;
        target.mTipsTv = null;
        target.mMainLlyt = null;
        target.mTvCash = null;
    }
}
