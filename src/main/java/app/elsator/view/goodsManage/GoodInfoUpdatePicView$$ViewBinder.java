/*
 * Connects a GoodInfoUpdatePicView to its layout. bind looks up each required view by id in
 * source, casts it to the field's type and stores it in the target. The edit label and the
 * empty-state frame also get a click listener that calls target.onClick. unbind sets the same five
 * fields back to null.
 */
package app.elsator.view.goodsManage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylarix.androidframe.customView.BannerViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class GoodInfoUpdatePicView$$ViewBinder<T extends GoodInfoUpdatePicView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvGoodsInfoTitle = finder.castView(finder.findRequiredView(source, R.id.tv_goods_info_title, "field 'tvGoodsInfoTitle'"), R.id.tv_goods_info_title, "field 'tvGoodsInfoTitle'");
        // The view is held in a local because it is used twice: it is cast into the field and it
        // gets the click listener. The description names both the field and the method, so an
        // error about a missing id points at each of them.
        View tvGoodsInfoEdit = finder.findRequiredView(source, R.id.tv_goods_info_edit, "field 'tvGoodsInfoEdit' and method 'onClick'");
        target.tvGoodsInfoEdit = finder.castView(tvGoodsInfoEdit, R.id.tv_goods_info_edit, "field 'tvGoodsInfoEdit'");
        // The debouncing listener drops rapid repeat clicks before it forwards a click to the
        // view's onClick. A double tap therefore opens the picture screen once.
        tvGoodsInfoEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.vpGoodsInfo = finder.castView(finder.findRequiredView(source, R.id.vp_goods_info, "field 'vpGoodsInfo'"), R.id.vp_goods_info, "field 'vpGoodsInfo'");
        target.indicatorGoodsInfo = finder.castView(finder.findRequiredView(source, R.id.indicator_goods_info, "field 'indicatorGoodsInfo'"), R.id.indicator_goods_info, "field 'indicatorGoodsInfo'");
        // This follows the same pattern as the edit label: the empty-state frame is stored in its
        // field and routed to the same onClick.
        View flGoodsInfoEmpty = finder.findRequiredView(source, R.id.fl_goods_info_empty, "field 'flGoodsInfoEmpty' and method 'onClick'");
        target.flGoodsInfoEmpty = finder.castView(flGoodsInfoEmpty, R.id.fl_goods_info_empty, "field 'flGoodsInfoEmpty'");
        flGoodsInfoEmpty.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here. The listeners set in bind stay attached to
        // the views.
        target.tvGoodsInfoTitle = null;
        target.tvGoodsInfoEdit = null;
        target.vpGoodsInfo = null;
        target.indicatorGoodsInfo = null;
        target.flGoodsInfoEmpty = null;
    }
}
