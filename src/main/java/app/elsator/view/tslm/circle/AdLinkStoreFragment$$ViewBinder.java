/*
 * ButterKnife binder for the store tab: it fills the mark, picture, title and divider fields, and
 * sends clicks on the ad_link_cl container to onViewClicked.
 */
package app.elsator.view.tslm.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AdLinkStoreFragment$$ViewBinder<T extends AdLinkStoreFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    
    view = finder.findRequiredView(source, R.id.select_iv, "field 'mSelectIv'");
    target.mSelectIv = finder.castView(view, R.id.select_iv, "field 'mSelectIv'");
    
    view = finder.findRequiredView(source, R.id.pic_iv, "field 'mPicIv'");
    target.mPicIv = finder.castView(view, R.id.pic_iv, "field 'mPicIv'");
    
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    
    view = finder.findRequiredView(source, R.id.divide_view, "field 'mDivideView'");
    // The divider is kept as a plain View, so no cast is made.
    target.mDivideView = view;
    
    view = finder.findRequiredView(source, R.id.ad_link_cl, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that comes right after another, then calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    
    // Only the fields are cleared; the click listener set in bind stays on its view.
    target.mSelectIv = null;
    target.mPicIv = null;
    target.mTitleTv = null;
    target.mDivideView = null;
  }
}
