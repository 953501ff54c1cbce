/*
 * Fills the eighteen view fields of ShortVideoContentDialog from the source and sends clicks on
 * five of them to the dialog's onClcik. bind looks up each view in turn: findRequiredView first,
 * then castView to the field's declared type. It attaches a debouncing click listener to the close
 * icon, the two buy buttons, the share button and the goods container. unbind only sets the same
 * eighteen fields back to null.
 */
package app.elsator.view.shortvideo.videoplay;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by the dialog type so the binder can assign its package-visible fields; target is
 * final because the anonymous listeners below capture it.
 */
public class ShortVideoContentDialog$$ViewBinder<T extends ShortVideoContentDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Any id missing from the source makes findRequiredView throw with the quoted description,
        // so a layout that drops one of these ids fails at bind time, not at the first use of the
        // field.
        view = finder.findRequiredView(source, R.id.iv_dialog_short_video_head, "field 'ivDialogShortVideoHead'");
        // castView checks the view against the field's declared type; a layout element of another
        // class fails here with the same description.
        target.ivDialogShortVideoHead = finder.castView(view, R.id.iv_dialog_short_video_head, "field 'ivDialogShortVideoHead'");
        view = finder.findRequiredView(source, R.id.tv_dialog_short_video_name, "field 'tvDialogShortVideoName'");
        target.tvDialogShortVideoName = finder.castView(view, R.id.tv_dialog_short_video_name, "field 'tvDialogShortVideoName'");
        // The description names both the field and onClcik because this view is stored and also
        // given a click listener.
        view = finder.findRequiredView(source, R.id.iv_dialog_short_video_close, "field 'ivDialogShortVideoClose' and method 'onClcik'");
        target.ivDialogShortVideoClose = finder.castView(view, R.id.iv_dialog_short_video_close, "field 'ivDialogShortVideoClose'");
        // DebouncingOnClickListener drops clicks that arrive before the next frame once one has
        // been handled, so a quick double tap on close reaches onClcik only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through unchanged, and onClcik tells the five
                // listeners apart by its id, so they can all share one handler.
                target.onClcik(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_dialog_short_video, "field 'llDialogShortVideo'");
        target.llDialogShortVideo = finder.castView(view, R.id.ll_dialog_short_video, "field 'llDialogShortVideo'");
        view = finder.findRequiredView(source, R.id.view_dialog_short_video_name, "field 'viewDialogShortVideoName'");
        // Assigned without castView because the field is declared as a plain View, so there is no
        // type to check.
        target.viewDialogShortVideoName = view;
        view = finder.findRequiredView(source, R.id.tv_dialog_short_video_content, "field 'tvDialogShortVideoContent'");
        target.tvDialogShortVideoContent = finder.castView(view, R.id.tv_dialog_short_video_content, "field 'tvDialogShortVideoContent'");
        view = finder.findRequiredView(source, R.id.view_dialog_short_video_content, "field 'viewDialogShortVideoContent'");
        target.viewDialogShortVideoContent = view;
        view = finder.findRequiredView(source, R.id.iv_dialog_short_video_goods, "field 'ivDialogShortVideoGoods'");
        target.ivDialogShortVideoGoods = finder.castView(view, R.id.iv_dialog_short_video_goods, "field 'ivDialogShortVideoGoods'");
        view = finder.findRequiredView(source, R.id.tv_dialog_short_video_goods_name, "field 'tvDialogShortVideoGoodsName'");
        target.tvDialogShortVideoGoodsName = finder.castView(view, R.id.tv_dialog_short_video_goods_name, "field 'tvDialogShortVideoGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_dialog_short_video_goods_price, "field 'tvDialogShortVideoGoodsPrice'");
        target.tvDialogShortVideoGoodsPrice = finder.castView(view, R.id.tv_dialog_short_video_goods_price, "field 'tvDialogShortVideoGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tv_dialog_short_video_goods_commission, "field 'tvDialogShortVideoGoodsCommission'");
        target.tvDialogShortVideoGoodsCommission = finder.castView(view, R.id.tv_dialog_short_video_goods_commission, "field 'tvDialogShortVideoGoodsCommission'");
        view = finder.findRequiredView(source, R.id.ll_dialog_short_video_goods_price, "field 'llDialogShortVideoGoodsPrice'");
        target.llDialogShortVideoGoodsPrice = finder.castView(view, R.id.ll_dialog_short_video_goods_price, "field 'llDialogShortVideoGoodsPrice'");
        // The bottom buy button goes through the same onClcik as the inline buy button and the
        // goods container, and it reaches the same case there.
        view = finder.findRequiredView(source, R.id.btn_dialog_short_video_goods_bottom_buy, "field 'btnDialogShortVideoGoodsBottomBuy' and method 'onClcik'");
        target.btnDialogShortVideoGoodsBottomBuy = finder.castView(view, R.id.btn_dialog_short_video_goods_bottom_buy, "field 'btnDialogShortVideoGoodsBottomBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClcik(v);
            }
        });
        // Share clicks also arrive at onClcik, where they have their own case, separate from the
        // buy buttons.
        view = finder.findRequiredView(source, R.id.btn_dialog_short_video_goods_share, "field 'btnDialogShortVideoGoodsShare' and method 'onClcik'");
        target.btnDialogShortVideoGoodsShare = finder.castView(view, R.id.btn_dialog_short_video_goods_share, "field 'btnDialogShortVideoGoodsShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClcik(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_dialog_short_video_goods_bottom_price, "field 'tvDialogShortVideoGoodsBottomPrice'");
        target.tvDialogShortVideoGoodsBottomPrice = finder.castView(view, R.id.tv_dialog_short_video_goods_bottom_price, "field 'tvDialogShortVideoGoodsBottomPrice'");
        // The inline buy button is bound after the bottom price text, but the order makes no
        // difference because each lookup is independent.
        view = finder.findRequiredView(source, R.id.btn_dialog_short_video_goods_buy, "field 'btnDialogShortVideoGoodsBuy' and method 'onClcik'");
        target.btnDialogShortVideoGoodsBuy = finder.castView(view, R.id.btn_dialog_short_video_goods_buy, "field 'btnDialogShortVideoGoodsBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClcik(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_dialog_short_video_goods_bottom, "field 'llDialogShortVideoGoodsBottom'");
        target.llDialogShortVideoGoodsBottom = finder.castView(view, R.id.ll_dialog_short_video_goods_bottom, "field 'llDialogShortVideoGoodsBottom'");
        // The whole goods container is clickable as well, so a tap anywhere on the card reaches
        // the same onClcik case as the buy buttons.
        view = finder.findRequiredView(source, R.id.rl_dialog_short_video_goods, "field 'rlDialogShortVideoGoods' and method 'onClcik'");
        target.rlDialogShortVideoGoods = finder.castView(view, R.id.rl_dialog_short_video_goods, "field 'rlDialogShortVideoGoods'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClcik(v);
            }
        });
    }

    /**
     * Order does not matter here, since each line only clears one field.
     */
    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The click listeners attached in bind stay on their views
        // and still hold the target they captured.
        target.ivDialogShortVideoHead = null;
        target.tvDialogShortVideoName = null;
        target.ivDialogShortVideoClose = null;
        target.llDialogShortVideo = null;
        target.viewDialogShortVideoName = null;
        target.tvDialogShortVideoContent = null;
        target.viewDialogShortVideoContent = null;
        target.ivDialogShortVideoGoods = null;
        target.tvDialogShortVideoGoodsName = null;
        target.tvDialogShortVideoGoodsPrice = null;
        target.tvDialogShortVideoGoodsCommission = null;
        target.llDialogShortVideoGoodsPrice = null;
        target.btnDialogShortVideoGoodsBottomBuy = null;
        target.btnDialogShortVideoGoodsShare = null;
        target.tvDialogShortVideoGoodsBottomPrice = null;
        target.btnDialogShortVideoGoodsBuy = null;
        target.llDialogShortVideoGoodsBottom = null;
        target.rlDialogShortVideoGoods = null;
    }
}
