/*
 * Binds the title bar views of DataChartActivity to its fields and clears them again. bind looks
 * up each view by id as a required view, so a layout missing one fails with a message naming the
 * field, and casts it to the field's type. unbind sets the same three fields to null.
 */
package app.elsator.view.dataChart;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class DataChartActivity$$ViewBinder<T extends DataChartActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.title_tv, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.title_right_tv, "field 'mToolbarRightTxt'");
        target.mToolbarRightTxt = finder.castView(view, R.id.title_right_tv, "field 'mToolbarRightTxt'");
        view = finder.findRequiredView(source, R.id.back_iv, "field 'mBackBtn'");
        target.mBackBtn = finder.castView(view, R.id.back_iv, "field 'mBackBtn'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbarTitle = null;
        target.mToolbarRightTxt = null;
        target.mBackBtn = null;
    }
}
