/*
 * Butter Knife view binder for the category picker. It finds the toolbar, refresh layout, list and
 * choose button by id, casts them and stores them in the screen's fields. A debounced click
 * listener on the choose button forwards the clicked view to onViewClick. unbind nulls the same
 * four fields.
 */
package app.elsator.view.tslm.circle;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CircleCategoryActivity$$ViewBinder<T extends app.elsator.view.tslm.circle.CircleCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.srlClassify, "field 'srlClassify'");
    target.srlClassify = finder.castView(view, R.id.srlClassify, "field 'srlClassify'");
    view = finder.findRequiredView(source, R.id.rvClassify, "field 'rvClassify'");
    target.rvClassify = finder.castView(view, R.id.rvClassify, "field 'rvClassify'");
    view = finder.findRequiredView(source, R.id.choose_classify_tv, "field 'mChooseClassifyTv' and method 'onViewClick'");
    target.mChooseClassifyTv = finder.castView(view, R.id.choose_classify_tv, "field 'mChooseClassifyTv'");
    // The clicked view is passed through so onViewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listener remains on the view.
    target.mToolbar = null;
    target.srlClassify = null;
    target.rvClassify = null;
    target.mChooseClassifyTv = null;
  }
}
