/*
 * Fills one row of an application review list from a GuiderApplyUpdateBean. The divider and title
 * are always hidden, and the parent guider line shows only when a parent name exists. The row
 * switches between a rejected panel and an agreed panel by apply status. Both panels get the same
 * message text, with its leading name-and-mobile part colored.
 */
package app.elsator.view.guideRecruit;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.model.javabean.customerUpgrade.GuiderApplyUpdateBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.CommonUtils;

public class CheckRecordAdapter extends BaseQuickAdapter<GuiderApplyUpdateBean, BaseViewHolder> {

    private final GoodsTagHelper goodsTagModel;
    private Context context;

    public CheckRecordAdapter(Context context) {
        super(R.layout.item_check_record);
        this.context = context;
        goodsTagModel = new GoodsTagHelper(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuiderApplyUpdateBean item) {
        View imaginaryLine = helper.getView(R.id.imaginary_line);
        helper.getView(R.id.iv_agree);
        helper.getView(R.id.iv_disagree);
        imaginaryLine.setVisibility(View.GONE);
        TextView titleTextView = helper.getView(R.id.tv_title);//标题(隐藏)
        TextView tvReason2TextView = helper.getView(R.id.tv_reason2);//申请理由(拒绝)
        TextView tvReason = helper.getView(R.id.tv_reason);
        RelativeLayout rlAgree = helper.getView(R.id.rl_agree);//同意
        RelativeLayout rlDisagree = helper.getView(R.id.rl_disagree);//拒绝
        TextView tvDisagreeReason = helper.getView(R.id.tv_disagree_reason);//拒绝理由
        TextView tvParentGuideTextView = helper.getView(R.id.tv_parent_guide);//上级导购员姓名
        TextView tvParentGuideTextView2 = helper.getView(R.id.tv_parent_guide2);//上级导购员姓名（拒绝状态）
        //标题
        titleTextView.setVisibility(View.GONE);
        //setData
        if (item != null) {
            String msg = item.getDarenGuiderApplyMsg();
            SpannableStringBuilder builder = new SpannableStringBuilder(msg);
            // The colored span runs from 0 to name length + mobile length + 2, so a 3-character
            // name and an 11-digit mobile color the first 16 characters. The message must be at
            // least that long, or setSpan throws. With EXCLUSIVE_INCLUSIVE, text inserted at the
            // span's end also takes the color.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#77C9DD")), 0, item.getDarenGuiderName().length() + item.getDarenGuiderMobile().length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //上级导购
            tvParentGuideTextView.setVisibility(CommonUtils.isEmpty(item.getParentGuiderName()) ? View.GONE : View.VISIBLE);
            CommonUtils.setText(tvParentGuideTextView, "上级导购：" + item.getParentGuiderName());
            //上级导购(拒绝状态)
            tvParentGuideTextView2.setVisibility(CommonUtils.isEmpty(item.getParentGuiderName()) ? View.GONE : View.VISIBLE);
            CommonUtils.setText(tvParentGuideTextView2, "上级导购：" + item.getParentGuiderName());
            //拒绝
            if (item.getApplyStatus() == 2) {
                tvDisagreeReason.setText(String.format("拒绝理由：%s", item.getRejectReason()));
                rlAgree.setVisibility(View.GONE);
                rlDisagree.setVisibility(View.VISIBLE);
                tvReason2TextView.setText(builder);
            }
            //通过
            else {
                rlDisagree.setVisibility(View.GONE);
                rlAgree.setVisibility(View.VISIBLE);
                tvReason.setText(builder);
            }

        }
    }
}
