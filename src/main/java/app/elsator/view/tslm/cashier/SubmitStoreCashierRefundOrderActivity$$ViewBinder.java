/*
 * Binds the refund-entry activity's views and click handlers to a given source, and releases those
 * fields again. bind looks up each required id through the Finder, casts it into the matching
 * activity field, and attaches a DebouncingOnClickListener that forwards the click to the single
 * onViewClick method, where the view id picks the action. Three ids fill a field and also get a
 * listener, the keypad keys and the clear icon get only a listener, and the five display views get
 * only a field. unbind is meant to follow bind; it clears the eight fields but leaves the
 * listeners on the views.
 */
package app.elsator.view.tslm.cashier;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SubmitStoreCashierRefundOrderActivity$$ViewBinder<T extends SubmitStoreCashierRefundOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Has to run before the activity touches any bound field. findRequiredView fails with an
   * exception naming the quoted field or method when an id is missing, so every id listed here
   * must exist in the layout being bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mIvAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvNick = finder.castView(finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'"), R.id.tv_nick, "field 'mTvNick'");
    target.mTvBackMoneyMost = finder.castView(finder.findRequiredView(source, R.id.tv_back_money_most, "field 'mTvBackMoneyMost'"), R.id.tv_back_money_most, "field 'mTvBackMoneyMost'");
    target.mTvBackMoneyInput = finder.castView(finder.findRequiredView(source, R.id.tv_back_money_input, "field 'mTvBackMoneyInput'"), R.id.tv_back_money_input, "field 'mTvBackMoneyInput'");
    // The same local is reused for each id that also needs a listener, so one looked-up object is
    // both stored in the field and given the click handler.
    View view;
    view = finder.findRequiredView(source, R.id.tv_modify_mark, "field 'mTvModifyMark' and method 'onViewClick'");
    target.mTvModifyMark = finder.castView(view, R.id.tv_modify_mark, "field 'mTvModifyMark'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_mark, "field 'mTvAddMark' and method 'onViewClick'");
    target.mTvAddMark = finder.castView(view, R.id.tv_add_mark, "field 'mTvAddMark'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_back, "field 'mTvConfirmBack' and method 'onViewClick'");
    target.mTvConfirmBack = finder.castView(view, R.id.tv_confirm_back, "field 'mTvConfirmBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The keypad digits, the dot and the delete key have no field. They are looked up only so that
    // their clicks reach onViewClick, which appends to or trims the typed amount.
    view = finder.findRequiredView(source, R.id.tv_num_0, "method 'onViewClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_1, "method 'onViewClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_2, "method 'onViewClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_3, "method 'onViewClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_4, "method 'onViewClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_5, "method 'onViewClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_6, "method 'onViewClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_7, "method 'onViewClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_8, "method 'onViewClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_9, "method 'onViewClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_dot, "method 'onViewClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_del, "method 'onViewClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The clear icon also goes through onViewClick, where it empties the whole typed amount in one
    // step.
    view = finder.findRequiredView(source, R.id.iv_del_money, "method 'onViewClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  /**
   * Sets the eight bound fields to null so the activity no longer holds its views. It does not
   * remove the click listeners attached in bind, and the fields stay unusable until bind runs
   * again.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mIvAvatar = null;
    target.mTvNick = null;
    target.mTvBackMoneyMost = null;
    target.mTvBackMoneyInput = null;
    target.mTvModifyMark = null;
    target.mTvAddMark = null;
    target.mTvConfirmBack = null;
  }
}
