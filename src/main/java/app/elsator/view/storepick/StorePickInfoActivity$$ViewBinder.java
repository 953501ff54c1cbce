/*
 * Wires StorePickInfoActivity's view fields to its layout. bind finds each required view by id,
 * casts it to the field's type and assigns it, and unbind clears the same six fields. The target's
 * fields are package-private so that this class, in the same package, can write them directly. The
 * submit button is the only view that also gets a click handler.
 */
package app.elsator.view.storepick;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StorePickInfoActivity$$ViewBinder<T extends StorePickInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is missing from the
        // layout, so a renamed id shows up when binding rather than later.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.orderNo_tv, "field 'mOrderNoTv'");
        target.mOrderNoTv = finder.castView(view, R.id.orderNo_tv, "field 'mOrderNoTv'");
        view = finder.findRequiredView(source, R.id.customer_tv, "field 'mCustomerTv'");
        target.mCustomerTv = finder.castView(view, R.id.customer_tv, "field 'mCustomerTv'");
        view = finder.findRequiredView(source, R.id.storeName_tv, "field 'mStoreNameTv'");
        target.mStoreNameTv = finder.castView(view, R.id.storeName_tv, "field 'mStoreNameTv'");
        view = finder.findRequiredView(source, R.id.goods_rv, "field 'mGoodsRv'");
        target.mGoodsRv = finder.castView(view, R.id.goods_rv, "field 'mGoodsRv'");
        view = finder.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onViewClicked'");
        target.mSubmitTv = finder.castView(view, R.id.submit_tv, "field 'mSubmitTv'");
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a quick double tap does not call onViewClicked, and so the submit request,
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field releases the view references, so the activity no longer holds
        // them after unbinding.
        target.mToolbar = null;
        target.mOrderNoTv = null;
        target.mCustomerTv = null;
        target.mStoreNameTv = null;
        target.mGoodsRv = null;
        target.mSubmitTv = null;
    }
}
