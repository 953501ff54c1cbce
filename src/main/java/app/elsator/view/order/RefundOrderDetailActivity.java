/*
 * Shows the detail of one refund order, which either comes from a goods return or is a plain money
 * refund. initData takes the money id from the launching intent and sends it to the fetch that
 * matches the logged-in role. The callback parses the reply into orderModel, and
 * iniReverseOrderView fills the screen and scrolls to the top. The reason, remark, number and copy
 * code all consult isRefundGoodsRefund, so they agree on which kind of order is shown. orderModel
 * stays null until a fetch succeeds.
 */
package app.elsator.view.order;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.GoodsInfoBean;
import app.elsator.model.javabean.GuiderOrderBean;
import app.elsator.view.RealBaseActivity;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.text.DecimalFormat;
import java.util.List;

public class RefundOrderDetailActivity extends RealBaseActivity implements View.OnClickListener, View.OnLongClickListener {

	/**
	 * Always two decimals, so a refund of 8 shows as 8.00.
	 */
	private DecimalFormat df = new DecimalFormat("0.00");

	private GuiderOrderBean orderModel;

	private ScrollView scrollView;

	/**
	 * Shared by the three role-specific fetches; an error leaves the screen unfilled.
	 */
	private HttpCallback refundOrderCallback = new HttpCallback(this) {
		@Override
		public void onError(int t) {

		}

		@Override
		public void onSuccess(ApiResponse res) throws Exception {
			orderModel = GsonHelper.getInstance().fromJson(res.getResult(), GuiderOrderBean.class);
			iniReverseOrderView();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.activity_refund_order_detail, R.layout.title_default);
	}

	/**
	 * -1 and 0 share the to-be-refunded icon, 1 and 2 share the refund icon, and 3 shows the
	 * to-be-returned icon; any other value keeps the layout's image.
	 */
	private void setRefundStatusImage(int refundStatus) {
		ImageView imageView = findViewById(R.id.refund_order_detail_status_iv);
		if (refundStatus == -1) {
			imageView.setImageResource(R.drawable.ic_to_be_refunded);
		} else if (refundStatus == 0) {
			imageView.setImageResource(R.drawable.ic_to_be_refunded);
		} else if (refundStatus == 1) {
			imageView.setImageResource(R.drawable.ic_refund);
		} else if (refundStatus == 2) {
			imageView.setImageResource(R.drawable.ic_refund);
		} else if (refundStatus == 3) {
			imageView.setImageResource(R.drawable.ic_to_be_returned);
		}
	}

	private void setOrderStatus() {
		TextView statusTv = findViewById(R.id.refund_order_detail_status_tv);
		statusTv.setText(orderModel.getStatus());
	}

	/**
	 * 判断是否是退货产生的退款
	 */
	private boolean isRefundGoodsRefund() {
		// A goods id that parses to a positive number marks a refund produced by a return, so "15"
		// gives true and "0" gives false.
		return NumberUtils.toDouble(orderModel.getGoodsId()) > 0;
	}

	/**
	 * 设置退款原因
	 */
	private void setRefundReason() {
		TextView reasonDesTv = findViewById(R.id.refund_order_detail_reason_des_tv);
		TextView reasonTv = findViewById(R.id.refund_order_detail_reason_tv);
		// Refunds from a return show the return reason; plain refunds show the refund reason
		// field.
		if (isRefundGoodsRefund()) {
			reasonDesTv.setText(String.format("退货原因：", ""));
			reasonTv.setText(CommonUtils.nullToEmpty(orderModel.getBackReason()));
		} else {
			reasonDesTv.setText(String.format("退款原因：", ""));
			reasonTv.setText(CommonUtils.nullToEmpty(orderModel.getRefundReason()));
		}
	}

	/**
	 * 设置退款说明
	 */
	private void setRefundRemark() {
		TextView remarkDesTv = findViewById(R.id.refund_order_detail_remark_des_tv);
		TextView remarkTv = findViewById(R.id.refund_order_detail_remark_tv);
		// Remarks follow the same split: backRemark for returns and backExplain for plain refunds.
		if (isRefundGoodsRefund()) {
			remarkDesTv.setText(String.format("退货说明：", ""));
			remarkTv.setText(CommonUtils.nullToEmpty(orderModel.getBackRemark()));
		} else {
			remarkDesTv.setText(String.format("退款说明：", ""));
			remarkTv.setText(CommonUtils.nullToEmpty(orderModel.getBackExplain()));
		}
	}

	/**
	 * 申请时间
	 */
	private void setApplyTime() {
		TextView applyTimeTv = findViewById(R.id.refund_order_detail_apply_time_tv);
		applyTimeTv.setText(CommonUtils.nullToEmpty(orderModel.getApplyTime()));
	}

	/**
	 * 设置退款单号
	 */
	private void setRefundOrderNum() {
		TextView numTv = findViewById(R.id.refund_order_detail_num_tv);
		// The label and number follow the same split, showing the goods number for returns and the
		// money number for plain refunds.
		if (isRefundGoodsRefund()) {
			numTv.setText("退货单号：" + CommonUtils.nullToEmpty(orderModel.getGoodsNo()));
		} else {
			numTv.setText("退款单号：" + CommonUtils.nullToEmpty(orderModel.getMoneyNo()));
		}
		// The listener is attached only after the order has loaded, so the copy always finds
		// orderModel set.
		numTv.setOnLongClickListener(this);// 长按复制单号
	}

