/*
 * Looks up each view the data chart screen needs by its resource id inside a source object, casts
 * it to the field's type and stores it on a DataChartFragment; unbind later sets the same fields
 * back to null. The Finder does both the lookup and the cast, and the quoted field name passed
 * with each id is what its error messages report. bind assigns 37 fields and unbind clears the
 * same 37 in the same order, so a field added to one method has to be added to the other as well.
 */
package app.elsator.view.dataChart;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

/**
 * Typed on T extends DataChartFragment so it can write the fragment's package-visible view fields
 * directly. It holds no fields of its own, so one instance can serve any number of targets.
 */
public class DataChartFragment$$ViewBinder<T extends DataChartFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every pair of calls: find the view, then cast it to the declared
		// field type. A view of the wrong class is reported against the quoted field name.
		View view;
		view = finder.findRequiredView(source, R.id.line_chart, "field 'mChart'");
		target.mChart = finder.castView(view, R.id.line_chart, "field 'mChart'");
		view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
		target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
		view = finder.findRequiredView(source, R.id.total_sale_amount, "field 'mTotalSaleAmountTv'");
		target.mTotalSaleAmountTv = finder.castView(view, R.id.total_sale_amount, "field 'mTotalSaleAmountTv'");
		view = finder.findRequiredView(source, R.id.total_online_sale_amount, "field 'mTotalOnlineSaleAmountTv'");
		target.mTotalOnlineSaleAmountTv = finder.castView(view, R.id.total_online_sale_amount, "field 'mTotalOnlineSaleAmountTv'");
		view = finder.findRequiredView(source, R.id.total_outline_sale_amount, "field 'mTotalOutlineSaleAmountTv'");
		target.mTotalOutlineSaleAmountTv = finder.castView(view, R.id.total_outline_sale_amount, "field 'mTotalOutlineSaleAmountTv'");
		view = finder.findRequiredView(source, R.id.date_bar_rl, "field 'mDateBarRl'");
		target.mDateBarRl = finder.castView(view, R.id.date_bar_rl, "field 'mDateBarRl'");
		view = finder.findRequiredView(source, R.id.close_date_bar, "field 'mCloseDateBarIv'");
		target.mCloseDateBarIv = finder.castView(view, R.id.close_date_bar, "field 'mCloseDateBarIv'");
		view = finder.findRequiredView(source, R.id.filter_date, "field 'mFilterDateTv'");
		target.mFilterDateTv = finder.castView(view, R.id.filter_date, "field 'mFilterDateTv'");
		// iv_1 to iv_3 sit beside the three sale-amount filters and iv_4 to iv_6 beside the three
		// order filters. The fragment's updateFilterState swaps the icons they show.
		view = finder.findRequiredView(source, R.id.iv_1, "field 'mIv_1'");
		target.mIv_1 = finder.castView(view, R.id.iv_1, "field 'mIv_1'");
		view = finder.findRequiredView(source, R.id.iv_2, "field 'mIv_2'");
		target.mIv_2 = finder.castView(view, R.id.iv_2, "field 'mIv_2'");
		view = finder.findRequiredView(source, R.id.iv_3, "field 'mIv_3'");
		target.mIv_3 = finder.castView(view, R.id.iv_3, "field 'mIv_3'");
		view = finder.findRequiredView(source, R.id.iv_4, "field 'mIv_4'");
		target.mIv_4 = finder.castView(view, R.id.iv_4, "field 'mIv_4'");
		view = finder.findRequiredView(source, R.id.iv_5, "field 'mIv_5'");
		target.mIv_5 = finder.castView(view, R.id.iv_5, "field 'mIv_5'");
		view = finder.findRequiredView(source, R.id.iv_6, "field 'mIv_6'");
		target.mIv_6 = finder.castView(view, R.id.iv_6, "field 'mIv_6'");
		// These _ll layouts wrap the filter text views. The fragment attaches its click toggles to
		// the layouts, not to the CheckedTextViews inside them.
		view = finder.findRequiredView(source, R.id.total_sale_amount_ll, "field 'mTotalSaleAmountLl'");
		target.mTotalSaleAmountLl = finder.castView(view, R.id.total_sale_amount_ll, "field 'mTotalSaleAmountLl'");
		view = finder.findRequiredView(source, R.id.total_online_sale_amount_ll, "field 'mTotalOnlineSaleAmountLl'");
		target.mTotalOnlineSaleAmountLl = finder.castView(view, R.id.total_online_sale_amount_ll, "field 'mTotalOnlineSaleAmountLl'");
		view = finder.findRequiredView(source, R.id.total_outline_sale_amount_ll, "field 'mTotalOutlineSaleAmountLl'");
		target.mTotalOutlineSaleAmountLl = finder.castView(view, R.id.total_outline_sale_amount_ll, "field 'mTotalOutlineSaleAmountLl'");
		view = finder.findRequiredView(source, R.id.total_customer_amount, "field 'totalCustomerAmount'");
		target.totalCustomerAmount = finder.castView(view, R.id.total_customer_amount, "field 'totalCustomerAmount'");
		view = finder.findRequiredView(source, R.id.month_increase_amount, "field 'monthIncreaseAmount'");
		target.monthIncreaseAmount = finder.castView(view, R.id.month_increase_amount, "field 'monthIncreaseAmount'");
		view = finder.findRequiredView(source, R.id.total_order_num_ll, "field 'mTotalOrderNumLl'");
		target.mTotalOrderNumLl = finder.castView(view, R.id.total_order_num_ll, "field 'mTotalOrderNumLl'");
		view = finder.findRequiredView(source, R.id.total_online_order_num_ll, "field 'mTotalOnlineOrderNumLl'");
		target.mTotalOnlineOrderNumLl = finder.castView(view, R.id.total_online_order_num_ll, "field 'mTotalOnlineOrderNumLl'");
		view = finder.findRequiredView(source, R.id.total_outline_order_num_ll, "field 'mTotalOutlineOrderNumLl'");
		target.mTotalOutlineOrderNumLl = finder.castView(view, R.id.total_outline_order_num_ll, "field 'mTotalOutlineOrderNumLl'");
		view = finder.findRequiredView(source, R.id.total_order_num, "field 'mTotalOrderNumTv'");
		target.mTotalOrderNumTv = finder.castView(view, R.id.total_order_num, "field 'mTotalOrderNumTv'");
		view = finder.findRequiredView(source, R.id.total_online_order_num, "field 'mTotalOnlineOrderNumTv'");
		target.mTotalOnlineOrderNumTv = finder.castView(view, R.id.total_online_order_num, "field 'mTotalOnlineOrderNumTv'");
		view = finder.findRequiredView(source, R.id.total_outline_order_num, "field 'mTotalOutlineOrderNumTv'");
		target.mTotalOutlineOrderNumTv = finder.castView(view, R.id.total_outline_order_num, "field 'mTotalOutlineOrderNumTv'");
		view = finder.findRequiredView(source, R.id.net_sale_amount, "field 'mNetSaleAmountTv'");
		target.mNetSaleAmountTv = finder.castView(view, R.id.net_sale_amount, "field 'mNetSaleAmountTv'");
		view = finder.findRequiredView(source, R.id.per_sale_amount, "field 'mPerSaleAmountTv'");
		target.mPerSaleAmountTv = finder.castView(view, R.id.per_sale_amount, "field 'mPerSaleAmountTv'");
		view = finder.findRequiredView(source, R.id.increase_tip_tv, "field 'increaseTipTv'");
		target.increaseTipTv = finder.castView(view, R.id.increase_tip_tv, "field 'increaseTipTv'");
		view = finder.findRequiredView(source, R.id.to_sale_detail_rl, "field 'toSaleDetailRl'");
		target.toSaleDetailRl = finder.castView(view, R.id.to_sale_detail_rl, "field 'toSaleDetailRl'");
		view = finder.findRequiredView(source, R.id.net_sale_amount_tips, "field 'netSaleAmountTips'");
		target.netSaleAmountTips = finder.castView(view, R.id.net_sale_amount_tips, "field 'netSaleAmountTips'");
		view = finder.findRequiredView(source, R.id.per_sale_amount_tips, "field 'perSaleAmountTips'");
		target.perSaleAmountTips = finder.castView(view, R.id.per_sale_amount_tips, "field 'perSaleAmountTips'");
		view = finder.findRequiredView(source, R.id.to_order_detail_rl, "field 'toOrderDetailRl'");
		target.toOrderDetailRl = finder.castView(view, R.id.to_order_detail_rl, "field 'toOrderDetailRl'");
		// The root layout and scroll view are used by the fragment's touch listener: a touch below
		// the layout's height clears the chart highlight.
		view = finder.findRequiredView(source, R.id.activity_fragment_data_chart_ll, "field 'mFragmentDataChartLl'");
		target.mFragmentDataChartLl = finder.castView(view, R.id.activity_fragment_data_chart_ll, "field 'mFragmentDataChartLl'");
		view = finder.findRequiredView(source, R.id.activity_fragment_data_chart_sv, "field 'mFragmentDataChartSv'");
		target.mFragmentDataChartSv = finder.castView(view, R.id.activity_fragment_data_chart_sv, "field 'mFragmentDataChartSv'");
		// The three guider views are only filled when the fragment shows guider increase data.
		view = finder.findRequiredView(source, R.id.guider_total_title_tv, "field 'mTvGuiderTotalTitle'");
		target.mTvGuiderTotalTitle = finder.castView(view, R.id.guider_total_title_tv, "field 'mTvGuiderTotalTitle'");
		view = finder.findRequiredView(source, R.id.guider_total_tv, "field 'mTvGuiderTotal'");
		target.mTvGuiderTotal = finder.castView(view, R.id.guider_total_tv, "field 'mTvGuiderTotal'");
		view = finder.findRequiredView(source, R.id.guider_increase_amount, "field 'mTvGuiderMonthIncreaseNum'");
		target.mTvGuiderMonthIncreaseNum = finder.castView(view, R.id.guider_increase_amount, "field 'mTvGuiderMonthIncreaseNum'");
	}

	/**
	 * Clears every field that bind set, so the fragment keeps no views after its view is torn
	 * down. It only nulls fields; listeners the fragment attached to those views stay on the
	 * views.
	 */
	@Override
	public void unbind(T target) {
		target.mChart = null;
		target.mTabLayout = null;
		target.mTotalSaleAmountTv = null;
		target.mTotalOnlineSaleAmountTv = null;
		target.mTotalOutlineSaleAmountTv = null;
		target.mDateBarRl = null;
		target.mCloseDateBarIv = null;
		target.mFilterDateTv = null;
		target.mIv_1 = null;
		target.mIv_2 = null;
		target.mIv_3 = null;
		target.mIv_4 = null;
		target.mIv_5 = null;
		target.mIv_6 = null;
		target.mTotalSaleAmountLl = null;
		target.mTotalOnlineSaleAmountLl = null;
		target.mTotalOutlineSaleAmountLl = null;
		target.totalCustomerAmount = null;
		target.monthIncreaseAmount = null;
		target.mTotalOrderNumLl = null;
		target.mTotalOnlineOrderNumLl = null;
		target.mTotalOutlineOrderNumLl = null;
		target.mTotalOrderNumTv = null;
		target.mTotalOnlineOrderNumTv = null;
		target.mTotalOutlineOrderNumTv = null;
		target.mNetSaleAmountTv = null;
		target.mPerSaleAmountTv = null;
		target.increaseTipTv = null;
		target.toSaleDetailRl = null;
		target.netSaleAmountTips = null;
		target.perSaleAmountTips = null;
		target.toOrderDetailRl = null;
		target.mFragmentDataChartLl = null;
		target.mFragmentDataChartSv = null;
		target.mTvGuiderTotalTitle = null;
		target.mTvGuiderTotal = null;
		target.mTvGuiderMonthIncreaseNum = null;
	}
}
