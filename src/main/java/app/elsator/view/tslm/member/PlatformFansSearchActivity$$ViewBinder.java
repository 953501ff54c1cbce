/*
 * Binds PlatformFansSearchActivity's search box, top bar, result list and refresh layout from the
 * layout by id, and attaches a debounced click on the cancel text that calls onViewClicked. Unbind
 * clears the four view fields.
 */
package app.elsator.view.tslm.member;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PlatformFansSearchActivity$$ViewBinder<T extends PlatformFansSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_cet, "field 'mSearchCet'");
    target.mSearchCet = finder.castView(view, R.id.search_cet, "field 'mSearchCet'");
    view = finder.findRequiredView(source, R.id.search_top_ll, "field 'mSearchTopLl'");
    target.mSearchTopLl = finder.castView(view, R.id.search_top_ll, "field 'mSearchTopLl'");
    view = finder.findRequiredView(source, R.id.search_rv, "field 'mSearchRv'");
    target.mSearchRv = finder.castView(view, R.id.search_rv, "field 'mSearchRv'");
    view = finder.findRequiredView(source, R.id.search_srl, "field 'mSearchSrl'");
    target.mSearchSrl = finder.castView(view, R.id.search_srl, "field 'mSearchSrl'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap on cancel calls onViewClicked once; the cancel view
    // itself is not kept in a field.
    view = finder.findRequiredView(source, R.id.search_cancel_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
