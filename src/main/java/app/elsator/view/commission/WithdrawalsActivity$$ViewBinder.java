/*
 * Connects the withdrawal screen's layout to WithdrawalsActivity's fields. bind looks up each
 * required view by resource id in the source and casts it to the field's type, and unbind sets the
 * same thirteen fields back to null. findRequiredView fails with the quoted field description when
 * an id is absent from the layout, so the layout must contain every id listed here.
 */
package app.elsator.view.commission;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

/**
 * The bound on T lets this binder also serve subclasses of WithdrawalsActivity.
 */
public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // Ids and field names do not line up here: user_logo_iv feeds mBankBgIv, and user_nick_tv and
    // user_name_tv feed mBankNameTv and mRealNameTv. Renaming either side must keep these pairs.
    view = finder.findRequiredView(source, R.id.user_logo_iv, "field 'mBankBgIv'");
    target.mBankBgIv = finder.castView(view, R.id.user_logo_iv, "field 'mBankBgIv'");
    view = finder.findRequiredView(source, R.id.user_nick_tv, "field 'mBankNameTv'");
    target.mBankNameTv = finder.castView(view, R.id.user_nick_tv, "field 'mBankNameTv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'mRealNameTv'");
    target.mRealNameTv = finder.castView(view, R.id.user_name_tv, "field 'mRealNameTv'");
    view = finder.findRequiredView(source, R.id.cash_money_et, "field 'mWithdrawMoneyEt'");
    target.mWithdrawMoneyEt = finder.castView(view, R.id.cash_money_et, "field 'mWithdrawMoneyEt'");
    view = finder.findRequiredView(source, R.id.total_withdraw_monty_tv, "field 'mTotalWithdrawMoneyTv'");
    target.mTotalWithdrawMoneyTv = finder.castView(view, R.id.total_withdraw_monty_tv, "field 'mTotalWithdrawMoneyTv'");
    view = finder.findRequiredView(source, R.id.tips_tv, "field 'mTipsTv'");
    target.mTipsTv = finder.castView(view, R.id.tips_tv, "field 'mTipsTv'");
    view = finder.findRequiredView(source, R.id.withdrawals_money_ll, "field 'mWithdrawMoneyLayout'");
    // The container field is typed as a plain View, so it is stored without a cast.
    target.mWithdrawMoneyLayout = view;
    view = finder.findRequiredView(source, R.id.withdrawals_btn, "field 'mWithdrawBtn'");
    target.mWithdrawBtn = finder.castView(view, R.id.withdrawals_btn, "field 'mWithdrawBtn'");
    view = finder.findRequiredView(source, R.id.tvCash, "field 'mTvCash'");
    target.mTvCash = finder.castView(view, R.id.tvCash, "field 'mTvCash'");
    view = finder.findRequiredView(source, R.id.account_modify_tv, "field 'mAccountModifyTv'");
    target.mAccountModifyTv = finder.castView(view, R.id.account_modify_tv, "field 'mAccountModifyTv'");
    view = finder.findRequiredView(source, R.id.withdrawal_amount_title_tv, "field 'mWithdrawalAmountTitleTv'");
    target.mWithdrawalAmountTitleTv = finder.castView(view, R.id.withdrawal_amount_title_tv, "field 'mWithdrawalAmountTitleTv'");
    view = finder.findRequiredView(source, R.id.withdrawals_tips_tv, "field 'mWithdrawalsTipsTv'");
    target.mWithdrawalsTipsTv = finder.castView(view, R.id.withdrawals_tips_tv, "field 'mWithdrawalsTipsTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to the old view hierarchy.
    target.toolbar = null;
    target.mBankBgIv = null;
    target.mBankNameTv = null;
    target.mRealNameTv = null;
    target.mWithdrawMoneyEt = null;
    target.mTotalWithdrawMoneyTv = null;
    target.mTipsTv = null;
    target.mWithdrawMoneyLayout = null;
    target.mWithdrawBtn = null;
    target.mTvCash = null;
    target.mAccountModifyTv = null;
    target.mWithdrawalAmountTitleTv = null;
    target.mWithdrawalsTipsTv = null;
  }
}
