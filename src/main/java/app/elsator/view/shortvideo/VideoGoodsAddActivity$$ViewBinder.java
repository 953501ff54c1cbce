/*
 * Binds the goods-picker screen's views to the activity's fields, in bind and unbind. bind looks
 * up each required view by id, casts it to the field's type and stores it on the target. It also
 * hooks the toolbar's right-hand text to onViewClicked through a debounced listener. unbind nulls
 * the same five fields afterwards.
 */
package app.elsator.view.shortvideo;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.customView.ClearEditText;

/**
 * @描述：商品列表  绑定
 */

public class VideoGoodsAddActivity$$ViewBinder<T extends VideoGoodsAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the click method, so a missing view
        // reports which binding failed.
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onViewClicked'");
        target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
        // The debounced listener drops rapid repeat taps, so one tap confirms the selection only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mSearchCet = finder.castView(finder.findRequiredView(source, R.id.search_cet, "field 'mSearchCet'"), R.id.search_cet, "field 'mSearchCet'");
        target.mGoodsRv = finder.castView(finder.findRequiredView(source, R.id.goods_rv, "field 'mGoodsRv'"), R.id.goods_rv, "field 'mGoodsRv'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references keeps the activity from holding views after unbind.
        target.mToolbarRightTv = null;
        target.mToolbar = null;
        target.mSearchCet = null;
        target.mGoodsRv = null;
        target.mRefreshLayout = null;
    }
}
