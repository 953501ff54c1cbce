/*
 * Wires ShortVideoDetailView's annotated fields to the views of its inflated layout and sends
 * clicks back to that view. ButterKnife.bind in the view's constructor finds this binder by class
 * name and calls bind once. unbind clears the same eight fields. Two of the views, the description
 * text and the goods row, send clicks to the target's single onClick, which tells them apart by
 * id.
 */
package app.elsator.view.shortvideo.videoplay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShortVideoDetailView$$ViewBinder<T extends ShortVideoDetailView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not found under source, and castView throws when
        // the found view is not the field's type. The quoted field name only feeds those error
        // messages.
        target.ivItemShortVideoHead = finder.castView(finder.findRequiredView(source, R.id.iv_item_short_video_head, "field 'ivItemShortVideoHead'"), R.id.iv_item_short_video_head, "field 'ivItemShortVideoHead'");
        target.tvItemShortVideoName = finder.castView(finder.findRequiredView(source, R.id.tv_item_short_video_name, "field 'tvItemShortVideoName'"), R.id.tv_item_short_video_name, "field 'tvItemShortVideoName'");
        View view;
        // The found view is kept in a local so the same view gets both the field and the click
        // listener. The message names the method too, since both depend on this lookup.
        view = finder.findRequiredView(source, R.id.tv_item_short_video_content, "field 'tvItemShortVideoContent' and method 'onClick'");
        target.tvItemShortVideoContent = finder.castView(view, R.id.tv_item_short_video_content, "field 'tvItemShortVideoContent'");
        // DebouncingOnClickListener ignores clicks on any debounced view until a runnable it posts
        // to the main thread has run, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivItemShortVideoGoods = finder.castView(finder.findRequiredView(source, R.id.iv_item_short_video_goods, "field 'ivItemShortVideoGoods'"), R.id.iv_item_short_video_goods, "field 'ivItemShortVideoGoods'");
        target.tvItemShortVideoGoodsName = finder.castView(finder.findRequiredView(source, R.id.tv_item_short_video_goods_name, "field 'tvItemShortVideoGoodsName'"), R.id.tv_item_short_video_goods_name, "field 'tvItemShortVideoGoodsName'");
        target.tvItemShortVideoGoodsPrice = finder.castView(finder.findRequiredView(source, R.id.tv_item_short_video_goods_price, "field 'tvItemShortVideoGoodsPrice'"), R.id.tv_item_short_video_goods_price, "field 'tvItemShortVideoGoodsPrice'");
        view = finder.findRequiredView(source, R.id.rl_item_short_video_goods, "field 'rlItemShortVideoGoods' and method 'onClick'");
        target.rlItemShortVideoGoods = finder.castView(view, R.id.rl_item_short_video_goods, "field 'rlItemShortVideoGoods'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llItemShortVideoInfo = finder.castView(finder.findRequiredView(source, R.id.ll_item_short_video_info, "field 'llItemShortVideoInfo'"), R.id.ll_item_short_video_info, "field 'llItemShortVideoInfo'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every bound field so the target stops holding its child views. The click listeners
        // set in bind stay on those views.
        target.ivItemShortVideoHead = null;
        target.tvItemShortVideoName = null;
        target.tvItemShortVideoContent = null;
        target.ivItemShortVideoGoods = null;
        target.tvItemShortVideoGoodsName = null;
        target.tvItemShortVideoGoodsPrice = null;
        target.rlItemShortVideoGoods = null;
        target.llItemShortVideoInfo = null;
    }
}
