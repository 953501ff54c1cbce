/*
 * Binds each print-order entry to one row of the item_print_order layout: a batch label, customer
 * and date, a goods block, a status line, a footer and a selection checkbox. The goods block shows
 * a single-product view, a two-thumbnail strip or nothing, depending on how many products the
 * order has. The footer shows table details for catering orders and an item count with the payment
 * otherwise. convert runs for every row shown, so each branch sets visibility explicitly to clear
 * whatever a recycled row showed before; the owning screen handles the checkbox and cancel-print
 * taps.
 */
package app.elsator.view.tslm.catering;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.order.OrderPrinterBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.ResourceUtils;

import java.util.List;

public class PrintOrderAdapter extends BaseQuickAdapter<OrderPrinterBean, BaseViewHolder>
{
    /**
     * Value of getIsTslmCateringOrder that selects the table-and-diners footer; any other value,
     * null included, gets the item-count-and-payment footer.
     */
    public static final String TSLM_CATERING_FLAG = "1";//1:是
    public PrintOrderAdapter(List<OrderPrinterBean> data)
    {
        super(R.layout.item_print_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPrinterBean item)
    {
        // An empty batch number hides the label. A number n of 2 or more shows the add-on label
        // numbered n - 1 (for example "3" gives 加单2), and n of 1 or less shows 点单.
        if (CommonUtils.isEmpty(item.getBatchNo())) {
            helper.setGone(R.id.batch_no_tv, false);
        } else {
            if(NumberUtils.toInt(item.getBatchNo()) - 1 > 0) {
                helper.setGone(R.id.batch_no_tv, true);
                helper.setText(R.id.batch_no_tv, "加单" + (NumberUtils.toInt(item.getBatchNo()) - 1));
            }else {
                helper.setGone(R.id.batch_no_tv, true);
                helper.setText(R.id.batch_no_tv, "点单");
            }
        }

        helper.setText(R.id.order_customers_tv, CommonUtils.safeString(item.getCustomerName()));
        helper.setText(R.id.order_date_tv, CommonUtils.safeString(item.getCreateDate()));

        if (CollectionUtils.isEmpty(item.getItemList())) {
            helper.setGone(R.id.single_goods_rl, false);
            helper.setGone(R.id.multi_goods_cl, false);
        } else if (item.getItemList().size() == 1) {
            helper.setGone(R.id.single_goods_rl, true);
            helper.setGone(R.id.multi_goods_cl, false);

            OrderPrinterBean.OrderProduct product = item.getItemList().get(0);
            ImageView imageView = helper.getView(R.id.single_goods_iv);
            ImageLoader2.getInstance().loadImage(product.getPicUrl(), R.drawable.list_loading_goods, imageView);

            helper.setText(R.id.goods_title_tv, product.getTitle());
            helper.setGone(R.id.order_integral_tv, false);

            TextView priceTv = helper.getView(R.id.goods_price_tv);
            TextView skuTv = helper.getView(R.id.goods_sku_tv);

            priceTv.setVisibility(View.VISIBLE);
            skuTv.setVisibility(View.VISIBLE);

            skuTv.setText(product.getProductSKU());
            priceTv.setText("¥" + product.getProductPrice() + " × " + product.getNum());
        } else {
            // Two or more products: only the first two pictures are loaded, and the more icon
            // appears from three products up; setVisible keeps the icon's space when it is hidden.
            helper.setGone(R.id.single_goods_rl, false);
            helper.setGone(R.id.multi_goods_cl, true);
            helper.setVisible(R.id.more_iv, item.getItemList().size() > 2);
            ImageView iv01 = helper.getView(R.id.goods_first_pic_iv);
            ImageView iv02 = helper.getView(R.id.goods_second_pic_iv);
            ImageLoader2.getInstance().loadImage(item.getItemList().get(0).getPicUrl(), R.drawable.list_loading_goods, iv01);
            ImageLoader2.getInstance().loadImage(item.getItemList().get(1).getPicUrl(), R.drawable.list_loading_goods, iv02);
        }

        helper.setText(R.id.tv_status, item.getStatus());

        if (TSLM_CATERING_FLAG.equals(item.getIsTslmCateringOrder())) {
            helper.setText(R.id.tv_table_area_num, "餐桌：" + item.getTableArea() + item.getTableNumber());
            helper.setText(R.id.tv_people_num_or_price, "用餐人数：" + item.getPeopleNum());
        } else {
            // The count is the number of product lines, not the summed quantities, and it is 0
            // when the list is null; both the count and the payment are drawn in the highlight
            // colour.
            helper.setText(R.id.tv_people_num_or_price,
                    new SpanUtils().append("共 ").append(String.valueOf(item.getItemList() == null ? 0 : item.getItemList().size())).setForegroundColor(ResourceUtils.getColor(R.color.color_FF5252))
                            .append(" 件商品，实付款：").append("¥" + item.getPayment()).setForegroundColor(ResourceUtils.getColor(R.color.color_FF5252)).create());
        }

        ImageView checkIv = helper.getView(R.id.check_iv);
        checkIv.setImageResource(item.isChecked() ? R.drawable.img_selected_blue : R.drawable.img_not_selected);
        // These only register the views for the adapter's child-click callback; the screen that
        // owns the adapter reacts to the checkbox and cancel-print taps.
        helper.addOnClickListener(R.id.check_iv);
        helper.addOnClickListener(R.id.tv_cancel_print);
    }
}
