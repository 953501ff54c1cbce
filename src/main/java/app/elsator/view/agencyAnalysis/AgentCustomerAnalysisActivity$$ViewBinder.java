/*
 * Binds the agent customer analysis screen's title, filter text, total, pie chart and two
 * percentage views to its fields.
 */
package app.elsator.view.agencyAnalysis;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class AgentCustomerAnalysisActivity$$ViewBinder<T extends AgentCustomerAnalysisActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every view is required: a missing id stops binding with the quoted field description.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        // The field screenTv is filled from the title bar's right-hand text view, title_right_tv.
        view = finder.findRequiredView(source, R.id.title_right_tv, "field 'screenTv'");
        target.screenTv = finder.castView(view, R.id.title_right_tv, "field 'screenTv'");
        view = finder.findRequiredView(source, R.id.agent_customer_total_tv, "field 'customerTotalTv'");
        target.customerTotalTv = finder.castView(view, R.id.agent_customer_total_tv, "field 'customerTotalTv'");
        view = finder.findRequiredView(source, R.id.agent_customer_chart_pcv, "field 'pieChartView'");
        target.pieChartView = finder.castView(view, R.id.agent_customer_chart_pcv, "field 'pieChartView'");
        // bottomEly and percentEly come from two separate percentage views and must not be
        // swapped.
        view = finder.findRequiredView(source, R.id.agent_customer_bottom_percent_elv, "field 'bottomEly'");
        target.bottomEly = finder.castView(view, R.id.agent_customer_bottom_percent_elv, "field 'bottomEly'");
        // The gray percentage view goes into percentEly, not into bottomEly.
        view = finder.findRequiredView(source, R.id.agent_customer_gray_percent_elv, "field 'percentEly'");
        target.percentEly = finder.castView(view, R.id.agent_customer_gray_percent_elv, "field 'percentEly'");
    }

    @Override
    public void unbind(T target) {
        // Clears all six fields; there are no listeners here to remove.
        target.titleTv = null;
        target.screenTv = null;
        target.customerTotalTv = null;
        target.pieChartView = null;
        target.bottomEly = null;
        target.percentEly = null;
    }
}
