/*
 * Binds each activity sign-up record onto one list row. The picture, title, address, time span and
 * three tip texts are written only when non-empty. The status label gets a background color chosen
 * from the status code. The two count labels are registered as child-click targets so the hosting
 * list can react to taps on them.
 */
package app.elsator.view.couponVerify;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import app.elsator.R;
import app.elsator.model.javabean.couponVerify.ActivitySignUpRecordListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;

public class ActivitySignUpRecordAdapter extends BaseQuickAdapter<ActivitySignUpRecordListBean.ActivityRecordBean, BaseViewHolder> {

    /**
     * The base adapter inflates this layout for each row, and convert then looks up pic_iv,
     * title_tv, address_tv, time_tv, the two count labels and status_tv inside it.
     */
    public ActivitySignUpRecordAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivitySignUpRecordListBean.ActivityRecordBean item) {

        // Each field is written only when its value is non-empty, so a row view reused for another
        // item keeps its earlier text or image for any field the new item leaves empty.
        if (CommonUtils.isNotEmpty(item.getPicUrl())) {
            ImageLoader2.getInstance().displayImage(item.getPicUrl(), (ImageView) helper.getView(R.id.pic_iv));
        }
        if (CommonUtils.isNotEmpty(item.getTitle())) {
            helper.setText(R.id.title_tv, item.getTitle());
        }
        if (CommonUtils.isNotEmpty(item.getAddress())) {
            helper.setText(R.id.address_tv, item.getAddress());
        }
        // Both ends use the same pattern, year-month-day hour:minute, joined by a single hyphen;
        // if either end is empty the time label is left untouched.
        if (CommonUtils.isNotEmpty(item.getStartTime()) && CommonUtils.isNotEmpty(item.getEndTime())) {
            helper.setText(R.id.time_tv, CommonUtils.formatTime(item.getStartTime(),"yyyy-MM-dd HH:mm") + "-" +
                    CommonUtils.formatTime(item.getEndTime(),"yyyy-MM-dd HH:mm"));
        }
        if (CommonUtils.isNotEmpty(item.getSignUpNumTips())) {
            helper.setText(R.id.already_signup_num_tv, item.getSignUpNumTips());
        }
        if (CommonUtils.isNotEmpty(item.getSignNumTips())) {
            helper.setText(R.id.already_sign_num_tv, item.getSignNumTips());
        }
        if (CommonUtils.isNotEmpty(item.getStatusTips())) {
            helper.setText(R.id.status_tv, item.getStatusTips());
        }


        // Status values "7" and "8" each get their own color; any other value falls to the default
        // branch.
        switch (item.getStatus()) {
            case "7":
                helper.setBackgroundColor(R.id.status_tv, Color.parseColor("#9089dbff"));
                break;
            case "8":
                helper.setBackgroundColor(R.id.status_tv, Color.parseColor("#9023b4f3"));
                break;
            default:
                helper.setBackgroundColor(R.id.status_tv, Color.parseColor("#90cbcbcb"));
                break;
        }

        // Registering these ids routes taps on the two count labels to the adapter's item-child
        // click listener, which the fragment sets up.
        helper.addOnClickListener(R.id.already_signup_num_tv);
        helper.addOnClickListener(R.id.already_sign_num_tv);
    }
}
