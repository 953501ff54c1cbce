/*
 * Shows offline orders in a multi-type list, binding each OrderOffLineBean row as a header, goods
 * line or footer according to its item type.
 */
package app.elsator.view.order.orderList;

import app.elsator.R;
import app.elsator.model.javabean.order.OrderOffLineBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public class OrderOfflineAdapter extends BaseMultiItemQuickAdapter<OrderOffLineBean, OrderOfflineViewHolder> {

	private boolean checkMode = false;

	public OrderOfflineAdapter(List<OrderOffLineBean> data) {
		super(data);
		// Item types 1, 2 and 3 map to the head, center and foot layouts, and convert switches on
		// the same numbers.
		addItemType(1, R.layout.item_orders_offline_head);
		addItemType(2, R.layout.item_orders_offline_center);
		addItemType(3, R.layout.item_orders_offline_foot);
	}

	@Override
	protected void convert(OrderOfflineViewHolder helper, OrderOffLineBean item) {
		switch (helper.getItemViewType()) {
			case 1: //头部
				helper.bindHeader(item);
				break;
			case 2: // 中部
				helper.bindGoods(item);
				break;
			case 3: // 底部
				// Only footer rows receive the check mode; setCheckMode just stores the flag, so a
				// change appears when footers are next bound.
				helper.setChecked(checkMode);
				helper.bindFooter(item);
				break;
		}
	}

	public void setCheckMode(boolean onOff) {
		checkMode = onOff;
	}
}
