/*
 * Binds the three views of a product-message list row into a ProductMessageActivity.ViewHolder.
 * bind finds each view by id in source and casts it to the type of the matching holder field.
 * unbind sets the same three fields back to null.
 */
package app.elsator.view.message;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class ProductMessageActivity$ViewHolder$$ViewBinder<T extends ProductMessageActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when an id is missing from source, so the row layout must contain
        // all three ids. The quoted text names the field in that error.
        View view;
        view = finder.findRequiredView(source, R.id.item_product_msg_iv, "field 'itemProductMsgIv'");
        target.itemProductMsgIv = finder.castView(view, R.id.item_product_msg_iv, "field 'itemProductMsgIv'");
        view = finder.findRequiredView(source, R.id.item_product_msg_time_tv, "field 'itemProductMsgTimeTv'");
        target.itemProductMsgTimeTv = finder.castView(view, R.id.item_product_msg_time_tv, "field 'itemProductMsgTimeTv'");
        view = finder.findRequiredView(source, R.id.item_product_msg_type_tv, "field 'itemProductMsgTypeTv'");
        target.itemProductMsgTypeTv = finder.castView(view, R.id.item_product_msg_type_tv, "field 'itemProductMsgTypeTv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields means the holder no longer keeps the row's views; the views
        // themselves are not changed.
        target.itemProductMsgIv = null;
        target.itemProductMsgTimeTv = null;
        target.itemProductMsgTypeTv = null;
    }
}
