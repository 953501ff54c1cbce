/*
 * Connects four views of the commission list layout to CommissionListActivity's fields by id, and
 * disconnects them again. bind looks up each id with findRequiredView, which throws when the id is
 * absent, then casts the view to the field's type. unbind nulls the same four fields, so the
 * activity holds no views afterwards.
 */
package app.elsator.view.commission;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class CommissionListActivity$$ViewBinder<T extends CommissionListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = finder.castView(view, R.id.tv_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.main, "field 'main'");
        target.main = finder.castView(view, R.id.main, "field 'main'");
        view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
        target.recy = finder.castView(view, R.id.recy, "field 'recy'");
        view = finder.findRequiredView(source, R.id.tv_add, "field 'titleRightTv'");
        target.titleRightTv = finder.castView(view, R.id.tv_add, "field 'titleRightTv'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.main = null;
        target.recy = null;
        target.titleRightTv = null;
    }
}
