/*
 * Binds PlatformMemberSearchActivity's views from its layout: four required views are looked up
 * and cast into the activity's fields, and the cancel view gets a debounced click that calls
 * onViewClicked. bind must run before the activity touches those fields, and unbind clears them
 * again.
 */
package app.elsator.view.tslm.member;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class PlatformMemberSearchActivity$$ViewBinder<T extends PlatformMemberSearchActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_cet, "field 'mSearchCet'");
    target.mSearchCet = finder.castView(view, R.id.search_cet, "field 'mSearchCet'");
    view = finder.findRequiredView(source, R.id.search_top_ll, "field 'mSearchTopLl'");
    target.mSearchTopLl = finder.castView(view, R.id.search_top_ll, "field 'mSearchTopLl'");
    view = finder.findRequiredView(source, R.id.search_rv, "field 'mSearchRv'");
    target.mSearchRv = finder.castView(view, R.id.search_rv, "field 'mSearchRv'");
    view = finder.findRequiredView(source, R.id.search_srl, "field 'mSearchSrl'");
    target.mSearchSrl = finder.castView(view, R.id.search_srl, "field 'mSearchSrl'");
    // The cancel view is only looked up for its click. It is not stored on the target, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.search_cancel_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSearchCet = null;
    target.mSearchTopLl = null;
    target.mSearchRv = null;
    target.mSearchSrl = null;
  }
}
