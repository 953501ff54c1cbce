/*
 * Binds TslmInviteMemberPostView's five view fields to children of its inflated layout by id, and
 * nulls them on unbind. Each lookup is required, so bind fails when an id is missing. The quoted
 * field name is used for that failure.
 */
package app.elsator.view.poster;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;

public class TslmInviteMemberPostView$$ViewBinder<T extends TslmInviteMemberPostView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.baseSv = finder.castView(finder.findRequiredView(source, R.id.base_sv, "field 'baseSv'"), R.id.base_sv, "field 'baseSv'");
        target.contentLl = finder.castView(finder.findRequiredView(source, R.id.content_ll, "field 'contentLl'"), R.id.content_ll, "field 'contentLl'");
        target.ivBusinessAd = finder.castView(finder.findRequiredView(source, R.id.iv_business_ad, "field 'ivBusinessAd'"), R.id.iv_business_ad, "field 'ivBusinessAd'");
        target.tvBusinessTip = finder.castView(finder.findRequiredView(source, R.id.tv_business_tip, "field 'tvBusinessTip'"), R.id.tv_business_tip, "field 'tvBusinessTip'");
        target.ivPosterCode = finder.castView(finder.findRequiredView(source, R.id.iv_poster_code, "field 'ivPosterCode'"), R.id.iv_poster_code, "field 'ivPosterCode'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fields read null, which the poster view's image callbacks check before
        // using ivBusinessAd.
        target.baseSv = null;
        target.contentLl = null;
        target.ivBusinessAd = null;
        target.tvBusinessTip = null;
        target.ivPosterCode = null;
    }
}
