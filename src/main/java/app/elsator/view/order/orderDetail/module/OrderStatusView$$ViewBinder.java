/*
 * Connects OrderStatusView's three text fields to their views and routes taps on copy_tv to the
 * view's onViewClicked. bind finds and casts each view by id. The copy button is looked up only to
 * attach its listener, so it has no field of its own.
 */
package app.elsator.view.order.orderDetail.module;

import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderStatusView$$ViewBinder<T extends OrderStatusView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mOrderStatusTv = finder.castView(finder.findRequiredView(source, R.id.order_status_tv, "field 'mOrderStatusTv'"), R.id.order_status_tv, "field 'mOrderStatusTv'");
        target.mOrderTimeTv = finder.castView(finder.findRequiredView(source, R.id.order_time_tv, "field 'mOrderTimeTv'"), R.id.order_time_tv, "field 'mOrderTimeTv'");
        target.mOrderNumberTv = finder.castView(finder.findRequiredView(source, R.id.order_number_tv, "field 'mOrderNumberTv'"), R.id.order_number_tv, "field 'mOrderNumberTv'");
        ((View) finder.findRequiredView(source, R.id.copy_tv, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // DebouncingOnClickListener drops a click that arrives right after one it has
                // already accepted, so a quick double tap copies once.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three text fields are cleared; the click listener attached to copy_tv in bind
        // stays on that view.
        target.mOrderStatusTv = null;
        target.mOrderTimeTv = null;
        target.mOrderNumberTv = null;
    }
}
