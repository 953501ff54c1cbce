/*
 * Binds the achievement detail screen's views to its fields by id, and clears those fields again
 * on unbind.
 */
package app.elsator.view.achievement;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

/**
 * Each view is looked up by id and then cast to the type of the field it fills.
 */
public class AchievementDetailActivity$$ViewBinder<T extends AchievementDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // source, so a layout without one of these ids breaks binding.
        view = finder.findRequiredView(source, R.id.shop_name_tv, "field 'mShopNameTv'");
        target.mShopNameTv = finder.castView(view, R.id.shop_name_tv, "field 'mShopNameTv'");
        view = finder.findRequiredView(source, R.id.shop_name_rl, "field 'mShopNameRl'");
        target.mShopNameRl = finder.castView(view, R.id.shop_name_rl, "field 'mShopNameRl'");
        view = finder.findRequiredView(source, R.id.customer_name_tv, "field 'mCustomerNameTv'");
        target.mCustomerNameTv = finder.castView(view, R.id.customer_name_tv, "field 'mCustomerNameTv'");
        view = finder.findRequiredView(source, R.id.status_tv, "field 'mStatusTv'");
        target.mStatusTv = finder.castView(view, R.id.status_tv, "field 'mStatusTv'");
        view = finder.findRequiredView(source, R.id.achievement_tv, "field 'mAchievementTv'");
        target.mAchievementTv = finder.castView(view, R.id.achievement_tv, "field 'mAchievementTv'");
        view = finder.findRequiredView(source, R.id.goods_rv, "field 'mGoodsRv'");
        target.mGoodsRv = finder.castView(view, R.id.goods_rv, "field 'mGoodsRv'");
        view = finder.findRequiredView(source, R.id.to_order_detail_rl, "field 'mToOrderDetailRl'");
        target.mToOrderDetailRl = finder.castView(view, R.id.to_order_detail_rl, "field 'mToOrderDetailRl'");
        // The field name differs in case from the id's wording; keep both exactly as written when
        // renaming, or binding will not compile.
        view = finder.findRequiredView(source, R.id.to_order_detail_label_tv, "field 'mToOrderdetailLabelTv'");
        target.mToOrderdetailLabelTv = finder.castView(view, R.id.to_order_detail_label_tv, "field 'mToOrderdetailLabelTv'");
    }

    @Override
    public void unbind(T target) {
        target.mShopNameTv = null;
        target.mShopNameRl = null;
        target.mCustomerNameTv = null;
        target.mStatusTv = null;
        target.mAchievementTv = null;
        target.mGoodsRv = null;
        target.mToOrderDetailRl = null;
        target.mToOrderdetailLabelTv = null;
    }
}
