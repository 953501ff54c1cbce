/*
 * Binds the nine views of ShortVideoShareView that the poster fills in, with no click handling.
 * unbind clears the same nine fields, and ShortVideoShareView.destroy triggers it through
 * ButterKnife.unbind.
 */
package app.elsator.view.shortvideo.videoplay;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class ShortVideoShareView$$ViewBinder<T extends ShortVideoShareView> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each field is looked up with findRequiredView and cast to its declared type, so a missing id
    // or a mismatched view type fails the whole bind.
    View view;
    // ivShortVideoShare
    view = finder.findRequiredView(source, R.id.iv_short_video_share, "field 'ivShortVideoShare'");
    target.ivShortVideoShare = finder.castView(view, R.id.iv_short_video_share, "field 'ivShortVideoShare'");
    // ivShortVideoShareCode
    view = finder.findRequiredView(source, R.id.iv_short_video_share_code, "field 'ivShortVideoShareCode'");
    target.ivShortVideoShareCode = finder.castView(view, R.id.iv_short_video_share_code, "field 'ivShortVideoShareCode'");
    // llShortVideoShareCode
    view = finder.findRequiredView(source, R.id.ll_short_video_share_code, "field 'llShortVideoShareCode'");
    target.llShortVideoShareCode = finder.castView(view, R.id.ll_short_video_share_code, "field 'llShortVideoShareCode'");
    // ivShortVideoShareHead
    view = finder.findRequiredView(source, R.id.iv_short_video_share_head, "field 'ivShortVideoShareHead'");
    target.ivShortVideoShareHead = finder.castView(view, R.id.iv_short_video_share_head, "field 'ivShortVideoShareHead'");
    // tvShortVideoShareName
    view = finder.findRequiredView(source, R.id.tv_short_video_share_name, "field 'tvShortVideoShareName'");
    target.tvShortVideoShareName = finder.castView(view, R.id.tv_short_video_share_name, "field 'tvShortVideoShareName'");
    // llShortVideoShare
    view = finder.findRequiredView(source, R.id.ll_short_video_share, "field 'llShortVideoShare'");
    target.llShortVideoShare = finder.castView(view, R.id.ll_short_video_share, "field 'llShortVideoShare'");
    // tvShortVideoShareContent
    view = finder.findRequiredView(source, R.id.tv_short_video_share_content, "field 'tvShortVideoShareContent'");
    target.tvShortVideoShareContent = finder.castView(view, R.id.tv_short_video_share_content, "field 'tvShortVideoShareContent'");
    // rlContent
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    // rlContent is the container that ShortVideoShareView.getPrintLayout returns, and baseSv is
    // the ScrollView passed to adaptivePic, so both must exist in the layout.
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    // baseSv
    view = finder.findRequiredView(source, R.id.base_sv, "field 'baseSv'");
    target.baseSv = finder.castView(view, R.id.base_sv, "field 'baseSv'");
  }

  /**
   * All nine references are set to null. After this, ShortVideoShareView relies on its mIsDestroy
   * flag to keep image callbacks from touching them.
   */
  @Override
  public void unbind(T target) {
    target.ivShortVideoShare = null;

    target.ivShortVideoShareCode = null;

    target.llShortVideoShareCode = null;

    target.ivShortVideoShareHead = null;

    target.tvShortVideoShareName = null;

    target.llShortVideoShare = null;

    target.tvShortVideoShareContent = null;

    target.rlContent = null;

    target.baseSv = null;
  }
}
