/*
 * Binds NewProSearchActivity's annotated fields to views found by id in the source. bind() looks
 * up each required view, casts it to the field's type and assigns it. It also wires the cancel
 * text view's clicks to target.onClick through a debouncing listener. unbind() nulls the same five
 * fields so the activity stops referring to those views.
 */
package app.elsator.view.goodsManage;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewProSearchActivity$$ViewBinder<T extends app.elsator.view.goodsManage.NewProSearchActivity> implements ButterKnife.ViewBinder<T> {
  
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
	// The description string is used in the error raised when the id is not found in the source.
	target.titleSearchCet = finder.castView(finder.findRequiredView(source, R.id.title_search_cet, "field 'titleSearchCet'"), R.id.title_search_cet, "field 'titleSearchCet'"); 
	// The cancel view is held in a local so the same instance both fills the field and receives
	// the click listener.
	View view = finder.findRequiredView(source, R.id.title_search_cancel_tv, "field 'titleSearchCancelTv' and method 'onClick'");
	target.titleSearchCancelTv = finder.castView(view, R.id.title_search_cancel_tv, "field 'titleSearchCancelTv'"); 
	view.setOnClickListener(new DebouncingOnClickListener() {
		@Override public void doClick(
	android.view.View v
) {
			target.onClick(v);
		}
	});
	target.rcvProSearch = finder.castView(finder.findRequiredView(source, R.id.rcv_pro_search, "field 'rcvProSearch'"), R.id.rcv_pro_search, "field 'rcvProSearch'"); 
	target.srlProSearch = finder.castView(finder.findRequiredView(source, R.id.srl_pro_search, "field 'srlProSearch'"), R.id.srl_pro_search, "field 'srlProSearch'"); 
	target.llSearch = finder.castView(finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'"), R.id.ll_search, "field 'llSearch'"); 
  }

  @Override
  public void unbind(T target) {
	target.titleSearchCet = null;
	target.titleSearchCancelTv = null;
	target.rcvProSearch = null;
	target.srlProSearch = null;
	target.llSearch = null;
  }
}
