/*
 * Shows the merchant's commission figures and opens the related detail, record and withdraw
 * screens. Figures come either from the launching intent's "data" extra or from the presenter.
 * Either way, getDataSuccess fills the text views, keeps the bean in mBean and switches between
 * the total-commission and transfer layouts by isOpenAllInPay. A CommissionRefreshEvent on
 * EventBus reloads the figures while the activity is registered, which is from onCreateMvp until
 * onDestroy. The withdraw tap reads mBean, so it depends on an earlier successful load.
 */
package app.elsator.view.tslm.commission;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.model.event.CommissionRefreshEvent;
import app.elsator.model.javabean.commission.AllInPayAuthenticBean;
import app.elsator.model.javabean.tslm.TslmStoreCommissionBean;
import app.elsator.util.AllInPayAuthChecker;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCommissionActivity extends LdySBaseMvpActivity<StoreCommissionContract.View2, StoreCommissionPresenter>
		implements StoreCommissionContract.View2 {


	@Bind(R.id.toolbar)
	Toolbar mToolbar;
	@Bind(R.id.cLayout)
	View mCLayout;
	@Bind(R.id.llTop)
	View mTopLayout;

	// 可提现佣金
	@Bind(R.id.can_withdraw_commission)
	TextView mCanWithdrawCommission;
	// 累积提现
	@Bind(R.id.total_withdraw)
	TextView mTotalWithDraw;
	// 待结算佣金
	@Bind(R.id.wait_settle_commission)
	TextView mWaitSettleCommission;
	// 已累计转账金额
	@Bind(R.id.total_transfer)
	TextView mTotalTransfer;

	// 已累计转账金额布局（未开通通联付）
	@Bind(R.id.total_transfer_ll)
	View mTotalTransferLayout;
	@Bind(R.id.withdraw_tv)
	TextView mWithDrawTv;
	@Bind(R.id.transfer_ll)
	View mTransferLayout;

	// 已累计佣金（开通通联付）
	@Bind(R.id.total_commission)
	TextView mTotalCommission;
	@Bind(R.id.total_commission_ll)
	View mTotalCommissionLayout;

	/**
	 * Holds the last non-null bean shown. It stays null until the first load, which the withdraw
	 * branch checks for.
	 */
	private TslmStoreCommissionBean mBean;

	@Override
	public void setImmersion() {
		getImmersion().titleBar(mToolbar, true);
	}

	@Override
	protected void onCreateMvp() {
		// The @Subscribe onEvent method below only receives events after this call. onDestroy
		// unregisters, so the bus stops delivering to this activity once it is destroyed.
		EventBus.getDefault().register(this);
		setImmersion();
		setU1cityBaseToolBar(mToolbar, "我的佣金");

		initViews();

		// When the caller passes a bean, it is shown as is and no request is made. After that, a
		// CommissionRefreshEvent is the only way this screen reloads.
		TslmStoreCommissionBean data = (TslmStoreCommissionBean) getIntent().getSerializableExtra("data");
		if (data == null) {
			getTslmStoreCommision();
		} else {
			getDataSuccess(data);
		}
	}

	private void initViews() {
		// Each panel gets 5 dp converted to pixels (10 px at density 2) and white. The withdraw
		// button gets 22 dp and its own colour.
		ViewStyler.getInstance().applyColorPair(mCLayout, SizeUtils.dp2px(5), R.color.white);
		ViewStyler.getInstance().applyColorPair(mTransferLayout, SizeUtils.dp2px(5), R.color.white);
		ViewStyler.getInstance().applyColorPair(mTotalTransferLayout, SizeUtils.dp2px(5), R.color.white);
		ViewStyler.getInstance().applyColorPair(mTotalCommissionLayout, SizeUtils.dp2px(5), R.color.white);
		ViewStyler.getInstance().applyColorPair(mWithDrawTv, SizeUtils.dp2px(22), R.color.color_23B4F3);
	}

	@NonNull
	@Override
	public StoreCommissionPresenter createPresenter() {
		return new StoreCommissionPresenter(this);
	}

	/**
	 * ThreadMode.MAIN delivers the event on the main thread, whichever thread posted it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CommissionRefreshEvent event) {
		getTslmStoreCommision();
	}

	/**
	 * 获取商户的佣金信息
	 */
	private void getTslmStoreCommision() {
		getPresenter().loadStoreCommission();
	}

	@Override
	public void getDataSuccess(TslmStoreCommissionBean tslmStoreCommissionBean) {
		// A null bean leaves the earlier figures and mBean untouched.
		if (tslmStoreCommissionBean == null) {
			return;
		}
		mBean = tslmStoreCommissionBean;
		// setFontSize(29, true) applies only to the "¥" segment just appended, measured in sp. The
		// amount after it keeps the TextView's own size.
		mCanWithdrawCommission.setText(new SpanUtils()
				.append("¥")
				.setFontSize(29, true)
				.append(tslmStoreCommissionBean.getCanWithdrawCommission())
				.create());
		// These two values are shown as they arrive. Total commission and transfer amount, by
		// contrast, go through NumberUtils.formatAmount.
		mTotalWithDraw.setText(tslmStoreCommissionBean.getWithdrawCommission());
		mWaitSettleCommission.setText(tslmStoreCommissionBean.getToSettCommission());
		// 是否开通通联付  已开通通联付 平台转到商户余额的金额布局不显示，换成已累计佣金
		if (mBean.isOpenAllInPay()) {
			mTotalCommissionLayout.setVisibility(View.VISIBLE);
			mTotalTransferLayout.setVisibility(View.GONE);
			mTransferLayout.setVisibility(View.GONE);
			mTotalCommission.setText(NumberUtils.formatAmount(tslmStoreCommissionBean.getTotalCommission()));
		} else {
			// 未开通通联付 平台转到商户余额的布局显示，替换已累计佣金
			mTotalCommissionLayout.setVisibility(View.GONE);
			mTotalTransferLayout.setVisibility(View.VISIBLE);
			mTransferLayout.setVisibility(View.VISIBLE);
			mTotalTransfer.setText(NumberUtils.formatAmount(tslmStoreCommissionBean.getAccumulatedTransferAmount()));
		}
	}

	@Override
	public void getStoreAllInPayAuthenticFinish(AllInPayAuthenticBean bean) {
		// Runs after the authentication request started by the withdraw tap. This activity is
		// passed as the context, together with both flags set to true, and AllInPayAuthChecker
		// handles the rest of the flow.
		AllInPayAuthChecker.checkWithdrawAuth(this, bean, true, true);
	}

	@OnClick({R.id.total_commission_ll, R.id.total_transfer_ll, R.id.total_withdraw_ll, R.id.withdraw_tv, R.id.transfer_ll, R.id.wait_settle_commission_ll})
	public void onViewClicked(View view) {
		// The case ids must match the ids the binder attaches listeners to. An id without a case
		// falls through and is ignored.
		switch (view.getId()) {
			case R.id.total_commission_ll:
				startActivity(new Intent(mContext, CommissionDetailActivity.class));
				break;
			case R.id.total_transfer_ll:
				ActivityNavigator.openTransferRecord(mContext);
				break;
			case R.id.total_withdraw_ll:
				ActivityNavigator.openWithdrawRecord(mContext);
				break;
			case R.id.withdraw_tv:
				// mBean stays null until getDataSuccess receives a non-null bean, so a tap before
				// the first load only shows a toast.
				if (mBean == null) {
					showToast("佣金数据为空");
				} else {
					// 开通通联付 校验最小佣金
					if (mBean.isOpenAllInPay()) {
						// For example, a withdrawable "8.50" against a minimum of "10" gives 8.5 <
						// 10, so the toast appears. With "12.00", the authentication request
						// starts instead.
						double commissionMoney = NumberUtils.toDouble(mBean.getCanWithdrawCommission());
						double minCommissionMoney = NumberUtils.toDouble(mBean.getMinWithdrawAmount());
						if (commissionMoney < minCommissionMoney) {
							showToast(String.format("佣金达到%s元才可提现", minCommissionMoney));
						} else {
							// This branch is only reached when isOpenAllInPay() is true, so the
							// argument is always true here.
							getPresenter().loadAllInPayAuthentic(mBean.isOpenAllInPay());
						}
					} else {
						// When the payment service is not enabled, no minimum is checked here and
						// the withdraw screen opens directly.
						ActivityNavigator.openWithdraw(mContext);
					}
				}
				break;
			case R.id.transfer_ll:
				ActivityNavigator.openRechargeFromCommission(mContext);
				break;
			case R.id.wait_settle_commission_ll:
				ActivityNavigator.openUnsettledCommission(mContext);
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected int setLayoutResId() {
		return R.layout.activity_my_commission;
	}
}
