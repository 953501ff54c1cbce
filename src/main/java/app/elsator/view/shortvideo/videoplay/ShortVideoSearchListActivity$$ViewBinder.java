/*
 * Wires the activity's views and click handling once its layout exists: bind looks up six views by
 * resource ID, casts each into the matching target field, and routes taps on two more views to
 * target.onClcik; unbind later nulls those six fields.
 */
package app.elsator.view.shortvideo.videoplay;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import app.elsator.R;
import app.elsator.view.customView.TagFlowLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.customView.ClearEditText;

public class ShortVideoSearchListActivity$$ViewBinder<T extends ShortVideoSearchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is absent from source, and the quoted text names the
    // field or method in that failure message; castView converts the found view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.title_search_cet, "field 'titleSearchCet'");
    target.titleSearchCet = finder.castView(view, R.id.title_search_cet, "field 'titleSearchCet'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rcv_short_video_list, "field 'rcvShortVideoList'");
    target.rcvShortVideoList = finder.castView(view, R.id.rcv_short_video_list, "field 'rcvShortVideoList'");
    view = finder.findRequiredView(source, R.id.srl_short_video_list, "field 'srlShortVideoList'");
    target.srlShortVideoList = finder.castView(view, R.id.srl_short_video_list, "field 'srlShortVideoList'");
    view = finder.findRequiredView(source, R.id.search_flow_layout, "field 'searchFlowLayout'");
    target.searchFlowLayout = finder.castView(view, R.id.search_flow_layout, "field 'searchFlowLayout'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // Both click views share one handler, which tells them apart by view ID;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one.
    view = finder.findRequiredView(source, R.id.iv_short_video_record_clear, "method 'onClcik'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClcik(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_short_video_cancel, "method 'onClcik'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClcik(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on their
    // views.
    target.titleSearchCet = null;
    target.toolbar = null;
    target.rcvShortVideoList = null;
    target.srlShortVideoList = null;
    target.searchFlowLayout = null;
    target.llSearch = null;
  }
}
