/*
 * Shows each OrderGoodsBean as an editable row with image, title, SKU, total, unit price and
 * quantity, plus two money fields for discount and reduction. Rows are recycled, so convert first
 * detaches the TextWatchers stored in each EditText's tag, then writes the item's values, then
 * attaches fresh watchers bound to the current item. Edits and focus changes flow out through the
 * single OnEditChangeListener given at construction, keyed by the item's order id. A reduction
 * larger than the item's order fee is reported as the order fee itself.
 */
package app.elsator.view.order.orderList;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.order.OrderGoodsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.MoneyInputFilter;

public class OrderDataUpdateAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

    /**
     * Receives every edit and focus event from every row; each use is null-checked, so passing
     * null only silences the callbacks.
     */
    private OnEditChangeListener listener;

    public OrderDataUpdateAdapter(OnEditChangeListener onEditChangeListener) {
        super(R.layout.item_order_data_update);

        this.listener = onEditChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderGoodsBean item) {
        ImageView imgGood = helper.getView(R.id.iv_item_order_data_update_goods);
        TextView tvGoodName = helper.getView(R.id.tv_item_order_data_update_goods_name);
        TextView tvGoodsHint = helper.getView(R.id.tv_item_order_data_update_goods_hint);
        TextView tvGoodsTotal = helper.getView(R.id.tv_item_order_data_update_goods_total);
        TextView tvGoodsSingle = helper.getView(R.id.tv_item_order_data_update_goods_single);
        TextView tvGoodsNum = helper.getView(R.id.tv_item_order_data_update_goods_num);

        EditText etDiscount = helper.getView(R.id.et_item_order_data_update_discount);
        EditText etReduce = helper.getView(R.id.et_item_order_data_update_reduce);

        ImageLoader2.getInstance().displayImage(item.getPicPath(), R.drawable.list_loading_goods, imgGood);
        CommonUtils.setText(tvGoodName, item.getTitle());
        CommonUtils.setText(tvGoodsHint, item.getProductSKU());
        // An empty order fee or unit price falls back to "¥ 0.00", so the label never shows a bare
        // "¥ ".
        CommonUtils.setText(tvGoodsTotal, CommonUtils.isEmpty(item.getOrderFee()) ? "¥ 0.00" : "¥ " + item.getOrderFee());
        CommonUtils.setText(tvGoodsSingle, CommonUtils.isEmpty(item.getItemPrice()) ?
                "¥ 0.00" : "¥ " + item.getItemPrice());
        CommonUtils.setText(tvGoodsNum, item.getNum() + "");
        // the divider is hidden on the last item
        helper.setGone(R.id.view_item_order_data_update, helper.getAdapterPosition() != getData().size() - 1);

        // The previous watcher is stored under the view's own id as tag key. It must be removed
        // before setText below, or filling in this item's values would fire the old watcher and
        // report the text under the previous item's order id.
        Object oldDiscountWatcher = etDiscount.getTag(R.id.et_item_order_data_update_discount);
        if (oldDiscountWatcher instanceof TextWatcher) {
            etDiscount.removeTextChangedListener((TextWatcher) oldDiscountWatcher);
        }
        Object oldReduceWatcher = etReduce.getTag(R.id.et_item_order_data_update_reduce);
        if (oldReduceWatcher instanceof TextWatcher) {
            etReduce.removeTextChangedListener((TextWatcher) oldReduceWatcher);
        }
        // Runs while no watcher is attached, so loading saved values does not call onDataChanged.
        CommonUtils.setText(etDiscount, CommonUtils.isEmpty(item.getDiscount()) ? "" : item.getDiscount());
        CommonUtils.setText(etReduce, CommonUtils.isEmpty(item.getReducePrice()) ? "" : item.getReducePrice());

        etDiscount.setOnFocusChangeListener(focusListener);
        etReduce.setOnFocusChangeListener(focusListener);

        // setFilters replaces the whole filter array, so rebinding does not stack
        // MoneyInputFilters.
        etDiscount.setFilters(new InputFilter[]{new MoneyInputFilter()});
        etReduce.setFilters(new InputFilter[]{new MoneyInputFilter()});

        TextWatcher discountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    // A discount edit sends an empty reduce argument, so the listener can tell
                    // which field changed by which argument is empty.
                    listener.onDataChanged(s.toString(), "", item.getItemOrderId());
                }
            }
        };
        etDiscount.addTextChangedListener(discountWatcher);
        // Kept in the tag so the next convert on this recycled view can find and detach it.
        etDiscount.setTag(R.id.et_item_order_data_update_discount, discountWatcher);

        TextWatcher reduceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    // Both sides go through NumberUtils.parseNumber. For example, with order fee
                    // "50", typing "60" shows a toast and reports reduce "50", while typing "30"
                    // reports "30". The EditText keeps the typed text in both cases.
                    if (NumberUtils.parseNumber(s.toString()) > NumberUtils.parseNumber(item.getOrderFee())) {
                        ToastUtil.show(mContext, "扣减金额不能超过原价！");
                        listener.onDataChanged("", item.getOrderFee(), item.getItemOrderId());
                    } else {
                        listener.onDataChanged("", s.toString(), item.getItemOrderId());
                    }
                }
            }
        };
        etReduce.addTextChangedListener(reduceWatcher);
        etReduce.setTag(R.id.et_item_order_data_update_reduce, reduceWatcher);
    }

    /**
     * One instance is shared by every discount and reduce field of every row; the listener tells
     * fields apart by the View argument.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (listener != null) {
                listener.onFocusChanged(v, hasFocus);
            }
        }
    };


    /**
     * Callback for row edits. onDataChanged carries either a discount or a reduction, with the
     * other argument empty.
     */
    public interface OnEditChangeListener {

        void onFocusChanged(View v, boolean hasFocus);

        void onDataChanged(String discount, String reduce, String itemOrderId);
    }
}
