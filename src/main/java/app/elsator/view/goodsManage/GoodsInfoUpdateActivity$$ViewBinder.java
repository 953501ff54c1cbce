/*
 * Binds the views of GoodsInfoUpdateActivity's layout to its fields, attaches two click handlers
 * and clears the fields again on unbind. Each view is looked up by id and cast to the field's
 * type. The string passed with each lookup names the field or method, and ButterKnife puts it in
 * the error it raises when a required view is missing or has the wrong type. The save button and
 * the close icon both forward clicks to the activity's single onClick, which tells them apart by
 * view id.
 */
package app.elsator.view.goodsManage;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GoodsInfoUpdateActivity$$ViewBinder<T extends GoodsInfoUpdateActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// Reused for every lookup, so after each find it holds the view that the next listener is
		// attached to.
		View view;
		view = finder.findRequiredView(source, R.id.toolbar_title,
				"field 'toolbarTitle'");
		target.toolbarTitle = finder
				.castView(
						view,
						R.id.toolbar_title,
						"field 'toolbarTitle'");
		view = finder.findRequiredView(source, R.id.toolbar,
				"field 'toolbar'");
		target.toolbar = finder.castView(view,
				R.id.toolbar,
				"field 'toolbar'");
		view = finder.findRequiredView(source, R.id.rcv_goods_update,
				"field 'rcvGoodsUpdate'");
		target.rcvGoodsUpdate = finder
				.castView(
						view,
						R.id.rcv_goods_update,
						"field 'rcvGoodsUpdate'");
		view = finder.findRequiredView(source,
				R.id.srl_goods_update,
				"field 'srlGoodsUpdate'");
		target.srlGoodsUpdate = finder
				.castView(
						view,
						R.id.srl_goods_update,
						"field 'srlGoodsUpdate'");
		view = finder.findRequiredView(source,
				R.id.btn_goods_update_save,
				"field 'btnGoodsUpdateSave' and method 'onClick'");
		target.btnGoodsUpdateSave = finder
				.castView(
						view,
						R.id.btn_goods_update_save,
						"field 'btnGoodsUpdateSave'");
		// Attached to the save button, because view still holds it at this point. The debouncing
		// base class passes the click on to target.onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source,
				R.id.ll_order_update_hint, "field 'llOrderUpdateHint'");
		target.llOrderUpdateHint = finder.castView(
				view, R.id.ll_order_update_hint,
				"field 'llOrderUpdateHint'");
		view = finder.findRequiredView(source,
				R.id.ll_goods_update_save, "field 'llGoodsUpdateSave'");
		target.llGoodsUpdateSave = finder.castView(
				view, R.id.ll_goods_update_save,
				"field 'llGoodsUpdateSave'");
		// The close icon has no field, so it is looked up only to get the same click forwarding.
		view = finder.findRequiredView(source,
				R.id.iv_order_update_close, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Clears the seven bound fields. The click listeners set in bind stay on their views.
		target.toolbarTitle = null;
		target.toolbar = null;
		target.rcvGoodsUpdate = null;
		target.srlGoodsUpdate = null;
		target.btnGoodsUpdateSave = null;
		target.llOrderUpdateHint = null;
		target.llGoodsUpdateSave = null;
	}

}
