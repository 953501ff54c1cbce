/*
 * Binds VideoMaxActivity's three layout fields for ButterKnife. Each view is looked up by ID as
 * required, so a missing ID fails binding with the field name in the message, and is then cast to
 * the field's type. unbind sets the same three fields back to null.
 */
package app.elsator.view.commission.donate;

import android.view.View;
import android.widget.FrameLayout;

import app.elsator.R;

import butterknife.ButterKnife;

public class VideoMaxActivity$$ViewBinder<T extends app.elsator.view.commission.donate.VideoMaxActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_max_layout, "field 'mVideoMaxLayout'");
    target.mVideoMaxLayout = finder.castView(view, R.id.video_max_layout, "field 'mVideoMaxLayout'");
    view = finder.findRequiredView(source, R.id.landscape_layout, "field 'mLandscapeLayout'");
    target.mLandscapeLayout = finder.castView(view, R.id.landscape_layout, "field 'mLandscapeLayout'");
    view = finder.findRequiredView(source, R.id.full_screen_group, "field 'mFlVideoContainer'");
    // The full_screen_group ID goes to mFlVideoContainer, which resize in VideoMaxActivity sizes
    // to the video.
    target.mFlVideoContainer = finder.castView(view, R.id.full_screen_group, "field 'mFlVideoContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mVideoMaxLayout = null;
    target.mLandscapeLayout = null;
    target.mFlVideoContainer = null;
  }
}
