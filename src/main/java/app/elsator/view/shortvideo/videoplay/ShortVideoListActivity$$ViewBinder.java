/*
 * Binds the list screen's views to the activity's fields by resource id and sends clicks on the
 * search and publish views to the activity's onClick. bind looks up each view in source through
 * the finder, which requires every id to be present, then casts it to the field's type. unbind
 * clears the five fields that bind sets.
 */
package app.elsator.view.shortvideo.videoplay;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.customView.ClearEditText;

public class ShortVideoListActivity$$ViewBinder<T extends ShortVideoListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title_search_cet, "field 'titleSearchCet'");
		target.titleSearchCet = finder.castView(view, R.id.title_search_cet, "field 'titleSearchCet'");
		view = finder.findRequiredView(source, R.id.ll_search_replace, "field 'llSearchReplace' and method 'onClick'");
		target.llSearchReplace = finder.castView(view, R.id.ll_search_replace, "field 'llSearchReplace'");
		// Clicks go through ButterKnife's debouncing listener, so rapid repeated taps on the
		// search view reach onClick once rather than opening several screens.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.rcv_short_video_list, "field 'rcvShortVideoList'");
		target.rcvShortVideoList = finder.castView(view, R.id.rcv_short_video_list, "field 'rcvShortVideoList'");
		view = finder.findRequiredView(source, R.id.srl_short_video_list, "field 'srlShortVideoList'");
		target.srlShortVideoList = finder.castView(view, R.id.srl_short_video_list, "field 'srlShortVideoList'");
		// The publish view is looked up only to attach its click listener; no field holds it, so
		// unbind has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.ll_short_video_publish, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Clearing these fields lets the activity drop its view references; ShortVideoListActivity
		// reaches this through ButterKnife.unbind in onDestroy.
		target.titleSearchCet = null;
		target.llSearchReplace = null;
		target.toolbar = null;
		target.rcvShortVideoList = null;
		target.srlShortVideoList = null;
	}
}
