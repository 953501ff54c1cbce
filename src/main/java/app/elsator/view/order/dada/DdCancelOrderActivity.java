/*
 * Screen for cancelling a delivery order, driven by DaDaOrderPresenter callbacks. onCreateMvp
 * reads the order ids from the intent, then asks the presenter for the delivery status and the
 * cancel-reason list. Those answers arrive in getDaDaOrderStatusFinish and getReasonListFinish,
 * which store the status and build the reason picker. A throttled tap on the cancel button runs
 * submitCancel, which validates the reason and opens a confirm dialog. Confirming either cancels
 * at once or first re-checks the status. submitDdOrderCancelFinish may show the deducted fee, and
 * cancelEvent then broadcasts the cancelled state and closes the screen.
 */
package app.elsator.view.order.dada;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ViewStyler;
import app.elsator.model.event.DadaOrderEvent;
import app.elsator.model.javabean.order.DdCancelBean;
import app.elsator.model.javabean.order.DdReasonListBean;
import app.elsator.view.order.dialog.DdConfirmDialog;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 取消达达订单
 */
public class DdCancelOrderActivity extends LdySBaseMvpActivity<DaDaOrderContract.DaDaOrderView, DaDaOrderPresenter> implements DaDaOrderContract.DaDaOrderView {
	public static final String DD_ORDER_ID = "ddOrderId";
	private static final String OTHER_TAG = "其他";
	@Bind(R.id.toolbar)
	Toolbar mToolBar;
	@Bind(R.id.tvReason)
	TextView mTvReason;
	@Bind(R.id.tvCancel)
	TextView mTvCancel;
	@Bind(R.id.etInput)
	EditText mEtInput;
	@Bind(R.id.tvTitleTip)
	TextView mTvTitleTip;
	@Bind(R.id.llOther)
	View llOther;
	@Bind(R.id.tvReasonTitle)
	TextView tvReasonTitle;
	private OptionsPickerView<DdReasonListBean.DdReason> optionsPickerView;
	/**
	 * "-1" marks the status as not loaded yet. submitCancel refuses to proceed while it holds this
	 * value, and getDaDaOrderStatusFinish treats it as the first load.
	 */
	private String mDdOrderStatus = "-1";
	/**
	 * Set by the reason picker; it stays null until the user picks a reason.
	 */
	private String mCancelId;
	private String mOrderId;
	/**
	 * Normally the picked reason's name, replaced by the typed text when the OTHER_TAG reason is
	 * chosen.
	 */
	private String mCancelReason;
	private String mDdOrderId;

	@Override
	public void setImmersion() {
		super.setImmersion();
		getImmersion().titleBar(mToolBar, true);
		getImmersion().init();
	}

	private void getIntentData() {
		Intent intent = getIntent();
		if (intent != null) {
			mOrderId = intent.getStringExtra("order_id");
			mDdOrderId = intent.getStringExtra(DD_ORDER_ID);
		}
	}

	@NonNull
	@Override
	public DaDaOrderPresenter createPresenter() {
		return new DaDaOrderPresenter(this);
	}

