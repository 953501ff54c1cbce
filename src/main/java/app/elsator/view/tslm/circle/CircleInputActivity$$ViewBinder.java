/*
 * Binds CircleInputActivity's four view fields from the layout and wires its clear and confirm
 * buttons to the activity's single click handler. unbind drops the field references afterwards.
 */
package app.elsator.view.tslm.circle;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CircleInputActivity$$ViewBinder<T extends CircleInputActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the field if the layout lacks the id, so
        // the layout and these ids must stay in step.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.input_et, "field 'mInputEt'");
        target.mInputEt = finder.castView(view, R.id.input_et, "field 'mInputEt'");
        view = finder.findRequiredView(source, R.id.clear_iv, "field 'mClearIv' and method 'onViewClicked'");
        target.mClearIv = finder.castView(view, R.id.clear_iv, "field 'mClearIv'");
        // The debouncing listener ignores repeated taps that land before it re-enables itself, so
        // a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onViewClicked'");
        target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
        // Confirm goes to the same handler as clear, and the activity tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields on unbind leaves the activity holding no references to views that
        // belong to a dismissed layout.
        target.mToolbar = null;
        target.mInputEt = null;
        target.mClearIv = null;
        target.mToolbarRightTv = null;
    }
}
