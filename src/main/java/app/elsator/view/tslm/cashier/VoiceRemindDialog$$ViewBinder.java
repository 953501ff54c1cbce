/*
 * Connects VoiceRemindDialog to its layout. It looks up the pager by id into mViewPager and routes
 * clicks on confirm_tv to onViewClicked through a debouncing listener.
 */
package app.elsator.view.tslm.cashier;

import android.support.v4.view.ViewPager;
import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VoiceRemindDialog$$ViewBinder<T extends VoiceRemindDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the given field or method text, if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // dismisses the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the click listener on confirm_tv stays attached to its view.
    target.mViewPager = null;
  }
}
