/*
 * Binds CustomCaptureActivity's scanner screen. Each required view is found by id, cast to the
 * type of the matching field and stored; clickable views also get a listener that forwards to the
 * activity's onClick. The book-record view gets only a listener and no field. unbind clears the
 * stored fields but leaves the listeners on the views.
 */
package app.elsator.view.couponVerify;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CustomCaptureActivity$$ViewBinder<T extends CustomCaptureActivity> implements ButterKnife.ViewBinder<T> {
	
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description names both the field and the method, so a missing view reports both of
		// its uses.
		view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
		target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
		// Debouncing listeners drop a click that arrives before the previous one has been handed
		// off, so a quick double tap triggers onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.activity_scanner_camera_container_rl, "field 'scanContainerRl'");
		target.scanContainerRl = finder.castView(view, R.id.activity_scanner_camera_container_rl, "field 'scanContainerRl'");
		view = finder.findRequiredView(source, R.id.activity_scanner_camera_crop_rl, "field 'scanCropViewRl'");
		target.scanCropViewRl = finder.castView(view, R.id.activity_scanner_camera_crop_rl, "field 'scanCropViewRl'");
		view = finder.findRequiredView(source, R.id.status_viewup, "field 'statusViewup' and method 'onClick'");
		target.statusViewup = finder.castView(view, R.id.status_viewup, "field 'statusViewup'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.block_log, "field 'bolck' and method 'onClick'");
		target.bolck = finder.castView(view, R.id.block_log, "field 'bolck'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.offLine_log_tv, "field 'offLine' and method 'onClick'");
		target.offLine = finder.castView(view, R.id.offLine_log_tv, "field 'offLine'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.zxing_viewfinder_view, "field 'viewfinderView'");
		target.viewfinderView = finder.castView(view, R.id.zxing_viewfinder_view, "field 'viewfinderView'");
		view = finder.findRequiredView(source, R.id.barcode_scanner, "field 'barcodeView'");
		target.barcodeView = finder.castView(view, R.id.barcode_scanner, "field 'barcodeView'");
		view = finder.findRequiredView(source, R.id.activity_signup_record_tv, "field 'mActivitySignupRecordTv' and method 'onClick'");
		target.mActivitySignupRecordTv = finder.castView(view, R.id.activity_signup_record_tv, "field 'mActivitySignupRecordTv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		// No field is kept for this view. The activity looks it up itself inside barcodeView to
		// set its visibility, so here it only gets the click handler.
		view = finder.findRequiredView(source, R.id.book_record_tv, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Nulls every stored field; the activity calls unbind from onDestroy, and the fields must
		// not be used after that.
		target.backIv = null;
		target.scanContainerRl = null;
		target.scanCropViewRl = null;
		target.statusViewup = null;
		target.bolck = null;
		target.offLine = null;
		target.viewfinderView = null;
		target.barcodeView = null;
		target.mActivitySignupRecordTv = null;
	}
}
