/*
 * Renders a spacer module in a multi-type list, registered under view type 3000: a blank view
 * whose height and background colour come from the item's data.
 */
package app.elsator.view.commission.donate;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import app.elsator.R;
import app.elsator.model.javabean.commission.donate.BaseDataBean;
import app.elsator.model.javabean.commission.donate.DonateHomeSpaceBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

public class DonateSpaceAdapter extends BaseItemProvider<BaseDataBean<DonateHomeSpaceBean>, BaseViewHolder> {
    @LayoutRes
    private static final int layoutId = R.layout.item_donate_spacemodule_space;


    // 条目类型
    @Override
    public int viewType() {
        return 3000;
    }

    // 条目布局
    @Override
    public int layout() {
        return layoutId;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseDataBean<DonateHomeSpaceBean> item, int position) {
        DonateHomeSpaceBean bean = item.getData();
        // A null payload changes nothing, so the view keeps its inflated or previously bound
        // state.
        if (bean != null) {
            View view = helper.getView(R.id.item_module_space_view);
            // Height is applied only when a value is given. The string is converted with
            // NumberUtils.toInt and used as raw pixels with no dp conversion, so "20" becomes
            // 20px. An empty value leaves whatever height the view already has.
            if (!CommonUtils.isEmpty(bean.getModuleHeight())) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = NumberUtils.toInt(bean.getModuleHeight());
                view.setLayoutParams(layoutParams);
                view.invalidate();
            }
            // Style 0 gives white and any other parsed value gives color_F5F5F5; for example, "1"
            // selects color_F5F5F5.
            int color = NumberUtils.toInt(bean.getModuleStyle()) == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_F5F5F5);
            view.setBackgroundColor(color);
        }
    }
}
