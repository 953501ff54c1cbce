/*
 * Renders each channel store's recruit setting as a row with the store name and a switch icon
 * showing whether recruiting is open.
 */
package app.elsator.view.guideRecruit;

import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.guideRecruit.ChannelStoreRecruitSettingBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChannelStoreAdapter extends BaseQuickAdapter<ChannelStoreRecruitSettingBean, BaseViewHolder> {

    public ChannelStoreAdapter() {
        super(R.layout.layout_store_recuit_setting_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelStoreRecruitSettingBean item) {
        ((TextView) helper.getView(R.id.tv_store_name)).setText(item.getStoreName());
        ImageView imageView = helper.getView(R.id.iv_switch_flag);
        // Only the exact string "1" shows the open icon; any other value shows the closed one, and
        // the flag must not be null because equals is called on it.
        if (item.getIsStoreOpenRecuitGuider().equals("1")) {
            imageView.setImageResource(R.drawable.ic_switch_open);
        } else {
            imageView.setImageResource(R.drawable.ic_switch_close);
        }
    }
}
