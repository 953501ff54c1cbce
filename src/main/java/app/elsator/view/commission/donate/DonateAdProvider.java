/*
 * Renders a single-image ad row in a multi-type RecyclerView list. It takes the first entry of the
 * module's data list, shows it centre-cropped through Glide, and declares the view type and layout
 * the adapter uses to route items to it.
 */
package app.elsator.view.commission.donate;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import app.elsator.R;
import app.elsator.model.javabean.commission.donate.BaseDataBean;
import app.elsator.model.javabean.commission.donate.DonateHomeAdBean;
import app.elsator.view.customView.HeightWrapImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.sylarix.androidframe.common.util.CollectionUtils;

public class DonateAdProvider extends BaseItemProvider<BaseDataBean<DonateHomeAdBean>, BaseViewHolder> {

    @LayoutRes
    private static final int ITEM_LAYOUT_ID = R.layout.item_donate_module_ad_single_img;

    @Override
    public void convert(BaseViewHolder helper, BaseDataBean<DonateHomeAdBean> data, int position) {
        // Rows with no data or an empty module list are left unbound, so get(0) below always has
        // an element.
        if (data.getData() == null || CollectionUtils.isEmpty(data.getData().getModuleDataList())) {
            return;
        }

        final DonateHomeAdBean.DonateHomeAdModularBean bean = data.getData().getModuleDataList().get(0);

        HeightWrapImageView iv = helper.getView(R.id.item_donate_module_ad_single_img_iv);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //加入点击事件
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Glide loads only when the picture URL is non-empty; the URL must not be null, since
        // isEmpty is called on it.
        if (!bean.getPicUrl().isEmpty()) {
            Glide.with(mContext)
                    .load(bean.getPicUrl())
                    .crossFade()
                    .into(iv);
        }
    }

    @Override
    public int viewType() {
        // The adapter sends an item here when its resolved item type equals this value.
        return 1000;
    }

    @Override
    public int layout() {
        return ITEM_LAYOUT_ID;
    }

}
