/*
 * ButterKnife binder for DonateActivity that copies seven views from the layout into the
 * activity's fields and routes donate-button clicks to the activity's onClick. The bind step runs
 * when the activity is bound, and the unbind step clears the fields when ButterKnife.unbind is
 * called.
 */
package app.elsator.view.commission.donate;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DonateActivity$$ViewBinder<T extends DonateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed or removed view
    // fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_donate, "field 'ivDonate'");
    target.ivDonate = finder.castView(view, R.id.iv_donate, "field 'ivDonate'");
    view = finder.findRequiredView(source, R.id.tv_donate_title, "field 'tvDonateTitle'");
    target.tvDonateTitle = finder.castView(view, R.id.tv_donate_title, "field 'tvDonateTitle'");
    view = finder.findRequiredView(source, R.id.tv_donate_content, "field 'tvDonateContent'");
    target.tvDonateContent = finder.castView(view, R.id.tv_donate_content, "field 'tvDonateContent'");
    view = finder.findRequiredView(source, R.id.et_donate, "field 'etDonate'");
    target.etDonate = finder.castView(view, R.id.et_donate, "field 'etDonate'");
    view = finder.findRequiredView(source, R.id.tv_donate_money, "field 'tvDonateMoney'");
    target.tvDonateMoney = finder.castView(view, R.id.tv_donate_money, "field 'tvDonateMoney'");
    // The button is not stored in a field; it only receives a listener, so it cannot be reached
    // through the target afterwards.
    view = finder.findRequiredView(source, R.id.btn_donate, "method 'onClick'");
    // DebouncingOnClickListener ignores repeated taps that come before the next frame, which helps
    // stop a double tap from sending two donations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are set to null; the click listener on the button is left in place.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivDonate = null;
    target.tvDonateTitle = null;
    target.tvDonateContent = null;
    target.etDonate = null;
    target.tvDonateMoney = null;
  }
}
