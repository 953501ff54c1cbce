/*
 * Binds OrdersListFragment's seven view fields and routes clicks on five of them to its
 * onViewClicked(View). For each clickable id, bind fetches the view once, casts it into the field
 * and attaches a DebouncingOnClickListener that passes the clicked view on, so onViewClicked can
 * switch on its id. The toolbar and the search box are only assigned. unbind nulls all seven
 * fields and leaves the listeners attached.
 */
package app.elsator.view.order.orderList;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylarix.androidframe.customView.ClearEditText;

public class OrdersListFragment$$ViewBinder<T extends OrdersListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener is attached before the next lookup
        // reassigns it. The listeners forward their own argument, so they do not depend on this
        // variable.
        View view;
        view = finder.findRequiredView(source, R.id.left_tab_tv, "field 'mLeftTabTv' and method 'onViewClicked'");
        target.mLeftTabTv = finder.castView(view, R.id.left_tab_tv, "field 'mLeftTabTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The right_tab_tv id fills mCenterTabTv, which the fragment uses as the middle (store
        // consumption) tab. The quoted description names that field so errors point to it.
        view = finder.findRequiredView(source, R.id.right_tab_tv, "field 'mCenterTabTv' and method 'onViewClicked'");
        target.mCenterTabTv = finder.castView(view, R.id.right_tab_tv, "field 'mCenterTabTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.service_tab_tv, "field 'mServiceTabTv' and method 'onViewClicked'");
        target.mServiceTabTv = finder.castView(view, R.id.service_tab_tv, "field 'mServiceTabTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The toolbar is only assigned and gets no listener, so taps on it never reach
        // onViewClicked.
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        // Taps on the printer icon go to the same handler as the tabs. Whether the icon is visible
        // is decided by the fragment, not here.
        view = finder.findRequiredView(source, R.id.blue_tooth_setting_order, "field 'mBlueToothSettingOrder' and method 'onViewClicked'");
        target.mBlueToothSettingOrder = finder.castView(view, R.id.blue_tooth_setting_order, "field 'mBlueToothSettingOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The search box is bound without a click listener; the fragment wires its editor actions
        // and its clear button itself.
        target.mEditSearch = finder.castView(finder.findRequiredView(source, R.id.cet_search, "field 'mEditSearch'"), R.id.cet_search, "field 'mEditSearch'");
        view = finder.findRequiredView(source, R.id.ic_back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = finder.castView(view, R.id.ic_back, "field 'mBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Same seven fields as bind. A field added in bind must also be nulled here.
        target.mLeftTabTv = null;
        target.mCenterTabTv = null;
        target.mServiceTabTv = null;
        target.mToolbar = null;
        target.mBlueToothSettingOrder = null;
        target.mEditSearch = null;
        target.mBack = null;
    }
}
