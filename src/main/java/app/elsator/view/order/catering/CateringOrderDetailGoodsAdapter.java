/*
 * Drives the catering order detail list, where each bean's item type picks one of three layouts: a
 * header with the order type, goods rows, and a footer with a print button. A return state set
 * from outside decides whether goods rows show their return button.
 */
package app.elsator.view.order.catering;

import app.elsator.R;
import app.elsator.model.javabean.GoodsInfoBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public class CateringOrderDetailGoodsAdapter extends BaseMultiItemQuickAdapter<GoodsInfoBean, CateringGoodsViewHolder> {

    public static final int TYPE_TOP = 0;
    public static final int TYPE_MIDDLE = 1;
    public static final int TYPE_BOTTOM = 2;
    public static final String RETURN_FLAG = "1";

    /**
     * A value of 1 hides the return button on goods rows; any other value, including the default
     * 0, shows it.
     */
    private int returnState;


    public CateringOrderDetailGoodsAdapter(List<GoodsInfoBean> data) {
        super(data);
        addItemType(TYPE_TOP, R.layout.item_catering_order_detail_goods_top);
        addItemType(TYPE_MIDDLE, R.layout.item_catering_order_detail_goods);
        addItemType(TYPE_BOTTOM, R.layout.item_catering_order_detail_goods_bottom);

    }

    /**
     * Only rows bound after this call use the new state, since nothing here refreshes the list.
     */
    public void setReturnState(int returnState) {
        this.returnState = returnState;
    }

    @Override
    protected void convert(CateringGoodsViewHolder helper, GoodsInfoBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_TOP:
                helper.setOrderType(item.getDiscountTag());
                break;
            case TYPE_MIDDLE:
                helper.bindGoods(item);
                showReturnButton(helper);
                break;
            case TYPE_BOTTOM:
                helper.addPrintClickListener();
                break;
        }
    }

    private void showReturnButton(CateringGoodsViewHolder helper) {
        if (1 == returnState){
            helper.setGone(R.id.return_tv,true);
        }else {
            helper.setGone(R.id.return_tv,false);
        }

    }
}
