/*
 * Wires OrderReceiverView's six bound fields to views found under a given source object. bind
 * looks up each id with findRequiredView, which fails when the view is absent, then casts it to
 * the field's declared type. unbind nulls the same six fields so the host view no longer holds the
 * child views.
 */
package app.elsator.view.order.orderDetail.module;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;

public class OrderReceiverView$$ViewBinder<T extends OrderReceiverView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field name only labels the error raised when the id is missing or the cast
        // does not fit the field type; it does not affect the lookup itself.
        target.mReceiverNameTv = finder.castView(finder.findRequiredView(source, R.id.receiver_name_tv, "field \'mReceiverNameTv\'"), R.id.receiver_name_tv, "field \'mReceiverNameTv\'");
        target.mReceiverPhoneTv = finder.castView(finder.findRequiredView(source, R.id.receiver_phone_tv, "field \'mReceiverPhoneTv\'"), R.id.receiver_phone_tv, "field \'mReceiverPhoneTv\'");
        target.mReceiverAddressTv = finder.castView(finder.findRequiredView(source, R.id.receiver_address_tv, "field \'mReceiverAddressTv\'"), R.id.receiver_address_tv, "field \'mReceiverAddressTv\'");
        target.mReceiverIdcardNameTv = finder.castView(finder.findRequiredView(source, R.id.receiver_idcard_name_tv, "field \'mReceiverIdcardNameTv\'"), R.id.receiver_idcard_name_tv, "field \'mReceiverIdcardNameTv\'");
        target.mReceiverIdcardTv = finder.castView(finder.findRequiredView(source, R.id.receiver_idcard_tv, "field \'mReceiverIdcardTv\'"), R.id.receiver_idcard_tv, "field \'mReceiverIdcardTv\'");
        target.mReceiverIdcardLl = finder.castView(finder.findRequiredView(source, R.id.receiver_idcard_ll, "field \'mReceiverIdcardLl\'"), R.id.receiver_idcard_ll, "field \'mReceiverIdcardLl\'");
    }

    @Override
    public void unbind(T target) {
        // This list has to match bind: any field added there must also be cleared here, or it
        // keeps its view after unbind.
        target.mReceiverNameTv = null;
        target.mReceiverPhoneTv = null;
        target.mReceiverAddressTv = null;
        target.mReceiverIdcardNameTv = null;
        target.mReceiverIdcardTv = null;
        target.mReceiverIdcardLl = null;
    }
}