	@Override
	protected void onCreateMvp() {
		setImmersion();
		getIntentData();

		setU1cityBaseToolBar(mToolBar, "取消订单");
		tvReasonTitle.setText(new SpanUtils().append("*")
				.setForegroundColor(ContextCompat.getColor(this, R.color.color_FF5252))
				.append("取消原因")
				.create());
		ViewStyler.getInstance().applyColorPair(mEtInput, SizeUtils.dp2px(5.0f), R.color.color_F5F5F5);
		ViewStyler.getInstance().applyColorPair(mTvCancel, SizeUtils.dp2px(22.5f), R.color.color_23B4F3);
		// throttleFirst passes the first tap in each one-second window and drops the rest, so a
		// double tap opens only one confirm dialog.
		RxView.clicks(mTvCancel).throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						submitCancel();
					}
				});
		// Both requests are answered asynchronously; the status answer sets mDdOrderStatus, and
		// the reason answer builds optionsPickerView.
		getPresenter().loadDaDaOrderStatus(mOrderId);
		getPresenter().loadReasonList(mOrderId);
	}

	@OnClick(R.id.tvReason)
	public void onViewClick(View v) {
		switch (v.getId()) {
			case R.id.tvReason:
				// The picker stays null if the reason list was null or empty, and then a tap does
				// nothing.
				if (optionsPickerView != null) {
					optionsPickerView.show();
				}
				break;
		}
	}

	/**
	 * 根据订单是否已被接单显示不同的提示
	 */
	private void initTitleTip(boolean isTaken) {
		// Callers pass true for every status other than "0", so "0" is the only status that gets
		// the neutral grey tip without the icon.
		if (isTaken) {
			mTvTitleTip.setText("当前订单已被接单，取消后，可能扣除部分金额作为违约金。");
			mTvTitleTip.setTextColor(ContextCompat.getColor(this, R.color.color_FF5252));
			Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_prompt);
			mTvTitleTip.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		} else {
			mTvTitleTip.setText("订单取消后，配送请求将被撤回");
			mTvTitleTip.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
			mTvTitleTip.setCompoundDrawables(null, null, null, null);
		}
	}

	/**
	 * 确定取消
	 */
	private void submitCancel() {
		String reasonText = mTvReason.getText()
				.toString();
		String inputText = mEtInput.getText()
				.toString();
		// This literal is compared with the reason view's text, so a match means no reason has
		// been picked yet.
		if ("请选择取消原因".equals(reasonText)) {
			showToast("请选择取消原因！");
			return;
		} else if (OTHER_TAG.equals(reasonText)) {
			if (CommonUtils.isEmpty(inputText)) {
				showToast("请输入取消原因！");
				return;
			} else {
				mCancelReason = inputText;
			}
		}
		// For example, a status of "0" opens the non-taken dialog, while "1" or any other loaded
		// value opens the taken one.
		if ("-1".equals(mDdOrderStatus)) {
			showToast("获取订单状态失败，请重试！");
		} else if ("0".equals(mDdOrderStatus)) {
			showConfirmDialog(false);
		} else {
			showConfirmDialog(true);
		}
	}

	/**
	 * 显示取消订单确认框
	 *
	 * @param isTaken 是否接单
	 */
	private void showConfirmDialog(boolean isTaken) {
		DdConfirmDialog dialog = new DdConfirmDialog(this);
		dialog.setTitle("确认取消订单？")
				.setContent(isTaken ? "当前订单已被接单，取消后，将扣除部分金额作为违约金！" : "取消后，配送请求将撤回。")
				.setCancelBtnText("不取消")
				.setConfirmBtnText("确认取消")
				.setConfirmListener(new DdConfirmDialog.OnConfirmListener() {
					@Override
					public void onConfirm(int which) {
						// A taken order is cancelled right away. Otherwise the status is fetched
						// again, and getDaDaOrderStatusFinish decides what happens once it has
						// been compared with the stored value.
						if (isTaken) {
							getPresenter().cancelDdOrder(mOrderId, mCancelId, mCancelReason);
						} else {
							getPresenter().loadDaDaOrderStatus(mOrderId);
						}
					}
				})
				.show();
	}

	@Override
	public void getDaDaOrderStatusFinish(String status) {
		initTitleTip(!"0".equals(status));
		// On the first load the status is only stored. Later loads come from confirming the
		// non-taken dialog: an unchanged status cancels the order, and a changed one reopens the
		// dialog as taken. For example, stored "0" and fresh "1" shows the taken warning and
		// stores "1", so the next confirm cancels directly.
		if ("-1".equals(mDdOrderStatus)) {
			mDdOrderStatus = status;
		} else {
			if (mDdOrderStatus.equals(status)) {
				getPresenter().cancelDdOrder(mOrderId, mCancelId, mCancelReason);
			} else {
				showConfirmDialog(true);
			}
			mDdOrderStatus = status;
		}
	}

	@Override
	public void getReasonListFinish(DdReasonListBean data) {
		if (data == null) {
			return;
		}
		final List<DdReasonListBean.DdReason> reasons = data.getCancelReasonList();
		if (CollectionUtils.isEmpty(reasons)) {
			return;
		}
		hideSoftKeyBoard();
		// The selection callback closes over the same reasons list handed to setPicker, so
		// options1 indexes that list directly.
		optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				DdReasonListBean.DdReason reason = reasons.get(options1);
				mCancelId = reason.getCancelReasonId();
				mCancelReason = reason.getCancelReasonName();
				mTvReason.setText(reason.getCancelReasonName());
				// Any reason other than OTHER_TAG hides the free-text area again.
				if (OTHER_TAG.equals(reason.getCancelReasonName())) {
					llOther.setVisibility(View.VISIBLE);
				} else {
					llOther.setVisibility(View.GONE);
				}
			}
		}).isDialog(true)
				.setLineSpacingMultiplier(2.5f)
				.build();
		optionsPickerView.setPicker(reasons);
	}

	@Override
	public void submitDdOrderCancelFinish(DdCancelBean data) {
		// A non-empty fee other than "0", for example "5", first shows a one-button notice, and
		// the event is posted only after the user confirms it. An empty fee or "0" posts the event
		// at once.
		if (CommonUtils.isNotEmpty(data.getDeductFee()) && !"0".equals(data.getDeductFee())) {
			new DdConfirmDialog(this).setTitle(data.getTitle())
					.setContent("取消订单将扣除违约金：" + data.getDeductFee())
					.oneBtn("我知道了")
					.setConfirmListener(new DdConfirmDialog.OnConfirmListener() {
						@Override
						public void onConfirm(int which) {
							cancelEvent();
						}
					})
					.show();
		} else {
			cancelEvent();
		}
	}

	private void cancelEvent() {
		showToast("配送请求已撤销！");
		// Status "3" and the cancelled delivery text go out with both the order id and the
		// delivery order id, so subscribers can update their copy of the order before this screen
		// finishes.
		DadaOrderEvent e = new DadaOrderEvent();
		e.setTid(mOrderId);
		e.setDadaOrderId(mDdOrderId);
		e.setDadaOrderStatus("3");
		e.setDadaDeliveryStatus("配送状态：已取消");
		org.greenrobot.eventbus.EventBus.getDefault()
				.post(e);
		finish();
	}

	@Override
	protected int setLayoutResId() {
		return R.layout.activity_dd_cancel_order;
	}
}
