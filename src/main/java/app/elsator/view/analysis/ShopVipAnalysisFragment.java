/*
 * Shows a paged list of store customers ranked by one analysis tab and sort order, both passed in
 * through the arguments built by getInstance. onDataPrepare records whether the load is a
 * pull-down refresh and requests a page of 20 customers for the current store. The callback parses
 * customerAnalysisList and hands it, the total and that saved flag to executeOnLoadDataSuccess.
 * After a successful response it broadcasts SHOP_VIP_ANALYSIS with type 1 so the hosting activity
 * shows its header. Each row binds one StoreCustomerBean and opens CustomerInfoActivity for that
 * customer when its top area is tapped.
 */
package app.elsator.view.analysis;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.analysis.StoreCustomerBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.base.BaseAbsFragment;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;

import java.util.List;

/** 店铺顾客分析 */
public class ShopVipAnalysisFragment extends BaseAbsFragment<PullToRefreshListView> {

	/**
	 * Tab index 0 to 2 from the activity, passed to the request unchanged.
	 */
	private int indexTab;
	/**
	 * Sort flag, 0 or 1, passed to the request unchanged.
	 */
	private int upOrDown;
	/**
	 * Saved because the HTTP callback has no parameter that carries it to
	 * executeOnLoadDataSuccess.
	 */
	private boolean isDrawDown;

	/**
	 * @param indexTab 标识：consumetotal，ordercount，viplevel
	 * @param upOrDown 排序标识，取值为1或0
	 */
	public static ShopVipAnalysisFragment getInstance(int indexTab, int upOrDown) {

		ShopVipAnalysisFragment fragment = new ShopVipAnalysisFragment();
		Bundle bundle = new Bundle();
		// The keys "tab" and "lift" must match the ones read in onCreate.
		bundle.putInt("tab", indexTab);
		bundle.putInt("lift", upOrDown);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Read before the base onCreate; without arguments both fields keep their default of 0.
		Bundle bundle = getArguments();
		if (bundle != null) {
			indexTab = bundle.getInt("tab");
			upOrDown = bundle.getInt("lift");
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {

		super.initView();
		// Sets a 10 px gap between rows.
		pullToRefreshAdapterViewBase.getRefreshableView().setDividerHeight(10);
		pullToRefreshAdapterViewBase.getRefreshableView().setFooterDividersEnabled(false);// 设置去底部的线
		((ImageView) findViewById(R.id.empty_iv)).setImageResource(R.drawable.img_empty_default);
		((TextView) findViewById(R.id.textNoneData)).setText("门店暂时还没有顾客");
		initAdapter();
	}

	@Override
	public void initData() {

		super.initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return super.onCreateView(inflater, container, R.layout.fragment_achievement, false, true);
	}

	/**
	 * Does nothing; loading goes through onDataPrepare.
	 */
	@Override
	@Deprecated
	public void onRefresh() {}

	@Override
	public View onGetView(int position, View convertView, ViewGroup parent) {

		// Inflates only when there is no recycled row to reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_shop_vip_list, null);
		}

		RelativeLayout topRL = (RelativeLayout) ViewFinder.find(convertView, R.id.item_shop_vip_top_rl);
		ImageView headerIv = (ImageView) ViewFinder.find(convertView, R.id.item_shop_vip_header_iv);
		TextView usernickTv = (TextView) ViewFinder.find(convertView, R.id.item_shop_vip_usernick_tv);
		TextView levelTv = (TextView) ViewFinder.find(convertView, R.id.item_shop_vip_level_tv);
		TextView telphoneTv = (TextView) ViewFinder.find(convertView, R.id.item_shop_vip_telphone_tv);
		TextView guidernameTv = (TextView) ViewFinder.find(convertView, R.id.item_shop_vip_guidername_tv);
		TextView totalSpendTv = (TextView) ViewFinder.find(convertView, R.id.item_shop_vip_total_spend_tv);
		TextView totalOrderTv = (TextView) ViewFinder.find(convertView, R.id.item_shop_vip_total_order_tv);
		// Stores the row position so the click listener can find the bean.
		topRL.setTag(position);
		topRL.setOnClickListener(listener);

		StoreCustomerBean bean = (StoreCustomerBean) adapter.getModels().get(position);
		if (bean != null) {
			ImageLoader2.getInstance().loadImage(bean.getPicUrl(), R.drawable.ic_default_avatar_customer, headerIv);
			// Empty values are set to "" so a recycled row does not keep the previous customer's
			// text.
			if(!CommonUtils.isEmpty(bean.getCustomerName())){
				usernickTv.setText(bean.getCustomerName());
			} else {
				usernickTv.setText("");
			}
			levelTv.setText("Lv." + bean.getCurrentVIPLevel());
			if(!CommonUtils.isEmpty(bean.getMobile())){
				telphoneTv.setText(bean.getMobile());
			} else {
				telphoneTv.setText("");
			}
			// Spend is formatted by NumberUtils and prefixed with the yuan sign.
			totalSpendTv.setText("¥" + NumberUtils.format(bean.getConsumetotal()));
			// Appending "" turns the count into text, so setText takes its CharSequence overload.
			totalOrderTv.setText(bean.getTotalOrderCount() + "");
			if(!CommonUtils.isEmpty(bean.getGuiderName())){
				guidernameTv.setText("专属导购：" + bean.getGuiderName());
			} else {
				guidernameTv.setText("");
			}
		}
		return convertView;
	}

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {

			// Reads the position stored by onGetView to look up the tapped customer.
			int position = (Integer) view.getTag();
			StoreCustomerBean bean = (StoreCustomerBean) adapter.getModels().get(position);
			if (bean != null) {
				Intent intent = new Intent(getActivity(), CustomerInfoActivity.class);
				intent.putExtra("customerId", bean.getCustomerId());
				startActivity(intent, false);
			}
		}
	};

