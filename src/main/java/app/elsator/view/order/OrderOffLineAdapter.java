/*
 * Binds each offline order as a header, one row per goods item and a footer through
 * MultiViewTypeAdapter, which asks getCenterItemsCount how many middle rows an order has. Each
 * view builder reuses a view only when its tag under the key -1 << 31 matches its own type (0
 * header, 1 goods row, 2 footer). Otherwise it releases that view and takes one from the cache, or
 * inflates the layout when the cache returns null. Every row, and the footer's action button,
 * carries the order's index under tag_position. The shared actionListener reads that index to open
 * the order's detail screen.
 */
package app.elsator.view.order;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.GoodsInfoBean;
import app.elsator.model.javabean.order.OrderOffLineBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.text.SpanUtils;
import com.sylarix.androidframe.customView.MultiViewTypeAdapter;
import com.sylarix.module.base.BaseActivity;

import java.text.DecimalFormat;

public class OrderOffLineAdapter extends MultiViewTypeAdapter<OrderOffLineBean> {

	// 标识是否开启提成功能
	private boolean enableCommission = false;
	/**
	 * Kept as BaseActivity so the click handler can call its two-argument startActivity overload.
	 */
	private BaseActivity activity;
	/** 更多分割线的左右边距 */
	private int marginFifteen;

	public OrderOffLineAdapter(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		marginFifteen = DensityUtils.dip2px(activity, 15.0F);
	}

	/**
	 * 
	 * @return {@link #enableCommission}
	 */
	public boolean isEnableCommission() {
		return enableCommission;
	}

	public void setEnableCommission(boolean enableCommission) {
		this.enableCommission = enableCommission;
	}

	@Override
	public int getCenterItemsCount(int groupPosition) {
		// A null order or a null goods list counts as zero goods rows, so the order shows only its
		// header and footer.
		OrderOffLineBean orderBean = getModels().get(groupPosition);
		if (orderBean == null || orderBean.getItemList() == null) {
			return 0;
		}
		return orderBean.getItemList().size();
	}

	@Override
	public View getHeaderView(int position, View item, ViewGroup parent) {
		OrderOffLineBean orderBean = getModels().get(position);
		if (item == null || (Integer) item.getTag(-1 << 31) != 0) {
			releaseItem(item);
			item = getItemFromCache(0);
			if (item == null) {
				item = inflater.inflate(R.layout.item_order_offline_head, null);
			}
		}
		// The order index stored here is what actionListener reads, so tapping the header opens
		// this order.
		item.setTag(R.id.tag_position, position);
		item.setOnClickListener(actionListener);

		CommonUtils.setText((TextView) ViewFinder.findView(item, R.id.item_order_offline_store_tv), orderBean.getCustomerName());

		TextView dateView = (TextView) ViewFinder.findView(item, R.id.item_order_offline_date_tv);
		String dateStr = orderBean.getTime();
		// Only the first 10 characters are shown. A null string, or one of fewer than 10 characters,
		// clears the view.
		if (dateStr != null && dateStr.length() >= 10) {
			CommonUtils.setText(dateView, dateStr.substring(0, 10));
		} else {
			dateView.setText("");
		}

		// 动态设置该view的左右边距
		View borderView = ViewFinder.findView(item, R.id.item_order_offline_head_border_view);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) borderView.getLayoutParams();
		// An order with goods rows gets a full-width border, while an order with no goods rows is
		// inset by 15dp on each side. The params object is changed in place, and a recycled header
		// has both margins rewritten.
		if (getCenterItemsCount(position) > 0) {
			params.leftMargin = 0;
			params.rightMargin = 0;
		} else {
			params.rightMargin = params.leftMargin = marginFifteen;
		}

