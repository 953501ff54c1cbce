/*
 * Binds the sign-up list screen's title, list and refresh layout, and sends back-button taps to
 * onViewClicked.
 */
package app.elsator.view.activityRecord;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CustomerSignUpActivity$$ViewBinder<T extends CustomerSignUpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted description if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        // The back button gets no field, only a click handler.
        view = finder.findRequiredView(source, R.id.title_back_btn, "method 'onViewClicked'");
        // The debouncing listener drops a second tap that arrives right after the first, so
        // onViewClicked runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the click listener stays on the back button's view.
        target.titleTv = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
