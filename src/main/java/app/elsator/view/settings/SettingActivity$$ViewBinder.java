/*
 * Connects SettingActivity to its layout. bind looks up each required view by id through the
 * Finder and casts it into one of eight fields on the target. It also attaches a debouncing click
 * listener to nine views, and every one of them forwards to the target's single onClick(View),
 * which tells them apart by view id. unbind undoes only the field half. bind must run before any
 * code reads those fields.
 */
package app.elsator.view.settings;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The binder assigns the target's fields directly, so those fields must stay non-private and
 * visible from this package.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with an exception that quotes this description when the id is
		// missing from source, so a layout without one of these ids fails here instead of later
		// with a null field.
		view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
		target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.setting_account_tv, "field 'settingAccountTv'");
		target.settingAccountTv = finder.castView(view, R.id.setting_account_tv, "field 'settingAccountTv'");
		view = finder.findRequiredView(source, R.id.cache_size_tv, "field 'cacheSizeTv'");
		target.cacheSizeTv = finder.castView(view, R.id.cache_size_tv, "field 'cacheSizeTv'");
		view = finder.findRequiredView(source, R.id.setting_version_tv, "field 'settingVersionTv'");
		target.settingVersionTv = finder.castView(view, R.id.setting_version_tv, "field 'settingVersionTv'");
		// The phone row is both a stored field and a click target, so the listener is attached to
		// the same view that was just cast into phoneSettingLayout.
		view = finder.findRequiredView(source, R.id.setting_feedback_phone_rl, "field 'phoneSettingLayout' and method 'onClick'");
		target.phoneSettingLayout = finder.castView(view, R.id.setting_feedback_phone_rl, "field 'phoneSettingLayout'");
		// The debouncing listener drops clicks that arrive before it re-enables, so a rapid double
		// tap reaches onClick once instead of, for example, opening the same screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.setting_phone_tv_title, "field 'title'");
		target.title = finder.castView(view, R.id.setting_phone_tv_title, "field 'title'");
		view = finder.findRequiredView(source, R.id.setting_phone_tv, "field 'bindStatusTitle'");
		target.bindStatusTitle = finder.castView(view, R.id.setting_phone_tv, "field 'bindStatusTitle'");
		// From here on each view is looked up only to receive a listener; no field keeps it, so
		// unbind has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.setting_about_app_rl, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.setting_check_update_rl, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.setting_clean_cache_rl, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.setting_feedback_app_rl, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.setting_loginout_btn, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.setting_feedback_modifypsw_rl, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.setting_message_push_rl, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.setting_policy_tv, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the eight bound fields are reset; the click listeners set in bind stay on their
		// views and still reference the target.
		target.toolbarTitle = null;
		target.toolbar = null;
		target.settingAccountTv = null;
		target.cacheSizeTv = null;
		target.settingVersionTv = null;
		target.phoneSettingLayout = null;
		target.title = null;
		target.bindStatusTitle = null;
	}
}
