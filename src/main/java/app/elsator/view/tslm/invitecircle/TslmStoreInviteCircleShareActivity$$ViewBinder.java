/*
 * Binds the share activity's views for ButterKnife. bind looks up each required view by id in
 * source and casts it into the activity's matching field. For the five clickable views it also
 * installs a listener that forwards to onViewClicked. unbind nulls every field it set.
 * findRequiredView fails as soon as an id is missing from the layout, and the quoted description
 * names the field, and the method where one applies, in that error. The fields therefore hold
 * views only between bind and unbind.
 */
package app.elsator.view.tslm.invitecircle;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TslmStoreInviteCircleShareActivity$$ViewBinder<T extends TslmStoreInviteCircleShareActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView casts to the field's type, so a layout view of the wrong type fails here rather
        // than at first use.
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        // The description names both the field and the click method, because this view feeds both.
        View view = finder.findRequiredView(source, R.id.tv_share_save, "field 'mTvShareSave' and method 'onViewClicked'");
        target.mTvShareSave = finder.castView(view, R.id.tv_share_save, "field 'mTvShareSave'");
        // DebouncingOnClickListener drops further clicks posted in the same frame, so a quick
        // double tap on save or share runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method; the activity tells the buttons apart by
                // view id.
                target.onViewClicked(p0);
            }
        });
        View view1 = finder.findRequiredView(source, R.id.tv_share_wechat, "field 'mTvShareWechat' and method 'onViewClicked'");
        target.mTvShareWechat = finder.castView(view1, R.id.tv_share_wechat, "field 'mTvShareWechat'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = finder.findRequiredView(source, R.id.tv_share_wechat_circle, "field 'mTvShareWechatCircle' and method 'onViewClicked'");
        target.mTvShareWechatCircle = finder.castView(view2, R.id.tv_share_wechat_circle, "field 'mTvShareWechatCircle'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = finder.castView(view3, R.id.tv_cancel, "field 'mTvCancel'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The poster, QR code and title views are bound for display only and get no listener.
        target.mIvInvitePoster = finder.castView(finder.findRequiredView(source, R.id.iv_invite_poster, "field 'mIvInvitePoster'"), R.id.iv_invite_poster, "field 'mIvInvitePoster'");
        target.mIvQrCode = finder.castView(finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'");
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        // This view is the invite-main-account toggle, the fifth clickable view.
        View view4 = finder.findRequiredView(source, R.id.tv_is_one_admin, "field 'mTvIsOneAdmin' and method 'onViewClicked'");
        target.mTvIsOneAdmin = finder.castView(view4, R.id.tv_is_one_admin, "field 'mTvIsOneAdmin'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCardViewPoster = finder.castView(finder.findRequiredView(source, R.id.card_view_poster, "field 'mCardViewPoster'"), R.id.card_view_poster, "field 'mCardViewPoster'");
        // llyt_poster is the layout the activity renders to a bitmap for saving and sharing.
        target.mLlytPoster = finder.castView(finder.findRequiredView(source, R.id.llyt_poster, "field 'mLlytPoster'"), R.id.llyt_poster, "field 'mLlytPoster'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here, so the activity holds no view references
        // after unbinding.
        target.mToolbar = null;
        target.mTvShareSave = null;
        target.mTvShareWechat = null;
        target.mTvShareWechatCircle = null;
        target.mTvCancel = null;
        target.mIvInvitePoster = null;
        target.mIvQrCode = null;
        target.mTvTitle = null;
        target.mTvIsOneAdmin = null;
        target.mCardViewPoster = null;
        target.mLlytPoster = null;
    }
}
