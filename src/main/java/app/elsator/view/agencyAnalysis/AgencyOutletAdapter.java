/*
 * Binds one outlet row of the item_analysis layout for a BaseQuickAdapter list. Each bind copies
 * the bean's sales, order, member, store name and archievement values into their text views. It
 * also labels the guider-increase figure with the shared title and hides the trailing spacer on
 * the last row.
 */
package app.elsator.view.agencyAnalysis;

import android.view.View;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.agencyAnalysis.AgencyOutletBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.CommonUtils;

public class AgencyOutletAdapter extends BaseQuickAdapter<AgencyOutletBean, BaseViewHolder> {

    /**
     * Shared by every row. It is read on each bind, so set it before the data is shown or
     * refreshed.
     */
    private String title;

    public AgencyOutletAdapter() {
        super(R.layout.item_analysis);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgencyOutletBean item) {
        View itemAnalysisLastSpaceV = helper.getView(R.id.item_analysis_last_space_v);
        TextView itemAnalysisSaleroomNumTv = helper.getView(R.id.item_analysis_saleroom_num_tv);
        TextView itemAnalysisOrderNumTv = helper.getView(R.id.item_analysis_order_num_tv);
        TextView itemAnalysisMemberNumTv = helper.getView(R.id.item_analysis_member_num_tv);
        TextView itemAnalysisOutletNameTv = helper.getView(R.id.item_analysis_outlet_name_tv);
        TextView itemAnalysisResultsNumTv = helper.getView(R.id.item_analysis_results_num_tv);
        TextView itemGuiderIncreaseTitleTv = helper.getView(R.id.item_guider_increase_title_tv);
        TextView itemGuiderIncreateNumTv = helper.getView(R.id.item_guider_increase_num_tv);

        CommonUtils.setText(itemAnalysisSaleroomNumTv, item.getSaleAmount());
        CommonUtils.setText(itemAnalysisOrderNumTv, item.getOrderNum());
        CommonUtils.setText(itemAnalysisMemberNumTv, item.getIncreaseCustomerNum());
        CommonUtils.setText(itemAnalysisOutletNameTv, item.getStoreName());
        CommonUtils.setText(itemAnalysisResultsNumTv, item.getArchievementAmount());
        // The label is the title followed by 增长, for example 导购 becomes 导购增长. A null title is
        // formatted as the text null.
        itemGuiderIncreaseTitleTv.setText(String.format("%s增长", title));
        CommonUtils.setText(itemGuiderIncreateNumTv, item.getGuiderIncreaseNum());
        // The spacer is hidden only on the last row. With 5 items, position 4 equals 5 - 1 and
        // gets GONE, and positions 0 to 3 get VISIBLE. Both branches are needed because recycled
        // views keep their last visibility.
        itemAnalysisLastSpaceV.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
    }

}
