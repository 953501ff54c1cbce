/*
 * Attaches OrderInfoView's seven view fields to the views with matching ids in its inflated
 * layout, and later clears them. bind throws an exception naming the field if an id is missing or
 * its view does not match the field's type; unbind nulls the same seven fields.
 */
package app.elsator.view.order.orderDetail.module;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;

public class OrderInfoView$$ViewBinder<T extends OrderInfoView> implements ButterKnife.ViewBinder<T> {
    /**
     * store_ll and commission_ll are bound as LinearLayout containers that setData shows or hides
     * as a group. Both ids must therefore stay LinearLayouts in view_order_info, or castView fails
     * here.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.store_name_tv, "field 'mStoreNameTv'");
        target.mStoreNameTv = finder.castView(view, R.id.store_name_tv, "field 'mStoreNameTv'");
        view = finder.findRequiredView(source, R.id.store_ll, "field 'mStoreLl'");
        target.mStoreLl = finder.castView(view, R.id.store_ll, "field 'mStoreLl'");
        view = finder.findRequiredView(source, R.id.commission_tv, "field 'mCommissionTv'");
        target.mCommissionTv = finder.castView(view, R.id.commission_tv, "field 'mCommissionTv'");
        view = finder.findRequiredView(source, R.id.commission_status_tv, "field 'mCommissionStatusTv'");
        target.mCommissionStatusTv = finder.castView(view, R.id.commission_status_tv, "field 'mCommissionStatusTv'");
        view = finder.findRequiredView(source, R.id.commission_ll, "field 'mCommissionLl'");
        target.mCommissionLl = finder.castView(view, R.id.commission_ll, "field 'mCommissionLl'");
        view = finder.findRequiredView(source, R.id.order_type_tv, "field 'mOrderTypeTv'");
        target.mOrderTypeTv = finder.castView(view, R.id.order_type_tv, "field 'mOrderTypeTv'");
        view = finder.findRequiredView(source, R.id.order_from_tv, "field 'mOrderFromTv'");
        target.mOrderFromTv = finder.castView(view, R.id.order_from_tv, "field 'mOrderFromTv'");
    }

    /**
     * Nothing but fields was bound, so nulling them is the whole teardown; setData must not follow
     * it.
     */
    @Override
    public void unbind(T target) {
        target.mStoreNameTv = null;
        target.mStoreLl = null;
        target.mCommissionTv = null;
        target.mCommissionStatusTv = null;
        target.mCommissionLl = null;
        target.mOrderTypeTv = null;
        target.mOrderFromTv = null;
    }
}
