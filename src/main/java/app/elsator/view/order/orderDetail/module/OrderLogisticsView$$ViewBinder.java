/*
 * Wires OrderLogisticsView's three view fields and two handlers to its layout. A long press on the
 * tracking number text returns onLongClicked's result to Android. A tap on logistics_cl runs
 * onViewClicked through a DebouncingOnClickListener, which ignores a second click arriving before
 * it re-enables itself on a later main-thread post.
 */
package app.elsator.view.order.orderDetail.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderLogisticsView$$ViewBinder<T extends OrderLogisticsView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.logistics_arrow_iv, "field 'mLogisticsArrowIv'");
        target.mLogisticsArrowIv = finder.castView(view, R.id.logistics_arrow_iv, "field 'mLogisticsArrowIv'");
        view = finder.findRequiredView(source, R.id.logistics_name_tv, "field 'mLogisticsNameTv'");
        target.mLogisticsNameTv = finder.castView(view, R.id.logistics_name_tv, "field 'mLogisticsNameTv'");
        view = finder.findRequiredView(source, R.id.logistics_number_tv, "field 'mLogisticsNumberTv' and method 'onLongClicked'");
        target.mLogisticsNumberTv = finder.castView(view, R.id.logistics_number_tv, "field 'mLogisticsNumberTv'");
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClicked();
            }
        });
        // logistics_cl gets only a click handler; no field keeps a reference to it.
        view = finder.findRequiredView(source, R.id.logistics_cl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Only the three fields are nulled. The two listeners stay on their views and still reference
     * target.
     */
    @Override
    public void unbind(T target) {
        target.mLogisticsArrowIv = null;
        target.mLogisticsNameTv = null;
        target.mLogisticsNumberTv = null;
    }
}
