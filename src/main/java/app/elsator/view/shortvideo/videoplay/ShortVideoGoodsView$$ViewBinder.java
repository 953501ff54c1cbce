/*
 * Wires ShortVideoGoodsView's thirteen annotated fields to the views of its goods layout. Five of
 * those views send clicks to the target's onClick: the close icon, the buy and share buttons, the
 * buy icon and the whole floating row. ButterKnife.bind in the view's constructor finds this
 * binder and calls bind, and unbind clears the same thirteen fields. The target's onClick switches
 * on the clicked view's id, so every listener here can forward the same call.
 */
package app.elsator.view.shortvideo.videoplay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShortVideoGoodsView$$ViewBinder<T extends ShortVideoGoodsView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not found under source, and castView throws when
        // the found view is not the field's declared type. The quoted field name is only used in
        // those error messages.
        target.ivItemShortVideoGoodsFloat = finder.castView(finder.findRequiredView(source, R.id.iv_item_short_video_goods_float, "field 'ivItemShortVideoGoodsFloat'"), R.id.iv_item_short_video_goods_float, "field 'ivItemShortVideoGoodsFloat'");
        target.tvItemShortVideoGoodsFloatName = finder.castView(finder.findRequiredView(source, R.id.tv_item_short_video_goods_float_name, "field 'tvItemShortVideoGoodsFloatName'"), R.id.tv_item_short_video_goods_float_name, "field 'tvItemShortVideoGoodsFloatName'");
        View view;
        // The found view is kept in a local so one lookup feeds both the field and the click
        // listener. The message names the method too, since both depend on it.
        view = finder.findRequiredView(source, R.id.iv_item_short_video_goods_float_close, "field 'ivItemShortVideoGoodsFloatClose' and method 'onClick'");
        target.ivItemShortVideoGoodsFloatClose = finder.castView(view, R.id.iv_item_short_video_goods_float_close, "field 'ivItemShortVideoGoodsFloatClose'");
        // DebouncingOnClickListener ignores clicks on any debounced view until a runnable it posts
        // to the main thread has run, so quick repeated taps across these five views reach onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llShortVideoGoodsTitle = finder.castView(finder.findRequiredView(source, R.id.ll_short_video_goods_title, "field 'llShortVideoGoodsTitle'"), R.id.ll_short_video_goods_title, "field 'llShortVideoGoodsTitle'");
        target.tvItemShortVideoGoodsFloatPrice = finder.castView(finder.findRequiredView(source, R.id.tv_item_short_video_goods_float_price, "field 'tvItemShortVideoGoodsFloatPrice'"), R.id.tv_item_short_video_goods_float_price, "field 'tvItemShortVideoGoodsFloatPrice'");
        target.tvItemShortVideoGoodsFloatCommission = finder.castView(finder.findRequiredView(source, R.id.tv_item_short_video_goods_float_commission, "field 'tvItemShortVideoGoodsFloatCommission'"), R.id.tv_item_short_video_goods_float_commission, "field 'tvItemShortVideoGoodsFloatCommission'");
        target.llShortVideoGoodsPrice = finder.castView(finder.findRequiredView(source, R.id.ll_short_video_goods_price, "field 'llShortVideoGoodsPrice'"), R.id.ll_short_video_goods_price, "field 'llShortVideoGoodsPrice'");
        view = finder.findRequiredView(source, R.id.btn_item_short_video_goods_float_buy, "field 'btnItemShortVideoGoodsFloatBuy' and method 'onClick'");
        target.btnItemShortVideoGoodsFloatBuy = finder.castView(view, R.id.btn_item_short_video_goods_float_buy, "field 'btnItemShortVideoGoodsFloatBuy'");
        // The buy and share buttons each get their own listener instance, but both forward to the
        // same onClick, where the view id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_item_short_video_goods_float_share, "field 'btnItemShortVideoGoodsFloatShare' and method 'onClick'");
        target.btnItemShortVideoGoodsFloatShare = finder.castView(view, R.id.btn_item_short_video_goods_float_share, "field 'btnItemShortVideoGoodsFloatShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvItemShortVideoGoodsFloatBottomPrice = finder.castView(finder.findRequiredView(source, R.id.tv_item_short_video_goods_float_bottom_price, "field 'tvItemShortVideoGoodsFloatBottomPrice'"), R.id.tv_item_short_video_goods_float_bottom_price, "field 'tvItemShortVideoGoodsFloatBottomPrice'");
        // setData shows the buy icon and the buy button in opposite commission cases, and onClick
        // groups both under the same branch.
        view = finder.findRequiredView(source, R.id.iv_item_short_video_goods_float_buy, "field 'ivItemShortVideoGoodsFloatBuy' and method 'onClick'");
        target.ivItemShortVideoGoodsFloatBuy = finder.castView(view, R.id.iv_item_short_video_goods_float_buy, "field 'ivItemShortVideoGoodsFloatBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llItemShortVideoGoodsFloatBottom = finder.castView(finder.findRequiredView(source, R.id.ll_item_short_video_goods_float_bottom, "field 'llItemShortVideoGoodsFloatBottom'"), R.id.ll_item_short_video_goods_float_bottom, "field 'llItemShortVideoGoodsFloatBottom'");
        // The floating row itself is the last click target. onClick handles its id together with
        // the two buy ids.
        view = finder.findRequiredView(source, R.id.rl_item_short_video_goods_float, "field 'rlItemShortVideoGoodsFloat' and method 'onClick'");
        target.rlItemShortVideoGoodsFloat = finder.castView(view, R.id.rl_item_short_video_goods_float, "field 'rlItemShortVideoGoodsFloat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls all thirteen bound fields so the target stops holding its child views. Listeners
        // set in bind remain on those views.
        target.ivItemShortVideoGoodsFloat = null;
        target.tvItemShortVideoGoodsFloatName = null;
        target.ivItemShortVideoGoodsFloatClose = null;
        target.llShortVideoGoodsTitle = null;
        target.tvItemShortVideoGoodsFloatPrice = null;
        target.tvItemShortVideoGoodsFloatCommission = null;
        target.llShortVideoGoodsPrice = null;
        target.btnItemShortVideoGoodsFloatBuy = null;
        target.btnItemShortVideoGoodsFloatShare = null;
        target.tvItemShortVideoGoodsFloatBottomPrice = null;
        target.ivItemShortVideoGoodsFloatBuy = null;
        target.llItemShortVideoGoodsFloatBottom = null;
        target.rlItemShortVideoGoodsFloat = null;
    }
}
