/*
 * Looks up every view of the donate result screen, casts each one to its field's type and stores
 * it in the target activity. It also sends taps on the two buttons to the activity's onClick.
 * unbind sets all eleven fields back to null, and the activity calls it through ButterKnife.unbind
 * when it is destroyed.
 */
package app.elsator.view.commission.donate;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DonateResultActivity$$ViewBinder<T extends app.elsator.view.commission.donate.DonateResultActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A missing id makes findRequiredView fail, and the description string names the field
		// that could not be bound.
		view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
		target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.iv_donate_result, "field 'ivDonateResult'");
		target.ivDonateResult = finder.castView(view, R.id.iv_donate_result, "field 'ivDonateResult'");
		view = finder.findRequiredView(source, R.id.tv_donate_result_state, "field 'tvDonateResultState'");
		target.tvDonateResultState = finder.castView(view, R.id.tv_donate_result_state, "field 'tvDonateResultState'");
		view = finder.findRequiredView(source, R.id.tv_donate_result_amount, "field 'tvDonateResultAmount'");
		target.tvDonateResultAmount = finder.castView(view, R.id.tv_donate_result_amount, "field 'tvDonateResultAmount'");
		view = finder.findRequiredView(source, R.id.tv_donate_result_title, "field 'tvDonateResultTitle'");
		target.tvDonateResultTitle = finder.castView(view, R.id.tv_donate_result_title, "field 'tvDonateResultTitle'");
		view = finder.findRequiredView(source, R.id.tv_donate_result_content, "field 'tvDonateResultContent'");
		target.tvDonateResultContent = finder.castView(view, R.id.tv_donate_result_content, "field 'tvDonateResultContent'");
		// The ranking button is stored and also wired to onClick, which is why its description
		// names both a field and a method.
		view = finder.findRequiredView(source, R.id.btn_donate_result_rank, "field 'btnDonateResultRank' and method 'onClick'");
		target.btnDonateResultRank = finder.castView(view, R.id.btn_donate_result_rank, "field 'btnDonateResultRank'");
		// The debouncing listener drops a repeated tap that lands before the first one is handled,
		// so the activity's navigate-and-finish runs once per tap burst.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The back button goes to the same onClick as the ranking button; the handler separates
		// them by view id.
		view = finder.findRequiredView(source, R.id.btn_donate_result_back, "field 'btnDonateResultBack' and method 'onClick'");
		target.btnDonateResultBack = finder.castView(view, R.id.btn_donate_result_back, "field 'btnDonateResultBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The result container and the background image are only stored and get no listener.
		view = finder.findRequiredView(source, R.id.ll_donate_result, "field 'llDonateResult'");
		target.llDonateResult = finder.castView(view, R.id.ll_donate_result, "field 'llDonateResult'");
		view = finder.findRequiredView(source, R.id.iv_donate_result_bg, "field 'ivDonateResultBg'");
		target.ivDonateResultBg = finder.castView(view, R.id.iv_donate_result_bg, "field 'ivDonateResultBg'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields lets the activity drop its references to the views; the button
		// listeners set in bind stay attached to the buttons.
		target.toolbarTitle = null;
		target.toolbar = null;
		target.ivDonateResult = null;
		target.tvDonateResultState = null;
		target.tvDonateResultAmount = null;
		target.tvDonateResultTitle = null;
		target.tvDonateResultContent = null;
		target.btnDonateResultRank = null;
		target.btnDonateResultBack = null;
		target.llDonateResult = null;
		target.ivDonateResultBg = null;
	}
}
