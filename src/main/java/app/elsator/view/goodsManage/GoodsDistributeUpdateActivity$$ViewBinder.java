/*
 * Binds the activity's toolbar title, right-hand text button, toolbar and list views from the
 * inflated layout into its fields, and sends clicks on the right-hand button through a debouncing
 * listener to the activity's onClick. bind must run before the activity uses those fields; unbind
 * sets all four back to null so the activity no longer holds the views.
 */
package app.elsator.view.goodsManage;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GoodsDistributeUpdateActivity$$ViewBinder<T extends GoodsDistributeUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    View view;
    // One lookup serves both the field and the click listener, so a missing view reports both uses
    // in its error.
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onClick'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rcvGoodsDistribute = finder.castView(finder.findRequiredView(source, R.id.rcv_goods_distribute, "field 'rcvGoodsDistribute'"), R.id.rcv_goods_distribute, "field 'rcvGoodsDistribute'");
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.rcvGoodsDistribute = null;
  }
}
