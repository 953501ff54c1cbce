/*
 * Connects VoiceRemindFragment to its layout by looking up four required views by id (the lock and
 * dot images, and the number and text labels) and assigning them to the fragment's fields. unbind
 * sets all four back to null, so the fragment no longer holds views from a destroyed layout.
 */
package app.elsator.view.tslm.cashier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;

public class VoiceRemindFragment$$ViewBinder<T extends VoiceRemindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, quoting the field name, if the layout lacks that id; castView then casts
    // the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_lock, "field 'mIvLock'");
    target.mIvLock = finder.castView(view, R.id.iv_lock, "field 'mIvLock'");
    view = finder.findRequiredView(source, R.id.iv_dot, "field 'mIvDot'");
    target.mIvDot = finder.castView(view, R.id.iv_dot, "field 'mIvDot'");
    view = finder.findRequiredView(source, R.id.tv_lock_num, "field 'mTvLockNum'");
    target.mTvLockNum = finder.castView(view, R.id.tv_lock_num, "field 'mTvLockNum'");
    view = finder.findRequiredView(source, R.id.tv_lock_str, "field 'mTvLockStr'");
    target.mTvLockStr = finder.castView(view, R.id.tv_lock_str, "field 'mTvLockStr'");
  }

  @Override
  public void unbind(T target) {
    target.mIvLock = null;
    target.mIvDot = null;
    target.mTvLockNum = null;
    target.mTvLockStr = null;
  }
}
