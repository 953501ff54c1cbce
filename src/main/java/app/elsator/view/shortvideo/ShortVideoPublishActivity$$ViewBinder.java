/*
 * Binds the publish screen's views to the activity's fields and routes four clickable views to the
 * one handler onViewClicked, which switches on the view id. bind must run after the layout is
 * inflated. Each lookup uses findRequiredView, so a missing id makes binding fail instead of
 * leaving a null field. Only the cover image and the publish button get both a field and a click
 * handler. unbind clears the fields.
 */
package app.elsator.view.shortvideo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public class ShortVideoPublishActivity$$ViewBinder<T extends ShortVideoPublishActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each castView and setOnClickListener acts on
        // the view found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.input_et, "field 'mInputEt'");
        target.mInputEt = finder.castView(view, R.id.input_et, "field 'mInputEt'");
        view = finder.findRequiredView(source, R.id.cover_iv, "field 'mCoverIv' and method 'onViewClicked'");
        target.mCoverIv = finder.castView(view, R.id.cover_iv, "field 'mCoverIv'");
        // Debouncing listeners ignore rapid repeat taps, so one quick double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.goods_title_tv, "field 'mGoodsTitleTv'");
        target.mGoodsTitleTv = finder.castView(view, R.id.goods_title_tv, "field 'mGoodsTitleTv'");
        view = finder.findRequiredView(source, R.id.change_goods_tv, "field 'mChangeGoodsTv'");
        target.mChangeGoodsTv = finder.castView(view, R.id.change_goods_tv, "field 'mChangeGoodsTv'");
        view = finder.findRequiredView(source, R.id.channel_tv, "field 'mChannelTv'");
        target.mChannelTv = finder.castView(view, R.id.channel_tv, "field 'mChannelTv'");
        view = finder.findRequiredView(source, R.id.publish_btn, "field 'mPublishBtn' and method 'onViewClicked'");
        target.mPublishBtn = finder.castView(view, R.id.publish_btn, "field 'mPublishBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.video_texture_group, "field 'mVideoTextureGroup'");
        target.mVideoTextureGroup = finder.castView(view, R.id.video_texture_group, "field 'mVideoTextureGroup'");
        view = finder.findRequiredView(source, R.id.video_texture_view, "field 'mPLVideoTextureView'");
        target.mPLVideoTextureView = finder.castView(view, R.id.video_texture_view, "field 'mPLVideoTextureView'");
        // The goods row and the channel row are bound only for clicks and have no field on the
        // activity.
        view = finder.findRequiredView(source, R.id.goods_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.channel_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mInputEt = null;
        target.mCoverIv = null;
        target.mGoodsTitleTv = null;
        target.mChangeGoodsTv = null;
        target.mChannelTv = null;
        target.mPublishBtn = null;
        target.mVideoTextureGroup = null;
        target.mPLVideoTextureView = null;
    }
}
