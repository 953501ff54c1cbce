/*
 * Connects the real-name authentication screen's widgets to its fields and its click handler. bind
 * looks each view up by id in the source, casts it to the field's type and stores it on the
 * target. The verify-code label and the next-step button also get a listener that forwards to the
 * target's single onClick, which tells them apart by view id. unbind clears the same eight fields,
 * so the activity must not use them afterwards.
 */
package app.elsator.view.commission;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RealNameAuthenticationActivity$$ViewBinder<T extends RealNameAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id, so
    // every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_real_name_authentic_name, "field 'etRealNameAuthenticName'");
    target.etRealNameAuthenticName = finder.castView(view, R.id.et_real_name_authentic_name, "field 'etRealNameAuthenticName'");
    view = finder.findRequiredView(source, R.id.et_real_name_authentic_code, "field 'etRealNameAuthenticCode'");
    target.etRealNameAuthenticCode = finder.castView(view, R.id.et_real_name_authentic_code, "field 'etRealNameAuthenticCode'");
    view = finder.findRequiredView(source, R.id.et_real_name_authentic_phone, "field 'etRealNameAuthenticPhone'");
    target.etRealNameAuthenticPhone = finder.castView(view, R.id.et_real_name_authentic_phone, "field 'etRealNameAuthenticPhone'");
    view = finder.findRequiredView(source, R.id.et_real_name_authentic_verify_code, "field 'etRealNameAuthenticVerifyCode'");
    target.etRealNameAuthenticVerifyCode = finder.castView(view, R.id.et_real_name_authentic_verify_code, "field 'etRealNameAuthenticVerifyCode'");
    view = finder.findRequiredView(source, R.id.tv_real_name_verify_code, "field 'tvRealNameVerifyCode' and method 'onClick'");
    target.tvRealNameVerifyCode = finder.castView(view, R.id.tv_real_name_verify_code, "field 'tvRealNameVerifyCode'");
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap does not send two verify-code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_real_name_next_step, "field 'btnRealNameNextStep' and method 'onClick'");
    target.btnRealNameNextStep = finder.castView(view, R.id.btn_real_name_next_step, "field 'btnRealNameNextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etRealNameAuthenticName = null;
    target.etRealNameAuthenticCode = null;
    target.etRealNameAuthenticPhone = null;
    target.etRealNameAuthenticVerifyCode = null;
    target.tvRealNameVerifyCode = null;
    target.btnRealNameNextStep = null;
  }
}
