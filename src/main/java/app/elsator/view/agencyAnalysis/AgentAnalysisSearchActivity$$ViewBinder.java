/*
 * Connects AgentAnalysisSearchActivity's annotated fields and click handler to views in its
 * inflated layout. bind looks up each view by id and stores it in the matching field. Two of the
 * views, the toolbar's right text and the cancel button, also get a click listener that forwards
 * the click to the target's onClick. unbind clears the same fields afterwards.
 */
package app.elsator.view.agencyAnalysis;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AgentAnalysisSearchActivity$$ViewBinder<T extends AgentAnalysisSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView takes a description string, which names the field or method in the error
   * ButterKnife raises when the id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onClick'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    // DebouncingOnClickListener collapses rapid repeated taps, so opening the filter dialog or
    // finishing the screen runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title_search_cet, "field 'titleSearchCet'");
    target.titleSearchCet = finder.castView(view, R.id.title_search_cet, "field 'titleSearchCet'");
    view = finder.findRequiredView(source, R.id.shop_analysis_day_tv, "field 'shopAnalysisDayTv'");
    target.shopAnalysisDayTv = finder.castView(view, R.id.shop_analysis_day_tv, "field 'shopAnalysisDayTv'");
    view = finder.findRequiredView(source, R.id.rcv_shop_analysis, "field 'rcvShopAnalysis'");
    target.rcvShopAnalysis = finder.castView(view, R.id.rcv_shop_analysis, "field 'rcvShopAnalysis'");
    view = finder.findRequiredView(source, R.id.srl_shop_analysis, "field 'srlShopAnalysis'");
    target.srlShopAnalysis = finder.castView(view, R.id.srl_shop_analysis, "field 'srlShopAnalysis'");
    // This view is only wired to onClick and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_analysis_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind. The click listeners attached in bind are left on their views.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.titleSearchCet = null;
    target.shopAnalysisDayTv = null;
    target.rcvShopAnalysis = null;
    target.srlShopAnalysis = null;
  }
}
