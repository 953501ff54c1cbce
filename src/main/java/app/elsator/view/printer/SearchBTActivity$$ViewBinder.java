/*
 * Wires SearchBTActivity's layout views into its annotated fields and routes four of them to its
 * single click handler. bind runs once the activity's content view exists. It looks up each id in
 * source, casts the view into the matching field and, for the toolbar icon, auto-print switch,
 * re-search text and test-print text, attaches a listener that calls target.onViewClicked. unbind
 * clears the fields again. The views listed here must match the @Bind and @OnClick annotations in
 * the activity, or the activity reads null or misses clicks.
 */
package app.elsator.view.printer;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by SearchBTActivity, so the same binder can fill the package-private fields of that
 * activity or any subclass of it.
 */
public class SearchBTActivity$$ViewBinder<T extends SearchBTActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout lacking any of these ids stops binding with
     * an error rather than leaving a field null; later lookups reuse the same local view variable.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only names the field and method in the error raised when the id
        // is missing; it does not change the lookup itself.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        // The description names both the field and onViewClicked because this view is stored and
        // also made clickable; the listener below is attached to the same view object just cast
        // into the field.
        view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onViewClicked'");
        target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
        // DebouncingOnClickListener drops a second click that arrives before the first has
        // finished dispatching, so a quick double tap reaches onViewClicked once; the activity
        // tells the four clickable views apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.iv_auto_print, "field 'ivAutoPrint' and method 'onViewClicked'");
        target.ivAutoPrint = finder.castView(view, R.id.iv_auto_print, "field 'ivAutoPrint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The next views are plain field bindings with no listener: the connected-device row and
        // its name text, the device list, and the empty-result container.
        view = finder.findRequiredView(source, R.id.connected_device_layout, "field 'connectedDeviceLayout'");
        target.connectedDeviceLayout = finder.castView(view, R.id.connected_device_layout, "field 'connectedDeviceLayout'");
        view = finder.findRequiredView(source, R.id.blue_tooth_connected_device, "field 'connectedDeviceTv'");
        target.connectedDeviceTv = finder.castView(view, R.id.blue_tooth_connected_device, "field 'connectedDeviceTv'");
        view = finder.findRequiredView(source, R.id.recycler_view_device, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view_device, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.bt_device_search_empty_layout_container, "field 'emptyViewLayout'");
        target.emptyViewLayout = finder.castView(view, R.id.bt_device_search_empty_layout_container, "field 'emptyViewLayout'");
        // The re-search text shares onViewClicked with the other clickable views; the activity
        // restarts discovery when it sees this id.
        view = finder.findRequiredView(source, R.id.blue_tooth_connect_tv_research, "field 'reconnectDeviceTv' and method 'onViewClicked'");
        target.reconnectDeviceTv = finder.castView(view, R.id.blue_tooth_connect_tv_research, "field 'reconnectDeviceTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The connected and unconnected containers, the Bluetooth list wrapper and the auto-print
        // row are only stored here; the activity toggles their visibility.
        view = finder.findRequiredView(source, R.id.blue_tooth_unconnect, "field 'blueToothUnconnect'");
        target.blueToothUnconnect = finder.castView(view, R.id.blue_tooth_unconnect, "field 'blueToothUnconnect'");
        view = finder.findRequiredView(source, R.id.blue_tooth_connected, "field 'blueToothConnect'");
        target.blueToothConnect = finder.castView(view, R.id.blue_tooth_connected, "field 'blueToothConnect'");
        view = finder.findRequiredView(source, R.id.ll_blue_tooth, "field 'llBlueTooth'");
        target.llBlueTooth = finder.castView(view, R.id.ll_blue_tooth, "field 'llBlueTooth'");
        view = finder.findRequiredView(source, R.id.rl_auto_print, "field 'rlAutoPrint'");
        target.rlAutoPrint = finder.castView(view, R.id.rl_auto_print, "field 'rlAutoPrint'");
        // The test-print text is the fourth and last view wired to onViewClicked.
        view = finder.findRequiredView(source, R.id.blue_tooth_connect_tv_test, "field 'blueToothConnectTvTest' and method 'onViewClicked'");
        target.blueToothConnectTvTest = finder.castView(view, R.id.blue_tooth_connect_tv_test, "field 'blueToothConnectTvTest'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * unbind nulls all fourteen fields that bind filled, in the same order; the click listeners
     * stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbarRightIv = null;
        target.toolbar = null;
        target.ivAutoPrint = null;
        target.connectedDeviceLayout = null;
        target.connectedDeviceTv = null;
        target.mRecyclerView = null;
        target.emptyViewLayout = null;
        target.reconnectDeviceTv = null;
        target.blueToothUnconnect = null;
        target.blueToothConnect = null;
        target.llBlueTooth = null;
        target.rlAutoPrint = null;
        target.blueToothConnectTvTest = null;
    }
}
