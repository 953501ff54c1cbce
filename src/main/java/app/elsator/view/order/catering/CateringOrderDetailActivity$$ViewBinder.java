/*
 * Connects the catering order detail screen's layout to the fields of a
 * CateringOrderDetailActivity. bind looks up each view by resource id in the given source, casts
 * it to the field's type and stores it on the target. For five of those views it also installs a
 * click listener that forwards to target.onViewClick, which tells the views apart by id. unbind
 * sets the same 23 fields back to null. bind must run after the layout exists and before any bound
 * field is read; after unbind the fields stay null until bind runs again.
 */
package app.elsator.view.order.catering;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by CateringOrderDetailActivity so that bind can write its package-visible view
 * fields directly and call onViewClick without a cast.
 */
public class CateringOrderDetailActivity$$ViewBinder<T extends CateringOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence and stops at the first failure. A layout missing any one
   * of these ids therefore fails during binding, not later when the field is used.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; each result is copied into its field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView fails when the id is not found, and the quoted text names the field in that
    // error. The id, not the field name, decides which view is found.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'mTvOrderStatus'");
    target.mTvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'mTvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'mTvTotalNum'");
    target.mTvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'mTvTotalNum'");
    view = finder.findRequiredView(source, R.id.goods_rv, "field 'mGoodsRv'");
    target.mGoodsRv = finder.castView(view, R.id.goods_rv, "field 'mGoodsRv'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName'");
    target.mTvStoreName = finder.castView(view, R.id.tv_store_name, "field 'mTvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_create_date, "field 'mTvCreateDate'");
    target.mTvCreateDate = finder.castView(view, R.id.tv_create_date, "field 'mTvCreateDate'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'mTvOrderNo'");
    target.mTvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'mTvOrderNo'");
    // The description names both the field and the click method, because this one view backs both
    // of them.
    view = finder.findRequiredView(source, R.id.tv_print_goods, "field 'mTvPrintGoods' and method 'onViewClick'");
    target.mTvPrintGoods = finder.castView(view, R.id.tv_print_goods, "field 'mTvPrintGoods'");
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely, so a
    // quick double tap on a print button reaches onViewClick only once. The target is final so the
    // anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_print_statement, "field 'mTvPrintStatement' and method 'onViewClick'");
    target.mTvPrintStatement = finder.castView(view, R.id.tv_print_statement, "field 'mTvPrintStatement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.line_print_statement, "field 'mLinePrintStatement'");
    // The field is declared as a plain View, so the view is stored without going through castView.
    target.mLinePrintStatement = view;
    view = finder.findRequiredView(source, R.id.tv_table, "field 'mTvTable'");
    target.mTvTable = finder.castView(view, R.id.tv_table, "field 'mTvTable'");
    view = finder.findRequiredView(source, R.id.tv_people_num, "field 'mTvPeopleNum' and method 'onViewClick'");
    target.mTvPeopleNum = finder.castView(view, R.id.tv_people_num, "field 'mTvPeopleNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_table_fee, "field 'mTvTableFee'");
    target.mTvTableFee = finder.castView(view, R.id.tv_table_fee, "field 'mTvTableFee'");
    view = finder.findRequiredView(source, R.id.tv_take_food_fee, "field 'mTvTakeFoodFee'");
    target.mTvTakeFoodFee = finder.castView(view, R.id.tv_take_food_fee, "field 'mTvTakeFoodFee'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_table_fee_text, "field 'mTvTableFeeText'");
    target.mTvTableFeeText = finder.castView(view, R.id.tv_table_fee_text, "field 'mTvTableFeeText'");
    view = finder.findRequiredView(source, R.id.tv_take_food_text, "field 'mTvTakeFoodText'");
    target.mTvTakeFoodText = finder.castView(view, R.id.tv_take_food_text, "field 'mTvTakeFoodText'");
    view = finder.findRequiredView(source, R.id.llyt_bottom, "field 'mLlytBottom'");
    target.mLlytBottom = finder.castView(view, R.id.llyt_bottom, "field 'mLlytBottom'");
    view = finder.findRequiredView(source, R.id.print_line, "field 'mPrintLine'");
    target.mPrintLine = view;
    view = finder.findRequiredView(source, R.id.llyt_print, "field 'mLlytPrint'");
    target.mLlytPrint = finder.castView(view, R.id.llyt_print, "field 'mLlytPrint'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.tv_return_goods, "field 'mTvReturnGoods' and method 'onViewClick'");
    target.mTvReturnGoods = finder.castView(view, R.id.tv_return_goods, "field 'mTvReturnGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finish_order, "field 'mTvFinishOrder' and method 'onViewClick'");
    target.mTvFinishOrder = finder.castView(view, R.id.tv_finish_order, "field 'mTvFinishOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Clears only the field references that bind set. The click listeners attached during bind are
   * not touched here.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mTvOrderStatus = null;
    target.mTvTotalNum = null;
    target.mGoodsRv = null;
    target.mTvStoreName = null;
    target.mTvCreateDate = null;
    target.mTvOrderNo = null;
    target.mTvPrintGoods = null;
    target.mTvPrintStatement = null;
    target.mLinePrintStatement = null;
    target.mTvTable = null;
    target.mTvPeopleNum = null;
    target.mTvTableFee = null;
    target.mTvTakeFoodFee = null;
    target.mTvTotalPrice = null;
    target.mTvTableFeeText = null;
    target.mTvTakeFoodText = null;
    target.mLlytBottom = null;
    target.mPrintLine = null;
    target.mLlytPrint = null;
    target.mScrollView = null;
    target.mTvReturnGoods = null;
    target.mTvFinishOrder = null;
  }
}
