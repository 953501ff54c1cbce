/*
 * Binds the views of the circle create and edit screen to the activity's fields, and sends clicks
 * on eight of those views to the activity's single onViewClicked handler. bind looks up each view
 * by resource id within source, casts it to the field's type and stores it. Where a click handler
 * is declared, bind also attaches a debouncing listener. unbind later clears the twelve fields.
 * bind has to run before the activity reads any of these fields, because both initViews and the
 * click handler dereference them without null checks.
 */
package app.elsator.view.tslm.circle;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CircleCreateActivity$$ViewBinder<T extends CircleCreateActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with this description text when the id is absent from the
		// inflated layout, so each message names the field or method that needed the view.
		view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
		// The toolbar's right text view is stored as a field and is also one of the click sources;
		// in edit mode it acts as the save button.
		view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onViewClicked'");
		target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
		// Every listener forwards the clicked view to the same onViewClicked, which branches on
		// its id. The debouncing base class drops rapid repeat clicks, so one fast double tap
		// cannot start two saves or two pickers.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		// The icon image is both a bound field and a click source that starts image picking.
		view = finder.findRequiredView(source, R.id.pic_iv, "field 'mPicIv' and method 'onViewClicked'");
		target.mPicIv = finder.castView(view, R.id.pic_iv, "field 'mPicIv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.name_tv, "field 'mNameTv'");
		target.mNameTv = finder.castView(view, R.id.name_tv, "field 'mNameTv'");
		view = finder.findRequiredView(source, R.id.hometown_tv, "field 'mHometownTv'");
		target.mHometownTv = finder.castView(view, R.id.hometown_tv, "field 'mHometownTv'");
		view = finder.findRequiredView(source, R.id.residence_tv, "field 'mResidenceTv'");
		target.mResidenceTv = finder.castView(view, R.id.residence_tv, "field 'mResidenceTv'");
		view = finder.findRequiredView(source, R.id.synopsis_tv, "field 'mSynopsisTv'");
		target.mSynopsisTv = finder.castView(view, R.id.synopsis_tv, "field 'mSynopsisTv'");
		view = finder.findRequiredView(source, R.id.create_circle_ll, "field 'mCreateCircleLl'");
		target.mCreateCircleLl = finder.castView(view, R.id.create_circle_ll, "field 'mCreateCircleLl'");
		view = finder.findRequiredView(source, R.id.create_circle_tv, "field 'mCreateCircleTv' and method 'onViewClicked'");
		target.mCreateCircleTv = finder.castView(view, R.id.create_circle_tv, "field 'mCreateCircleTv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		// The category text view has no click handler; the classify_rl row around it receives the
		// click instead.
		view = finder.findRequiredView(source, R.id.classify_tv, "field 'mClassifyTv'");
		target.mClassifyTv = finder.castView(view, R.id.classify_tv, "field 'mClassifyTv'");
		view = finder.findRequiredView(source, R.id.residence_rl, "field 'mResidenceRl' and method 'onViewClicked'");
		// The residence and hometown rows are declared as plain View fields, so the found view is
		// stored without a cast.
		target.mResidenceRl = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hometown_rl, "field 'mHometownRl' and method 'onViewClicked'");
		target.mHometownRl = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		// name_rl, synopsis_rl and classify_rl have no field in the activity, so for these three
		// only the click listener is attached.
		view = finder.findRequiredView(source, R.id.name_rl, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.synopsis_rl, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.classify_rl, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// unbind clears the field references only; the click listeners stay attached to the views.
		target.mToolbar = null;
		target.mToolbarRightTv = null;
		target.mPicIv = null;
		target.mNameTv = null;
		target.mHometownTv = null;
		target.mResidenceTv = null;
		target.mSynopsisTv = null;
		target.mCreateCircleLl = null;
		target.mCreateCircleTv = null;
		target.mClassifyTv = null;
		target.mResidenceRl = null;
		target.mHometownRl = null;
	}
}
