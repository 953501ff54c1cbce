/*
 * Binds the activity's view fields and its single click handler to views in its inflated layout.
 * bind runs once the layout exists. It looks up each id through the Finder, casts the view to the
 * field's type and stores it on target. For seven ids it also attaches a debouncing listener that
 * forwards the tapped view to target.onViewClicked, which then tells the sources apart by id.
 * unbind later nulls the twelve view fields, but it leaves the click listeners attached to the
 * views.
 */
package app.elsator.view.tslm;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.view.tslm.view.TslmPlatformView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic over T, so the same binder fills in an instance of TslmPlatformHomeActivity or of any
 * subclass of it.
 */
public class TslmPlatformHomeActivity$$ViewBinder<T extends TslmPlatformHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the id is absent from source, and the quoted description names
        // the missing member in the error. castView then casts to the field's declared type, so a
        // layout view of an incompatible class also fails at bind time rather than at first use.
        target.mStoreLogoIv = finder.castView(finder.findRequiredView(source, R.id.store_logo_iv, "field 'mStoreLogoIv'"), R.id.store_logo_iv, "field 'mStoreLogoIv'");
        target.mStoreNameTv = finder.castView(finder.findRequiredView(source, R.id.store_name_tv, "field 'mStoreNameTv'"), R.id.store_name_tv, "field 'mStoreNameTv'");
        target.mPlatformTv = finder.castView(finder.findRequiredView(source, R.id.platform_tv, "field 'mPlatformTv'"), R.id.platform_tv, "field 'mPlatformTv'");
        // One local is reused for each id that needs a listener, so a single lookup serves both
        // the field assignment and setOnClickListener.
        View view;
        view = finder.findRequiredView(source, R.id.top_rl, "field 'mTopRl' and method 'onViewClicked'");
        target.mTopRl = finder.castView(view, R.id.top_rl, "field 'mTopRl'");
        // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked.
        // Every clickable id funnels into that one method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.invite_circle_tv, "field 'mInviteCircleTv' and method 'onViewClicked'");
        target.mInviteCircleTv = finder.castView(view, R.id.invite_circle_tv, "field 'mInviteCircleTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTslmPlatformView = finder.castView(finder.findRequiredView(source, R.id.tslm_platform_view, "field 'mTslmPlatformView'"), R.id.tslm_platform_view, "field 'mTslmPlatformView'");
        target.mMemberDataView = finder.castView(finder.findRequiredView(source, R.id.member_data_view, "field 'mMemberDataView'"), R.id.member_data_view, "field 'mMemberDataView'");
        target.mStoreDataView = finder.castView(finder.findRequiredView(source, R.id.store_data_view, "field 'mStoreDataView'"), R.id.store_data_view, "field 'mStoreDataView'");
        target.mCircleRv = finder.castView(finder.findRequiredView(source, R.id.circle_rv, "field 'mCircleRv'"), R.id.circle_rv, "field 'mCircleRv'");
        target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        // These five ids have no field. They are looked up only to attach the click forwarder, yet
        // they are still required, so a layout lacking any of them fails in bind.
        view = finder.findRequiredView(source, R.id.toolbar_right_iv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.twitter_achieve_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.commission_entrance_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.order_entrance_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.invite_entrance_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears only the fields assigned in bind. Afterwards the activity must not touch these
        // views until bind runs again.
        target.mStoreLogoIv = null;
        target.mStoreNameTv = null;
        target.mPlatformTv = null;
        target.mTopRl = null;
        target.mInviteCircleTv = null;
        target.mTslmPlatformView = null;
        target.mMemberDataView = null;
        target.mStoreDataView = null;
        target.mCircleRv = null;
        target.mScrollView = null;
        target.mToolbar = null;
        target.mRefreshLayout = null;
    }
}
