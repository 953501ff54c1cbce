/*
 * Connects the activity's layout views to its fields and its click handler. bind looks up each
 * view by id in the given source and casts it into the matching field on the target. For the
 * toggle image, the save container and the back icon it also attaches a debouncing listener that
 * forwards the click to onViewClicked. unbind clears the five view fields after bind has run and
 * leaves the attached listeners in place.
 */
package app.elsator.view.printer;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PrintTestAfterConnnectedActivity$$ViewBinder<T extends PrintTestAfterConnnectedActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the description string when the id is not in
        // the layout, so every id looked up here must exist in the inflated view.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
        target.title = finder.castView(view, R.id.title_tv, "field 'title'");
        // This view is both stored in a field and given a click listener, so one lookup serves
        // both roles, and the description names both for the error message.
        view = finder.findRequiredView(source, R.id.iv_save_mode_flag, "field 'toogleImg' and method 'onViewClicked'");
        target.toogleImg = finder.castView(view, R.id.iv_save_mode_flag, "field 'toogleImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.blue_tooth_bottom_container_save, "field 'saveModeLayout' and method 'onViewClicked'");
        target.saveModeLayout = finder.castView(view, R.id.blue_tooth_bottom_container_save, "field 'saveModeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.blue_tooth_have_connected_container, "field 'connectedDeviceLayout'");
        target.connectedDeviceLayout = finder.castView(view, R.id.blue_tooth_have_connected_container, "field 'connectedDeviceLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view_device_connected, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view_device_connected, "field 'mRecyclerView'");
        // The back icon is looked up only to receive clicks and is never assigned to a field, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.toogleImg = null;
        target.saveModeLayout = null;
        target.connectedDeviceLayout = null;
        target.mRecyclerView = null;
    }
}
