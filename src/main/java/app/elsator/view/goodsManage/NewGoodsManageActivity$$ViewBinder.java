/*
 * Binds the activity's toolbar, filter-tab bar, list and refresh-layout views to its fields by
 * resource id, and clears them again. bind looks up each required view through the Finder, casts
 * it into the matching field, and hooks the right toolbar icon to the activity's onClick. unbind
 * nulls the same six fields so the activity stops referencing those views.
 */
package app.elsator.view.goodsManage;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.customView.expandtabview.ExpandTabView;

public class NewGoodsManageActivity$$ViewBinder<T extends app.elsator.view.goodsManage.NewGoodsManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // The description names both the field and the click method, so a missing toolbar_right_iv
    // view is reported against both bindings.
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onClick'");
    target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    // The debouncing listener ignores repeated taps in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.etv_goods_manage, "field 'etvGoodsManage'");
    target.etvGoodsManage = finder.castView(view, R.id.etv_goods_manage, "field 'etvGoodsManage'");
    view = finder.findRequiredView(source, R.id.rcv_manage, "field 'rcvManage'");
    target.rcvManage = finder.castView(view, R.id.rcv_manage, "field 'rcvManage'");
    view = finder.findRequiredView(source, R.id.srl_goods_manage, "field 'srlGoodsManage'");
    target.srlGoodsManage = finder.castView(view, R.id.srl_goods_manage, "field 'srlGoodsManage'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener set in bind stays on the view itself.
    target.toolbarTitle = null;
    target.toolbarRightIv = null;
    target.toolbar = null;
    target.etvGoodsManage = null;
    target.rcvManage = null;
    target.srlGoodsManage = null;
  }
}
