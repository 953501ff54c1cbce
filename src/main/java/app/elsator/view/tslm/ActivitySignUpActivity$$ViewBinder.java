/*
 * Connects the sign-up screen's layout views to the fields of an ActivitySignUpActivity and
 * releases them again. bind looks up each id in the source through the Finder, casts the view to
 * the field's type and stores it on the target, then routes the sign-up button's clicks to the
 * target's onClick. unbind nulls the same eleven fields. bind has to run before the activity reads
 * any of these fields.
 */
package app.elsator.view.tslm;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ActivitySignUpActivity$$ViewBinder<T extends ActivitySignUpActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is not present instead of returning null, so every
		// field set in bind is non-null once it returns. The quoted text names the field in that
		// failure's message.
		view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
		target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.iv_sign_up, "field 'ivSignUp'");
		target.ivSignUp = finder.castView(view, R.id.iv_sign_up, "field 'ivSignUp'");
		view = finder.findRequiredView(source, R.id.tv_sign_up_name, "field 'tvSignUpName'");
		target.tvSignUpName = finder.castView(view, R.id.tv_sign_up_name, "field 'tvSignUpName'");
		view = finder.findRequiredView(source, R.id.tv_sing_up_num, "field 'tvSingUpNum'");
		target.tvSingUpNum = finder.castView(view, R.id.tv_sing_up_num, "field 'tvSingUpNum'");
		view = finder.findRequiredView(source, R.id.tv_sign_up_title, "field 'tvSignUpTitle'");
		target.tvSignUpTitle = finder.castView(view, R.id.tv_sign_up_title, "field 'tvSignUpTitle'");
		view = finder.findRequiredView(source, R.id.tv_sign_up_address, "field 'tvSignUpAddress'");
		target.tvSignUpAddress = finder.castView(view, R.id.tv_sign_up_address, "field 'tvSignUpAddress'");
		view = finder.findRequiredView(source, R.id.tv_sign_up_time, "field 'tvSignUpTime'");
		target.tvSignUpTime = finder.castView(view, R.id.tv_sign_up_time, "field 'tvSignUpTime'");
		view = finder.findRequiredView(source, R.id.tv_sign_up_contact, "field 'tvSignUpContact'");
		target.tvSignUpContact = finder.castView(view, R.id.tv_sign_up_contact, "field 'tvSignUpContact'");
		view = finder.findRequiredView(source, R.id.tv_sign_up_state, "field 'tvSignUpState'");
		target.tvSignUpState = finder.castView(view, R.id.tv_sign_up_state, "field 'tvSignUpState'");
		// The description names both the field and the onClick method because this one view is
		// both stored and given a click handler.
		view = finder.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onClick'");
		target.btnSignUp = finder.castView(view, R.id.btn_sign_up, "field 'btnSignUp'");
		// DebouncingOnClickListener drops a click that arrives right after a previous one, so a
		// quick double tap reaches onClick once instead of submitting the check-in twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the field references are cleared here; the click listener set in bind stays on the
		// button view.
		target.toolbarTitle = null;
		target.toolbar = null;
		target.ivSignUp = null;
		target.tvSignUpName = null;
		target.tvSingUpNum = null;
		target.tvSignUpTitle = null;
		target.tvSignUpAddress = null;
		target.tvSignUpTime = null;
		target.tvSignUpContact = null;
		target.tvSignUpState = null;
		target.btnSignUp = null;
	}
}