	@Override
	protected void onDataPrepare(boolean isDrawDown) {

		this.isDrawDown = isDrawDown;
		getAnalysisData(isDrawDown);
	}

	/**
	 * 获取数据
	 */
	private void getAnalysisData(boolean isDrawDown) {

		// Sends the store id, tab, sort flag, a page size of 20 and the base class's indexPage.
		SjSupportApi.getInstance().getStoreCustomerAnalysis(SellerConfig.customer.getStoreId(), indexTab, upOrDown,
				20, indexPage, getStoreCustomerCallback);
	}

	// 回调
	private HttpCallback getStoreCustomerCallback = new HttpCallback(this) {

		@Override
		public void onSuccess(ApiResponse response) throws Exception {

			ErrorLogger.log(TAG, response.getResult() + "");
			// Stops the refresh indicator before checking success, so it also stops when the
			// server reports failure.
			pullToRefreshAdapterViewBase.onRefreshComplete();
			if (response.isSuccess()) {
				// An empty result skips the list update, but the header broadcast below is still
				// sent.
				if (!CommonUtils.isEmpty(response.getResult())) {
					List<StoreCustomerBean> customerAnalysisList = GsonHelper.getInstance().parseList(
							response.getString("customerAnalysisList"), StoreCustomerBean.class);
					initAnalysis(customerAnalysisList, response.getTotal());
				}
				Intent intent = new Intent();
				intent.setAction("SHOP_VIP_ANALYSIS");
				intent.putExtra("type", 1);
				getActivity().sendBroadcast(intent);
			} else {
				// Failure shows the server's own message.
				ToastUtil.showToast(getActivity(), response.getString("message"));
			}
		}

		@Override
		public void onError(int code) {

			ToastUtil.showError(getActivity());
			pullToRefreshAdapterViewBase.onRefreshComplete();
		}
	};

	/**
	 * 初始化数据
	 */
	protected void initAnalysis(List<StoreCustomerBean> customerAnalysisList, int total) {

		// Passes the flag saved in onDataPrepare, since the callback cannot tell whether this load
		// was a pull-down refresh.
		executeOnLoadDataSuccess(customerAnalysisList, total, isDrawDown);
	}
}
