/*
 * Binds the activity's views and click handlers by resource id. bind looks up each required view
 * in the source object through the finder, casts it into the matching field of the target, and
 * adds a click listener to four of them. All four listeners call the same target.onViewClicked,
 * which tells the views apart by id. bind has to run before the activity touches any of these
 * fields, and unbind clears the fields again afterwards.
 */
package app.elsator.view.tslm.catering;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.view.customView.DrawableCenterTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type bound T lets one binder serve the activity or any subclass of it, since it only writes
 * fields declared on StoreAllPrintOrderListActivity.
 */
public class StoreAllPrintOrderListActivity$$ViewBinder<T extends StoreAllPrintOrderListActivity>
        implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object obj)
    {
        // Each lookup passes a description string that names the field, or the field and method,
        // that the view serves.
        target.mToolbar = finder.castView(finder.findRequiredView(obj, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(obj, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(obj, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        // The view is kept in a local so that the same instance both fills the field and gets the
        // click listener.
        View toolbarRightView = finder.findRequiredView(obj, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onViewClicked'");
        target.mToolbarRightTv = finder.castView(toolbarRightView, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
        // ButterKnife's DebouncingOnClickListener ignores rapid repeated taps and passes the
        // accepted click to doClick.
        toolbarRightView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                // All four listeners forward to one handler, so a new clickable view needs both an
                // id case there and a listener here.
                target.onViewClicked(view);
            }

        });
        View orderTypeView = finder.findRequiredView(obj, R.id.tv_order_type, "field 'mTvOrderType' and method 'onViewClicked'");
        target.mTvOrderType = finder.castView(orderTypeView, R.id.tv_order_type, "field 'mTvOrderType'");
        orderTypeView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }

        });
        View cancelPrintView = finder.findRequiredView(obj, R.id.btn_cancel_print, "field 'mBtnCancelPrint' and method 'onViewClicked'");
        target.mBtnCancelPrint = finder.castView(cancelPrintView, R.id.btn_cancel_print, "field 'mBtnCancelPrint'");
        cancelPrintView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }

        });
        View selectAllView = finder.findRequiredView(obj, R.id.select_all_cb, "field 'mSelectAllCb' and method 'onViewClicked'");
        target.mSelectAllCb = finder.castView(selectAllView, R.id.select_all_cb, "field 'mSelectAllCb'");
        selectAllView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }

        });
        // The total-count label is only displayed, so it gets a field but no listener.
        target.mTvAllNum = finder.castView(finder.findRequiredView(obj, R.id.tv_all_num, "field 'mTvAllNum'"), R.id.tv_all_num, "field 'mTvAllNum'");
    }

    @Override
    public void unbind(T t)
    {
        // Nulls every field set in bind so the target stops referencing the views; the listeners
        // attached in bind stay on the views themselves.
        t.mToolbar = null;
        t.mRecyclerView = null;
        t.mRefreshLayout = null;
        t.mToolbarRightTv = null;
        t.mTvOrderType = null;
        t.mBtnCancelPrint = null;
        t.mSelectAllCb = null;
        t.mTvAllNum = null;
    }
}
