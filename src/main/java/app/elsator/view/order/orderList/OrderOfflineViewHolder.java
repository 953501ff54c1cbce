/*
 * Binds one offline order to a row's views as a header (customer and date), a goods line, or a
 * footer (amount and commission). The same three binders serve the list adapter directly and also
 * a section view through the SectionDataBinder methods. Those methods cast their Object argument
 * to OrderOffLineBean. Money is shown through a shared "0.00" DecimalFormat.
 */
package app.elsator.view.order.orderList;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.GoodsInfoBean;
import app.elsator.model.javabean.order.OrderOffLineBean;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.customView.section.SectionDataBinder;
import com.sylarix.androidframe.utils.ResourceUtils;

import java.text.DecimalFormat;

public class OrderOfflineViewHolder extends BaseViewHolder implements SectionDataBinder {

	private boolean checked = false;

	/**
	 * Formats to exactly two decimals, so 110 becomes "110.00" and 3.5 becomes "3.50".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("0.00");

	/**
	 * An item that is not an OrderOffLineBean throws ClassCastException in any of these three
	 * casts.
	 */
	@Override
	public void setFootData(Object item) {
		bindFooter((OrderOffLineBean) item);
	}

	@Override
	public void setCenterData(Object item) {
		bindGoods((OrderOffLineBean) item);
	}

	@Override
	public void setHeadData(Object item) {
		bindHeader((OrderOffLineBean) item);
	}

	public OrderOfflineViewHolder(View itemView) {
		super(itemView);
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void bindHeader(OrderOffLineBean bean) {
		setText(R.id.customer_name_tv, CommonUtils.safeText(bean.getCustomerName()));

		// Only the first ten characters of a longer time string are kept; shorter or null values
		// are passed on as they are.
		String time = bean.getTime();
		if (time != null && time.length() > 10)
			time = time.substring(0, 10);
		setText(R.id.date_tv, time);

		// The border's parent must be a RelativeLayout for this cast. With goods the border spans
		// the full width; without, it is inset by SizeUtils.dp2px(15.0F) on each side.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getView(R.id.head_border_view).getLayoutParams();
		if (bean.getGoodsSize() > 0) {
			params.leftMargin = 0;
			params.rightMargin = 0;
		} else {
			params.leftMargin = SizeUtils.dp2px(15.0F);
			params.rightMargin = SizeUtils.dp2px(15.0F);
		}
	}

	public void bindGoods(OrderOffLineBean bean) {
		// Only the first entry of the item list is shown, so the list must hold at least one item.
		GoodsInfoBean goodsBean = bean.getItemList().get(0);

		//显示商品图片
		ImageView imageView = getView(R.id.goods_iv);
		ImageLoader2.getInstance().displayImage(goodsBean.getPicPath(), R.drawable.list_loading_goods, imageView);

		setText(R.id.goods_title_tv, CommonUtils.safeText(goodsBean.getTitle()));
		setText(R.id.goods_sku_tv, CommonUtils.safeText(goodsBean.getProductSKU()));

		// Price then quantity, so price 110 and quantity 3 give "¥110.00 x3".
		setText(R.id.goods_num_tv, String.format("\u00a5%s x%s", priceFormat.format(goodsBean.getProductPrice()), goodsBean.getItemNum()));
	}

	public void bindFooter(OrderOffLineBean bean) {
		// 有商品时显示实付款，否则显示消费金额
		if (bean.getGoodsSize() > 0) {
			// setGone with false hides a view and with true shows it, so with goods the arrow and
			// the consume amount are hidden and the payment line is shown.
			setGone(R.id.arrow_iv, false);
			setGone(R.id.consume_money_tv, false);

			TextView paymentTv = getView(R.id.payment_tv);
			paymentTv.setVisibility(View.VISIBLE);
			paymentTv.setText(String.format("实付款：\u00a5%s", priceFormat.format(bean.getConsumpMoney())));

		} else {
			setGone(R.id.arrow_iv, true);
			setGone(R.id.payment_tv, false);

			TextView consumeTv = getView(R.id.consume_money_tv);
			consumeTv.setVisibility(View.VISIBLE);
			CharSequence spannableString = new SpanUtils()
					.append("消费金额：")
					.append("\u00a5" + priceFormat.format(bean.getConsumpMoney()))
					.setForegroundColor(ResourceUtils.getColor(R.color.color_F25D56))
					.create();
			consumeTv.setText(spannableString);
		}

		//佣金
		boolean isCommission = bean.getStoreServerCommission() > 0 || bean.getStoreSpreadCommission() > 0;
		setGone(R.id.commission_ll, isCommission);
		if (isCommission) {
			setText(R.id.commission_tv, "佣金：\u00a5" + priceFormat.format(bean.getStoreServerCommission() + bean.getStoreSpreadCommission()));
		}
	}
}
