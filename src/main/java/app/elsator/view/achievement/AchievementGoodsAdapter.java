/*
 * Binds each goods line of an achievement detail into a row layout that must contain pic_iv,
 * price_tv, title_tv, sku_tv and num_tv. AchievementDetailActivity feeds it through setNewData
 * with the bean's item list.
 */
package app.elsator.view.achievement;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import app.elsator.R;
import app.elsator.model.javabean.achievement.AchievementDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;

/**
 * The row type is AchievementDetailBean.GoodsBean, and the caller passes in the layout id rather
 * than having it fixed here.
 */
public class AchievementGoodsAdapter extends BaseQuickAdapter<AchievementDetailBean.GoodsBean, BaseViewHolder> {

    public AchievementGoodsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, AchievementDetailBean.GoodsBean bean) {
        // Each field is set only when it is non-empty. A recycled row has its text or
        // image cleared for any field that is empty.
        if (CommonUtils.isNotEmpty(bean.getPicPath())) {
            // The view is cast to ImageView, so pic_iv must be one. Loading the image is left to
            // ImageLoader2.
            ImageLoader2.getInstance().displayImage(bean.getPicPath(), (ImageView) helper.getView(R.id.pic_iv));
        } else {
            helper.setImageDrawable(R.id.pic_iv, null);
        }
        if (CommonUtils.isNotEmpty(bean.getProductPrice())) {
            // The price gets a "¥" prefix, e.g. "9.90" shows as "¥9.90".
            helper.setText(R.id.price_tv, "¥" + bean.getProductPrice());
        } else {
            helper.setText(R.id.price_tv, "");
        }
        if (CommonUtils.isNotEmpty(bean.getTitle())) {
            helper.setText(R.id.title_tv, bean.getTitle());
        } else {
            helper.setText(R.id.title_tv, "");
        }
        if (CommonUtils.isNotEmpty(bean.getProductSKU())) {
            helper.setText(R.id.sku_tv, bean.getProductSKU());
        } else {
            helper.setText(R.id.sku_tv, "");
        }
        if (CommonUtils.isNotEmpty(bean.getNum())) {
            // The quantity gets an "X" prefix, e.g. "2" shows as "X2".
            helper.setText(R.id.num_tv, "X" + bean.getNum());
        } else {
            helper.setText(R.id.num_tv, "");
        }
    }
}
