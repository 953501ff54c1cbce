/*
 * Connects the SetOrModifyPhone screen to its layout. bind looks up each view by id in the given
 * source, casts it into the matching field of the target, and wires four clickable ids to the
 * target's single onClick, which then switches on the view id. Every lookup is required, so each
 * layout the target may inflate must contain all eleven bound ids plus bt_bind_phone. unbind
 * clears the fields afterwards so the target no longer holds the views.
 */
package app.elsator.view.settings;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SetOrModifyPhone$$ViewBinder<T extends app.elsator.view.settings.SetOrModifyPhone> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text is used only in the error the finder raises when the id is absent.
    // back_iv both fills a field and gets a click listener.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // The debouncing wrapper drops a second click that follows too closely. This happens before
    // the target's own rapid-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.layout_bind_phone_ll, "field 'layoutBindContainer'");
    target.layoutBindContainer = finder.castView(view, R.id.layout_bind_phone_ll, "field 'layoutBindContainer'");
    view = finder.findRequiredView(source, R.id.tv_bind_phone_nu, "field 'bindTextPhone'");
    target.bindTextPhone = finder.castView(view, R.id.tv_bind_phone_nu, "field 'bindTextPhone'");
    view = finder.findRequiredView(source, R.id.login_password_et, "field 'editTextpwd'");
    target.editTextpwd = finder.castView(view, R.id.login_password_et, "field 'editTextpwd'");
    view = finder.findRequiredView(source, R.id.login_phone_number_et, "field 'phoneEdittext'");
    target.phoneEdittext = finder.castView(view, R.id.login_phone_number_et, "field 'phoneEdittext'");
    view = finder.findRequiredView(source, R.id.choice_county_rl, "field 'choice_county_rl' and method 'onClick'");
    target.choice_county_rl = finder.castView(view, R.id.choice_county_rl, "field 'choice_county_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.country_name_tv, "field 'country_name_tv'");
    target.country_name_tv = finder.castView(view, R.id.country_name_tv, "field 'country_name_tv'");
    view = finder.findRequiredView(source, R.id.country_code_tv, "field 'country_code_tv'");
    target.country_code_tv = finder.castView(view, R.id.country_code_tv, "field 'country_code_tv'");
    view = finder.findRequiredView(source, R.id.login_verification_code, "field 'login_verification_code'");
    target.login_verification_code = finder.castView(view, R.id.login_verification_code, "field 'login_verification_code'");
    // The verification-code label is both a field, later handed to the countdown timer, and a
    // click target.
    view = finder.findRequiredView(source, R.id.login_verification_code_label, "field 'verificationCodeTv' and method 'onClick'");
    target.verificationCodeTv = finder.castView(view, R.id.login_verification_code_label, "field 'verificationCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bt_bind_phone gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_bind_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners set in bind stay on the views.
    target.backIv = null;
    target.titleTv = null;
    target.layoutBindContainer = null;
    target.bindTextPhone = null;
    target.editTextpwd = null;
    target.phoneEdittext = null;
    target.choice_county_rl = null;
    target.country_name_tv = null;
    target.country_code_tv = null;
    target.login_verification_code = null;
    target.verificationCodeTv = null;
  }
}
