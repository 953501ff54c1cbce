/*
 * Binds five views of ProductMessageActivity to its fields: the empty-state image and text, the
 * back button, the title and the pull-to-refresh list. Each lookup is required, so a layout
 * without one of these ids fails at bind with a message naming the field. castView converts each
 * view to its field's type.
 */
package app.elsator.view.message;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class ProductMessageActivity$$ViewBinder<T extends ProductMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.empty_iv, "field 'emptyIv'");
        target.emptyIv = finder.castView(view, R.id.empty_iv, "field 'emptyIv'");
        view = finder.findRequiredView(source, R.id.textNoneData, "field 'textNoneData'");
        target.textNoneData = finder.castView(view, R.id.textNoneData, "field 'textNoneData'");
        view = finder.findRequiredView(source, R.id.ibt_back, "field 'ibtBack'");
        target.ibtBack = finder.castView(view, R.id.ibt_back, "field 'ibtBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.pull_to_refresh_adapter_view, "field 'pullToRefreshAdapterView'");
        target.pullToRefreshAdapterView = finder.castView(view, R.id.pull_to_refresh_adapter_view, "field 'pullToRefreshAdapterView'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the activity no longer holds these views after
        // unbinding.
        target.emptyIv = null;
        target.textNoneData = null;
        target.ibtBack = null;
        target.tvTitle = null;
        target.pullToRefreshAdapterView = null;
    }
}
