/*
 * Connects the scanner screen's four views to ScanCodeCustomInfoActivity's fields by id, and
 * disconnects them. These are the barcode scanner, its viewfinder overlay, and the camera crop and
 * container layouts. findRequiredView throws when an id is missing from the layout. castView
 * throws when the view does not fit the field's declared type.
 */
package app.elsator.view.couponVerify;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class ScanCodeCustomInfoActivity$$ViewBinder<T extends ScanCodeCustomInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.barcode_scanner, "field 'barcodeView'");
        target.barcodeView = finder.castView(view, R.id.barcode_scanner, "field 'barcodeView'");
        view = finder.findRequiredView(source, R.id.zxing_viewfinder_view, "field 'viewfinderView'");
        target.viewfinderView = finder.castView(view, R.id.zxing_viewfinder_view, "field 'viewfinderView'");
        view = finder.findRequiredView(source, R.id.activity_scanner_camera_crop_rl, "field 'scanCropViewRl'");
        target.scanCropViewRl = finder.castView(view, R.id.activity_scanner_camera_crop_rl, "field 'scanCropViewRl'");
        view = finder.findRequiredView(source, R.id.activity_scanner_camera_container_rl, "field 'scanContainerRl'");
        target.scanContainerRl = finder.castView(view, R.id.activity_scanner_camera_container_rl, "field 'scanContainerRl'");
    }

    @Override
    public void unbind(T target) {
        // Exactly the four fields set in bind are cleared, so the activity keeps no view
        // references after unbind.
        target.barcodeView = null;
        target.viewfinderView = null;
        target.scanCropViewRl = null;
        target.scanContainerRl = null;
    }
}
