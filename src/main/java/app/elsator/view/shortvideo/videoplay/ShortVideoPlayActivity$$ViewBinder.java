/*
 * Binds the views of ShortVideoPlayActivity: bind looks up each required view by id in source,
 * casts it to the field's type and stores it on the target. unbind nulls the same five fields. The
 * delete image is the only view that also gets a click handler.
 */
package app.elsator.view.shortvideo.videoplay;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShortVideoPlayActivity$$ViewBinder<T extends ShortVideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.rcvShortVideo = finder.castView(finder.findRequiredView(source, R.id.rcv_short_video, "field 'rcvShortVideo'"), R.id.rcv_short_video, "field 'rcvShortVideo'");
    target.srlShortVideo = finder.castView(finder.findRequiredView(source, R.id.srl_short_video, "field 'srlShortVideo'"), R.id.srl_short_video, "field 'srlShortVideo'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rlShortVideo = finder.castView(finder.findRequiredView(source, R.id.rl_short_video, "field 'rlShortVideo'"), R.id.rl_short_video, "field 'rlShortVideo'");
    View view;
    // The delete image is looked up once and used twice: stored in its field, and given a
    // debounced listener that forwards taps to target.onClick.
    view = finder.findRequiredView(source, R.id.iv_short_video_delete, "field 'ivShortVideoDelete' and method 'onClick'");
    target.ivShortVideoDelete = finder.castView(view, R.id.iv_short_video_delete, "field 'ivShortVideoDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields keeps the activity from holding on to its views once it is unbound.
    target.rcvShortVideo = null;
    target.srlShortVideo = null;
    target.toolbar = null;
    target.rlShortVideo = null;
    target.ivShortVideoDelete = null;
  }
}