	/**
	 * 填充退款单详情
	 */
	private void iniReverseOrderView() {
		// Every setter reads orderModel, so this must run only after it is assigned.
		setRefundStatusImage(orderModel.getRefundStatus());
		setOrderStatus();
		setRefundReason();
		setRefundRemark();
		setApplyTime();
		setRefundOrderNum();
		setGoodsList();
		setGoodsNum();
		setRefundMoney();
		setReceiverName();
		setReceiverPhone();
		setReceiverAddress();
		// The delay makes the scroll to the top run after the updates above; the handler uses the
		// calling thread's looper.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				scrollView.scrollTo(0, 0);
			}
		}, 100);
	}

	private void setGoodsNum() {
		TextView tv = findViewById(R.id.refund_order_detail_goods_num_tv);
		// Counts item kinds, not units: two items of three pieces each give 共2种商品, and a null list
		// gives 0.
		tv.setText("共" + (orderModel.getItemList() == null ? 0 : orderModel.getItemList().size()) + "种商品");
		tv.setVisibility(View.INVISIBLE);
	}

	/**
	 * 商品列表
	 */
	private void setGoodsList() {
		ListView listView = findViewById(R.id.refund_order_detail_goods_lv);
		OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(RefundOrderDetailActivity.this, orderModel.getItemList());
		orderGoodsAdapter.setIsBackOrder(true);
		listView.setAdapter(orderGoodsAdapter);
	}

	/**
	 * 设置退款金额
	 */
	private void setRefundMoney() {
		TextView moneyTv = findViewById(R.id.refund_order_detail_money_tv);
		// refundMoney is passed straight to the formatter, so 8 becomes ¥8.00.
		moneyTv.setText("¥" + df.format(orderModel.getRefundMoney()));
	}

	/**
	 * 填充收货人名字
	 */
	private void setReceiverName() {
		TextView receiverNameTv = findViewById(R.id.refund_order_detail_receiver_name_tv);
		// The row is hidden only when both name and mobile are empty.
		if (CommonUtils.isEmpty(orderModel.getReceiverName()) && CommonUtils.isEmpty(orderModel.getReceiverMobile())) {
			receiverNameTv.setVisibility(View.GONE);
		} else {
			receiverNameTv.setText("收货人：" + CommonUtils.nullToEmpty(orderModel.getReceiverName()));
		}
	}

	/**
	 * 填充收货人联系电话
	 */
	private void setReceiverPhone() {
		TextView receiverPhoneTv = findViewById(R.id.refund_order_detail_receiver_phone_tv);
		if (CommonUtils.isEmpty(orderModel.getReceiverMobile())) {
			receiverPhoneTv.setVisibility(View.GONE);
		} else {
			receiverPhoneTv.setText(CommonUtils.nullToEmpty(orderModel.getReceiverMobile()));
		}
	}

	/**
	 * 填充收货人地址
	 */
	private void setReceiverAddress() {
		TextView receiverAddressTv = findViewById(R.id.refund_order_detail_receiver_address_tv);
		// Null counts as empty, and trimming makes a whitespace-only address also hide the row and
		// the bottom line.
		String receiverAddress = orderModel.getReceiverAddress() == null ? "" : orderModel.getReceiverAddress().trim();
		if (receiverAddress.equals("")) {
			receiverAddressTv.setVisibility(View.GONE);
			findViewById(R.id.vw_bottom_line).setVisibility(View.GONE);
		} else {
			receiverAddressTv.setText(CommonUtils.nullToEmpty(orderModel.getReceiverAddress()));
		}
	}

	/**
	 * 获取退货数量
	 */
	private int getReturnNum(GuiderOrderBean bean) {
		// Sums each item's returnNum; a null list gives 0.
		int returnNum = 0;
		List<GoodsInfoBean> itemList = bean.getItemList();
		if (itemList != null) {
			for (int i = 0; i < itemList.size(); i++) {
				returnNum += itemList.get(i).getReturnNum();
			}
		}
		return returnNum;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back_iv:
				finishAnimation();
				break;
		}
	}

	@Override
	public void initView() {
		super.initView();
		initTitle();
		// The delayed scroll dereferences scrollView, so it must be set before the reply arrives.
		scrollView = findViewById(R.id.order_detail_sv);
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitle() {
		TextView titleTv = findViewById(R.id.title_tv);
		titleTv.setText("退款详情");
		View backBn = findViewById(R.id.back_iv);
		backBn.setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();
		// Roles 0, 2 and 1 select the store, channel and business fetch; any other role sends no
		// request.
		boolean isStore = SellerConfig.customer.getLoginRole() == 0;
		boolean isChannel = SellerConfig.customer.getLoginRole() == 2;
		boolean isBusiness = SellerConfig.customer.getLoginRole() == 1;
		String moneyId = getIntent().getStringExtra("MONEY_ID");
		if (isStore) {
			SjSupportApi.getInstance().fetchStoreRefundInfoByMoneyId(SellerConfig.customer.getStoreId(), moneyId, refundOrderCallback);
		}
		if (isChannel) {
			SjSupportApi.getInstance().getChannelRefundInfo(SellerConfig.customer.getChannelId(), moneyId, refundOrderCallback);
		}
		if (isBusiness) {
			SjSupportApi.getInstance().getBusinessRefundInfo(SellerConfig.customer.getBusinessId(), moneyId, refundOrderCallback);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
			case R.id.refund_order_detail_num_tv:
				ClipboardManager cm = (ClipboardManager) getSystemService(RefundOrderDetailActivity.CLIPBOARD_SERVICE);
				// Copies the same number the row displays, chosen by the same test.
				if (isRefundGoodsRefund()) {
					cm.setText(orderModel.getGoodsNo());
				} else {
					cm.setText(orderModel.getMoneyNo());
				}
				ToastUtil.showToast(RefundOrderDetailActivity.this, "复制成功");
				break;

			default:
				break;
		}
		// Returning false leaves the long press unconsumed.
		return false;
	}

}
