/*
 * Binds ShortVideoShareDialog's four clickable views, keeping only the WeChat row as a field. Each
 * click is sent to the dialog's single onClick, which tells the views apart by id.
 */
package app.elsator.view.shortvideo.videoplay;

import android.view.View;
import android.widget.LinearLayout;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShortVideoShareDialog$$ViewBinder<T extends ShortVideoShareDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for each lookup; findRequiredView fails the bind if the layout
    // lacks that id.
    View view;
    // llShortVideoWechatDialog
    view = finder.findRequiredView(source, R.id.ll_short_video_wechat_dialog, "field 'llShortVideoWechatDialog' and method 'onClick'");
    // The WeChat row is the only view stored on the target, so it is the only one unbind clears.
    target.llShortVideoWechatDialog = finder.castView(view, R.id.ll_short_video_wechat_dialog, "field 'llShortVideoWechatDialog'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot start two shares
    // or downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View view) {
        target.onClick(view
        );
      }
    });
    // ll_short_video_poster_dialog
    view = finder.findRequiredView(source, R.id.ll_short_video_poster_dialog, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View view) {
        target.onClick(view
        );
      }
    });
    // ll_short_video_download_dialog
    view = finder.findRequiredView(source, R.id.ll_short_video_download_dialog, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View view) {
        target.onClick(view
        );
      }
    });
    // iv_short_video_download_dialog_close
    view = finder.findRequiredView(source, R.id.iv_short_video_download_dialog_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View view) {
        target.onClick(view
        );
      }
    });
  }

  @Override
  public void unbind( T target) {
    // Only the stored field is cleared; the click listeners stay on their views.
    target.llShortVideoWechatDialog = null;

  }
}
