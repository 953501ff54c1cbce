/*
 * Connects the order detail screen's view fields to views in its layout and sends clicks on twelve
 * views to the screen's single onClick method. bind runs first. For each id, it looks up the view
 * through the Finder, casts it to the field's type and stores it on the target. For clickable ids,
 * it also attaches a debouncing listener that forwards the clicked view. unbind later sets the
 * fifteen view fields back to null so the screen no longer holds them. It does not remove the
 * listeners.
 */
package app.elsator.view.order;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds an OrderDetailActivity or a subclass of it; the target's view fields must be
 * package-visible so this class can assign them directly.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when the id is missing from source, and castView throws when the
     * view has the wrong type, so a layout change that drops or retypes any of these ids fails
     * here rather than later. The quoted text is used only to name the field or method in that
     * error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        View viewToolbarRight;
        // The view is kept in a local so the same instance is both cast into the field and given
        // the click listener.
        viewToolbarRight = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onClick'");
        target.toolbarRightTv = finder.castView(viewToolbarRight, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        // The debouncing listener ignores clicks that arrive while an earlier click is still being
        // dispatched, so a fast double tap reaches onClick once. Every listener passes the view
        // through, because onClick tells the buttons apart by view id.
        viewToolbarRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.orderDetailSv = finder.castView(finder.findRequiredView(source, R.id.order_detail_sv, "field 'orderDetailSv'"), R.id.order_detail_sv, "field 'orderDetailSv'");
        target.mBottomBtnCl = finder.castView(finder.findRequiredView(source, R.id.bottom_btn_cl, "field 'mBottomBtnCl'"), R.id.bottom_btn_cl, "field 'mBottomBtnCl'");
        View viewPrint;
        viewPrint = finder.findRequiredView(source, R.id.print_tv, "field 'mPrintTv' and method 'onClick'");
        target.mPrintTv = finder.castView(viewPrint, R.id.print_tv, "field 'mPrintTv'");
        viewPrint.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewSendGoods;
        viewSendGoods = finder.findRequiredView(source, R.id.send_goods_tv, "field 'mSendGoodsTv' and method 'onClick'");
        target.mSendGoodsTv = finder.castView(viewSendGoods, R.id.send_goods_tv, "field 'mSendGoodsTv'");
        viewSendGoods.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewContactSend;
        viewContactSend = finder.findRequiredView(source, R.id.contact_send_tv, "field 'mContactSendTv' and method 'onClick'");
        target.mContactSendTv = finder.castView(viewContactSend, R.id.contact_send_tv, "field 'mContactSendTv'");
        viewContactSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewChangePrice;
        viewChangePrice = finder.findRequiredView(source, R.id.change_price_tv, "field 'mChangePriceTv' and method 'onClick'");
        target.mChangePriceTv = finder.castView(viewChangePrice, R.id.change_price_tv, "field 'mChangePriceTv'");
        viewChangePrice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewDeliverBack;
        viewDeliverBack = finder.findRequiredView(source, R.id.deliver_back_tv, "field 'mDeliverBackTv' and method 'onClick'");
        target.mDeliverBackTv = finder.castView(viewDeliverBack, R.id.deliver_back_tv, "field 'mDeliverBackTv'");
        viewDeliverBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewDeliverAgain;
        viewDeliverAgain = finder.findRequiredView(source, R.id.deliver_again_tv, "field 'mDeliverAgainTv' and method 'onClick'");
        target.mDeliverAgainTv = finder.castView(viewDeliverAgain, R.id.deliver_again_tv, "field 'mDeliverAgainTv'");
        viewDeliverAgain.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewDeliverDetail;
        viewDeliverDetail = finder.findRequiredView(source, R.id.deliver_detail_tv, "field 'mDeliverDetailTv' and method 'onClick'");
        target.mDeliverDetailTv = finder.castView(viewDeliverDetail, R.id.deliver_detail_tv, "field 'mDeliverDetailTv'");
        viewDeliverDetail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewDeliverCancel;
        viewDeliverCancel = finder.findRequiredView(source, R.id.deliver_cancel_tv, "field 'mDeliverCancelTv' and method 'onClick'");
        target.mDeliverCancelTv = finder.castView(viewDeliverCancel, R.id.deliver_cancel_tv, "field 'mDeliverCancelTv'");
        viewDeliverCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The delivery status label only receives text, so it gets a field but no listener.
        target.mDeliverStatusTv = finder.castView(finder.findRequiredView(source, R.id.deliver_status_tv, "field 'mDeliverStatusTv'"), R.id.deliver_status_tv, "field 'mDeliverStatusTv'");
        View viewReceiverShade;
        viewReceiverShade = finder.findRequiredView(source, R.id.order_detail_receiver_shade_tv, "field 'orderDetailReceiverShadeTv' and method 'onClick'");
        target.orderDetailReceiverShadeTv = finder.castView(viewReceiverShade, R.id.order_detail_receiver_shade_tv, "field 'orderDetailReceiverShadeTv'");
        viewReceiverShade.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The logistics row and the copy-order-number button are bound for clicks only; no field
        // holds them, so unbind has nothing to clear for them.
        View viewLogistics;
        viewLogistics = finder.findRequiredView(source, R.id.activity_order_detail_logistics_rl, "method 'onClick'");
        viewLogistics.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewCopyOrderNo;
        viewCopyOrderNo = finder.findRequiredView(source, R.id.copy_orderno_tv, "method 'onClick'");
        viewCopyOrderNo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears exactly the fields that bind assigned, so after this call any use of them on the
     * target sees null.
     */
    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.toolbar = null;
        target.orderDetailSv = null;
        target.mBottomBtnCl = null;
        target.mPrintTv = null;
        target.mSendGoodsTv = null;
        target.mContactSendTv = null;
        target.mChangePriceTv = null;
        target.mDeliverBackTv = null;
        target.mDeliverAgainTv = null;
        target.mDeliverDetailTv = null;
        target.mDeliverCancelTv = null;
        target.mDeliverStatusTv = null;
        target.orderDetailReceiverShadeTv = null;
    }
}
