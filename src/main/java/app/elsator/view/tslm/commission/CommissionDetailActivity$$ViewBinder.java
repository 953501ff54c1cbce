/*
 * Copies the views of a CommissionDetailActivity layout into the activity's fields and wires the
 * toolbar's right-hand text to the activity's click handler. bind looks up each view by resource
 * id in the given source, fails through the finder when a required view is absent, and casts the
 * view to the field's type. unbind clears the same nine fields so the views can be released.
 */
package app.elsator.view.tslm.commission;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CommissionDetailActivity$$ViewBinder<T extends CommissionDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.rcvCommissionDetail = finder.castView(finder.findRequiredView(source, R.id.rcv_commission_detail, "field 'rcvCommissionDetail'"), R.id.rcv_commission_detail, "field 'rcvCommissionDetail'");
        target.srlCommissionDetail = finder.castView(finder.findRequiredView(source, R.id.srl_commission_detail, "field 'srlCommissionDetail'"), R.id.srl_commission_detail, "field 'srlCommissionDetail'");
        target.tvPlatformName = finder.castView(finder.findRequiredView(source, R.id.tv_platform_name, "field 'tvPlatformName'"), R.id.tv_platform_name, "field 'tvPlatformName'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.ivTime = finder.castView(finder.findRequiredView(source, R.id.iv_time, "field 'ivTime'"), R.id.iv_time, "field 'ivTime'");
        target.ivPlatform = finder.castView(finder.findRequiredView(source, R.id.iv_platform, "field 'ivPlatform'"), R.id.iv_platform, "field 'ivPlatform'");
        // One lookup serves both the field and the click listener, so the description string names
        // both uses for the finder's error message.
        View view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onClick'");
        target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
            // DebouncingOnClickListener forwards to doClick, which passes the clicked view to the
            // activity's onClick; that handler dispatches on the view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                      target.onClick(view);
                }
            });
    }

    @Override
    public void unbind(T target) {
        // This must clear exactly the fields that bind sets; a field added to bind but not cleared
        // here keeps holding its view after unbind.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.rcvCommissionDetail = null;
        target.srlCommissionDetail = null;
        target.tvPlatformName = null;
        target.tvTime = null;
        target.ivTime = null;
        target.ivPlatform = null;
        target.mToolbarRightTv = null;
    }
}
