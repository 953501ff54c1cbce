/*
 * Wires SetPushMessageActivity's title, two tappable setting rows and a layout. Clicks on the two
 * rows and on the back icon go through debounced listeners to onViewClicked. unbind sets the four
 * stored fields back to null.
 */
package app.elsator.view.settings;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SetPushMessageActivity$$ViewBinder<T extends SetPushMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.fresh_order_view, "field 'freshOrderView' and method 'onViewClicked'");
        target.freshOrderView = finder.castView(view, R.id.fresh_order_view, "field 'freshOrderView'");
        // Each click is forwarded with its view, so onViewClicked must tell the three sources
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fresh_daogou_money_view, "field 'freshDaogouMoneyView' and method 'onViewClicked'");
        target.freshDaogouMoneyView = finder.castView(view, R.id.fresh_daogou_money_view, "field 'freshDaogouMoneyView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // relativeLayout2 is stored but gets no listener.
        view = finder.findRequiredView(source, R.id.relativeLayout2, "field 'relativeLayout2'");
        target.relativeLayout2 = finder.castView(view, R.id.relativeLayout2, "field 'relativeLayout2'");
        // back_iv only gets a click route and no field, so unbind leaves it alone.
        view = finder.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.freshOrderView = null;
        target.freshDaogouMoneyView = null;
        target.relativeLayout2 = null;
    }
}
