/*
 * Binds the views of AgentAnalysisActivity to its fields by id and routes clicks on the filter
 * text and the search area to its onClick. unbind clears the view fields afterwards.
 */
package app.elsator.view.agencyAnalysis;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgentAnalysisActivity$$ViewBinder<T extends AgentAnalysisActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when the id is absent from the layout. The description string names
     * the field or method in that error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onClick'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        // The debouncing listener drops clicks that come in quick succession before forwarding to
        // target.onClick, which tells the two sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.shop_analysis_day_tv, "field 'shopAnalysisDayTv'");
        target.shopAnalysisDayTv = finder.castView(view, R.id.shop_analysis_day_tv, "field 'shopAnalysisDayTv'");
        view = finder.findRequiredView(source, R.id.rcv_shop_analysis, "field 'rcvShopAnalysis'");
        target.rcvShopAnalysis = finder.castView(view, R.id.rcv_shop_analysis, "field 'rcvShopAnalysis'");
        view = finder.findRequiredView(source, R.id.srl_shop_analysis, "field 'srlShopAnalysis'");
        target.srlShopAnalysis = finder.castView(view, R.id.srl_shop_analysis, "field 'srlShopAnalysis'");
        // This view has no field; only its click is bound.
        view = finder.findRequiredView(source, R.id.ll_search_replace, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Only the fields are cleared. Listeners set during bind remain on the views.
     */
    @Override public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.toolbar = null;
        target.shopAnalysisDayTv = null;
        target.rcvShopAnalysis = null;
        target.srlShopAnalysis = null;
    }
}
