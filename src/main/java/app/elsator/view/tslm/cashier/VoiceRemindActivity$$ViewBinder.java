/*
 * Binds the voice-reminder screen's toolbar and pager to their fields and sends clicks on the open
 * control to onViewClick; unbind clears both fields.
 */
package app.elsator.view.tslm.cashier;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VoiceRemindActivity$$ViewBinder<T extends VoiceRemindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    View view;
    // This id has no field. It is looked up only for its debounced click listener, which stays
    // attached after unbind.
    view = finder.findRequiredView(source, R.id.tv_to_open, "method 'onViewClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mViewPager = null;
  }
}
