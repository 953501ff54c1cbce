/*
 * Connects TslmStoreTagActivity's annotated fields to views found in the source layout, and routes
 * clicks on three views to its single onViewClicked handler, which tells them apart by view id.
 * bind must run after the layout exists, and unbind clears the stored references afterward.
 */
package app.elsator.view.tslm;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TslmStoreTagActivity$$ViewBinder<T extends TslmStoreTagActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        // The same found view serves as both the mToolbarRightTv field and a click source, so it
        // is looked up once and reused for both steps.
        View view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onViewClicked'");
        target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
        // Debounced listener: a tap that closely follows the previous one is dropped, so a quick
        // double tap on the toolbar text does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTagRv = finder.castView(finder.findRequiredView(source, R.id.tag_rv, "field 'mTagRv'"), R.id.tag_rv, "field 'mTagRv'");
        view = finder.findRequiredView(source, R.id.create_tv, "field 'mCreateTv' and method 'onViewClicked'");
        target.mCreateTv = finder.castView(view, R.id.create_tv, "field 'mCreateTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mInputEt = finder.castView(finder.findRequiredView(source, R.id.input_et, "field 'mInputEt'"), R.id.input_et, "field 'mInputEt'");
        target.mInputLl = finder.castView(finder.findRequiredView(source, R.id.input_ll, "field 'mInputLl'"), R.id.input_ll, "field 'mInputLl'");
        // input_confirm_tv only needs a click handler, so it is never stored on the target and has
        // nothing to clear in unbind.
        view = finder.findRequiredView(source, R.id.input_confirm_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every bound field, so the activity holds no view references after unbinding.
        target.mToolbar = null;
        target.mToolbarRightTv = null;
        target.mTagRv = null;
        target.mCreateTv = null;
        target.mInputEt = null;
        target.mInputLl = null;
    }
}