		return item;
	}

	@Override
	public View getCenterItemView(int groupPosition, int childPosition, View item, ViewGroup parent) {
		OrderOffLineBean orderBean = getModels().get(groupPosition);
		if (item == null || (Integer) item.getTag(-1 << 31) != 1) {
			releaseItem(item);
			item = getItemFromCache(1);
			if (item == null) {
				item = inflater.inflate(R.layout.item_order_offline_center, null);
			}
		}
		// The group index is stored rather than childPosition, so tapping any goods row opens the
		// whole order.
		item.setTag(R.id.tag_position, groupPosition);
		item.setOnClickListener(actionListener);

		GoodsInfoBean goodsBean = orderBean.getItemList().get(childPosition);
		ImageView pictureView = (ImageView) ViewFinder.findView(item, R.id.item_order_offline_goods_iv);
		ImageLoader2.getInstance().displayImage(goodsBean.getPicPath(), R.drawable.list_loading_goods2, pictureView);

		CommonUtils.setText((TextView) ViewFinder.findView(item, R.id.item_order_offline_goods_description_tv), goodsBean.getTitle());
		CommonUtils.setText((TextView) ViewFinder.findView(item, R.id.item_order_offline_goods_sku_tv), goodsBean.getProductSKU());
		DecimalFormat df = new DecimalFormat("0.00");
		// Price is fixed to two decimals and followed by the quantity; a price of 12.5 with
		// quantity 3 shows "¥12.50x3".
		CommonUtils.setText((TextView) ViewFinder.findView(item, R.id.item_order_offline_goods_num_tv), String.format("¥%sx%s", df.format(goodsBean.getProductPrice()), goodsBean.getItemNum()));
		return item;
	}

	@Override
	public View getFooterView(int position, View item, ViewGroup parent) {
		OrderOffLineBean orderBean = getModels().get(position);
		if (item == null || (Integer) item.getTag(-1 << 31) != 2) {
			releaseItem(item);
			item = getItemFromCache(2);
			if (item == null) {
				item = inflater.inflate(R.layout.item_order_offline_foot, null);
			}
		}
		item.setTag(R.id.tag_position, position);
		item.setOnClickListener(actionListener);

		Button actionButton = (Button) ViewFinder.findView(item, R.id.item_order_offline_action_btn);
		TextView priceView = (TextView) ViewFinder.findView(item, R.id.item_order_offline_price_tv);
		TextView tvPosGNumPrice = (TextView) ViewFinder.findView(item, R.id.tv_pos_gnum_price);
		DecimalFormat df = new DecimalFormat("0.00");
		// 有商品列表时只显示实付款，否则显示消费金额和操作按钮
		if (orderBean.getItemList() != null && orderBean.getItemList().size() > 0) {
			// With goods rows, only the paid-amount line is shown and the button and the
			// consumption-amount view are hidden; every branch sets all three visibilities so
			// recycled footers stay consistent.
			actionButton.setVisibility(View.GONE);
			priceView.setVisibility(View.GONE);
			tvPosGNumPrice.setVisibility(View.VISIBLE);
			tvPosGNumPrice.setText(String.format("实付款：¥%s", df.format(orderBean.getConsumpMoney())));
		} else {
			tvPosGNumPrice.setVisibility(View.GONE);
			actionButton.setVisibility(View.VISIBLE);
			priceView.setVisibility(View.VISIBLE);
			String priceStr = "消费金额：¥" + df.format(orderBean.getConsumpMoney());
			// The prefix "消费金额：" is five characters long, so index 5 is the ¥ sign and the colour
			// and style cover the symbol and the amount.
			priceView.setText(SpanUtils.applyStyle(SpanUtils.applyColor(priceStr, "#ff6464", 5), 5, priceStr.length()));

			// The button has its own click listener, so it needs its own copy of the order index;
			// it opens the same detail screen as the row.
			actionButton.setTag(R.id.tag_position, position);
			actionButton.setOnClickListener(actionListener);
		}

		// 是否是数据的最后一行
		if (position == getModels().size() - 1) {
			item.setPadding(0, 0, 0, 0);
		} else {
			int padding = DensityUtils.dip2px(getContext(), 10.0F);
			item.setPadding(0, 0, 0, padding);
		}

		// 是否显示提成布局
		View commissionLayout = ViewFinder.findView(item, R.id.item_order_offline_commission_ll);
		boolean showCommission = false;
		if ((orderBean.getStoreServerCommission() > 0 || orderBean.getStoreSpreadCommission() > 0)) {
			showCommission = true;
		} else {
			showCommission = false;
		}
		// The layout appears only when at least one commission is positive and the seller has the
		// store role.
		if (showCommission && SellerConfig.isStoreRole()) {
			commissionLayout.setVisibility(View.VISIBLE);
		} else {
			commissionLayout.setVisibility(View.GONE);
		}
		TextView commissionTV = (TextView) ViewFinder.findView(item, R.id.item_order_offline_commission_tv);
		double storeServerCommission = orderBean.getStoreServerCommission(); // 店铺总服务提成
		double storeSpreadCommission = orderBean.getStoreSpreadCommission(); // 店铺总推广提成
		// The text is set even when the layout is hidden; for example, 3.2 and 1.5 show
		// "佣金：¥4.70".
		commissionTV.setText("佣金：¥" + df.format(storeServerCommission + storeSpreadCommission));

		return item;
	}

	private View.OnClickListener actionListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Every view that uses this listener has had tag_position set to the order index
			// before being shown.
			int position = (Integer) v.getTag(R.id.tag_position);
			OrderOffLineBean orderBean = getModels().get(position);

			Intent intent = new Intent(activity, OffLineOrderDetailActivity.class);
			// 有商品列表的订单类型为2，否则为1
			if (orderBean.getItemList() != null && orderBean.getItemList().size() > 0) {
				intent.putExtra("key_order_type", OffLineOrderDetailActivity.TYPE_POS);
			} else {
				intent.putExtra("key_order_type", OffLineOrderDetailActivity.TYPE_MANUAL);
			}
			intent.putExtra("key_record_id", orderBean.getRecordId());
			activity.startActivity(intent, false);

		}
	};

}
