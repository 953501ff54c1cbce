/*
 * Binds the store-info screen's views to the activity's fields and connects its two clickable rows
 * to the activity's click handler. bind finds each view by id in the source, casts it to the
 * field's type and assigns it. unbind clears the same eight fields. bind needs the layout to be
 * inflated first, because findRequiredView fails when an id is absent.
 */
package app.elsator.view.tslm;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TslmStoreInfoActivity$$ViewBinder<T extends TslmStoreInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.store_logo_iv, "field 'mStoreLogoIv'");
        target.mStoreLogoIv = finder.castView(view, R.id.store_logo_iv, "field 'mStoreLogoIv'");
        view = finder.findRequiredView(source, R.id.store_name_tv, "field 'mStoreNameTv'");
        target.mStoreNameTv = finder.castView(view, R.id.store_name_tv, "field 'mStoreNameTv'");
        view = finder.findRequiredView(source, R.id.brand_tv, "field 'mBrandTv'");
        target.mBrandTv = finder.castView(view, R.id.brand_tv, "field 'mBrandTv'");
        view = finder.findRequiredView(source, R.id.category_tv, "field 'mCategoryTv'");
        target.mCategoryTv = finder.castView(view, R.id.category_tv, "field 'mCategoryTv'");
        view = finder.findRequiredView(source, R.id.create_date_tv, "field 'mCreateDateTv'");
        target.mCreateDateTv = finder.castView(view, R.id.create_date_tv, "field 'mCreateDateTv'");
        view = finder.findRequiredView(source, R.id.profile_tv, "field 'mProfileTv'");
        target.mProfileTv = finder.castView(view, R.id.profile_tv, "field 'mProfileTv'");
        view = finder.findRequiredView(source, R.id.tag_ll, "field 'mTagLl'");
        target.mTagLl = finder.castView(view, R.id.tag_ll, "field 'mTagLl'");
        // The profile_rl and tag_cl rows are not stored in fields. Both pass the clicked view to
        // onViewClicked, which chooses the action by the view's id. The debouncing listener drops
        // quick repeat taps.
        view = finder.findRequiredView(source, R.id.profile_rl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tag_cl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the field-bound views are released here; the click listeners set in bind stay on their
     * views.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.mStoreLogoIv = null;
        target.mStoreNameTv = null;
        target.mBrandTv = null;
        target.mCategoryTv = null;
        target.mCreateDateTv = null;
        target.mProfileTv = null;
        target.mTagLl = null;
    }
}
