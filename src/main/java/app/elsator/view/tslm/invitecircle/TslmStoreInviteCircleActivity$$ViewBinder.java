/*
 * Wires TslmStoreInviteCircleActivity's bound fields and its click handler to the views under
 * source. bind finds each required view by id, casts it into the matching field, and attaches
 * debouncing click listeners to four views. All four listeners forward to onViewClicked(View),
 * which branches on the view id. unbind nulls the seven view fields afterwards but leaves the
 * listeners on the views.
 */
package app.elsator.view.tslm.invitecircle;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TslmStoreInviteCircleActivity$$ViewBinder<T extends TslmStoreInviteCircleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if the id is absent, so every id used
    // here must exist in the inflated layout.
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    // One local is reused for each view that needs a click listener after its lookup.
    View view;
    // The right toolbar text is both a field and a click target, so a single lookup feeds both the
    // cast and the listener.
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onViewClicked'");
    target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
    // DebouncingOnClickListener drops a click that arrives right after an accepted one, so a fast
    // double tap opens one screen or dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRecruiterCommission = finder.castView(finder.findRequiredView(source, R.id.tv_recruiter_commission, "field 'mTvRecruiterCommission'"), R.id.tv_recruiter_commission, "field 'mTvRecruiterCommission'");
    target.mTvStoreCommission = finder.castView(finder.findRequiredView(source, R.id.tv_store_commission, "field 'mTvStoreCommission'"), R.id.tv_store_commission, "field 'mTvStoreCommission'");
    target.mTvStoreCommission2 = finder.castView(finder.findRequiredView(source, R.id.tv_store_commission_2, "field 'mTvStoreCommission2'"), R.id.tv_store_commission_2, "field 'mTvStoreCommission2'");
    target.mTvDevelopNum = finder.castView(finder.findRequiredView(source, R.id.tv_develop_num, "field 'mTvDevelopNum'"), R.id.tv_develop_num, "field 'mTvDevelopNum'");
    target.mTvTotalCommission = finder.castView(finder.findRequiredView(source, R.id.tv_total_commission, "field 'mTvTotalCommission'"), R.id.tv_total_commission, "field 'mTvTotalCommission'");
    // The send button and the two row layouts below are click targets only: they are not stored in
    // fields and so are not cleared in unbind.
    view = finder.findRequiredView(source, R.id.tv_send_invite, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llyt_develop_num, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llyt_total_commission, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mToolbarRightTv = null;
    target.mTvRecruiterCommission = null;
    target.mTvStoreCommission = null;
    target.mTvStoreCommission2 = null;
    target.mTvDevelopNum = null;
    target.mTvTotalCommission = null;
  }
}
