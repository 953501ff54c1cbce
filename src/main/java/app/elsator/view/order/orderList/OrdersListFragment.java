/*
 * Shows the order list screen with three tabs (online orders, store consumption, after-sales).
 * Each tab hosts a child fragment in activity_orders_container, next to a search box, an optional
 * back button and a printer-setting icon. initData sets up the window, the views and the printer
 * check, then opens the tab named by the host intent's EXTRA_ORDER_ORDERS_LIST_TYPE, defaulting to
 * online. switchTab creates each child lazily with the current keyword and afterwards only hides
 * and shows it, so each child keeps its state. Searches and clears are broadcast as
 * SearchKeywordEvent on the default EventBus rather than passed to a child directly.
 */
package app.elsator.view.order.orderList;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseFragment;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.model.event.SearchKeywordEvent;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

/**
 * 订单列表 
 * <p>
 *     1、线上订单
 *     2、门店消费
 *     3、售后订单
 * </p>
 */
public class OrdersListFragment extends LdySBaseFragment {
    /**
     * These tab codes are read from the intent extra and passed to switchTab; any value other than
     * 1 or 2 selects the after-sales tab.
     */
    private static final int TYPE_ONLINE = 1;

    private static final int TYPE_OFFLINE = 2;
    public static final int TYPE_SERVICE = 3;

    @Bind(R.id.left_tab_tv)
    TextView mLeftTabTv;
    @Bind(R.id.right_tab_tv)
    TextView mCenterTabTv;
    @Bind(R.id.service_tab_tv)
    TextView mServiceTabTv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.blue_tooth_setting_order)
    ImageView mBlueToothSettingOrder;
    @Bind(R.id.cet_search)
    ClearEditText mEditSearch;
    @Bind(R.id.ic_back)
    ImageView mBack;
    
    /**
     * Each child stays null until its tab is first shown or it is recovered by tag after
     * recreation. Non-null means it is already added to the child fragment manager.
     */
    private OrdersOnlineFragment onlineFragment;
    private OrdersOfflineFragment offlineFragment;
    private OrdersServiceFragment serviceFragment;
    
    /**
     * Holds the last submitted search, handed to a child only when that child is created. The
     * clear button posts an empty keyword but does not reset this field, so a tab first opened
     * after clearing still starts with the older keyword.
     */
    private String keyword = "";

    /**
     * The flag travels in the arguments bundle so it survives recreation; initViews reads it under
     * the same "showBackBtn" key.
     */
    public static OrdersListFragment newInstance(boolean showBackBtn){
        OrdersListFragment fragment = new OrdersListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showBackBtn", showBackBtn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders_list;
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void initData() {
        getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(0xfff8f8f8));
        
        setImmersion();
        initViews();
        checkPointSetting();
        // This runs last because switchTab restyles the bound tab views. Without the extra the
        // online tab opens; 2 opens store consumption and 3 after-sales.
        switchTab(getActivity().getIntent().getIntExtra("EXTRA_ORDER_ORDERS_LIST_TYPE", TYPE_ONLINE));
    }

    private void initViews() {
        
        Bundle bundle = getArguments();
        // Without arguments the back button keeps whatever visibility the layout gives it.
        if (bundle != null){
            boolean showBackBtn = bundle.getBoolean("showBackBtn");
            mBack.setVisibility(showBackBtn ? View.VISIBLE : View.GONE);
        }

        ViewStyler.getInstance().applyColorPair(mEditSearch, SizeUtils.dp2px(16.0F), R.color.color_F0F0F0);

        mLeftTabTv.setText("线上订单");
        mCenterTabTv.setText("门店消费");
        mServiceTabTv.setText("售后订单");

        // Removing the toolbar's own navigation icon leaves mBack as the only back control.
        mToolbar.setNavigationIcon(null);

        // Any editor action on the search box, such as the keyboard's search key, triggers a
        // search with the current text. The action id is cast but never inspected.
        RxTextView.editorActions(mEditSearch).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                onEditorAction((Integer) o);
            }

            public void onEditorAction(Integer integer) {
                search(mEditSearch.getText().toString());
            }
        });

        mEditSearch.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClear() {
                // Clearing posts an empty keyword with false as the second argument, while search
                // posts true, so subscribers can tell a cleared box from a submitted search.
                org.greenrobot.eventbus.EventBus.getDefault().post(new SearchKeywordEvent("",false));
            }
        });
    }
    
    private void search(String keyword) {
        // The keyboard is hidden first, then the keyword is stored for children created later,
        // then it is broadcast so children that already exist can react.
        KeyboardUtils.hideSoftInput(getActivity());
        this.keyword = keyword;
        org.greenrobot.eventbus.EventBus.getDefault().post(new SearchKeywordEvent(keyword,true));
    }
    
    private void checkPointSetting() {
        // The printer icon is shown only when the response's isPoint is exactly "1". Any other
        // value, a missing value or an error leaves the layout's visibility unchanged.
        SjSupportApi.getInstance().getPrintInfo(new HttpCallback(getContext()) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                String isPoint = response.getString("isPoint");
                if (!CommonUtils.isEmpty(isPoint)) {
                    if ("1".equals(isPoint)) {
                        mBlueToothSettingOrder.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int i) {

            }
        });
    }
    
    private void switchTab(int type) {
        // after recreation the child fragments already exist, look them up by tag
        if (mSavedInstanceState != null) {
            // The tags looked up here must match the class-name tags used in the add calls below;
            // otherwise a restored child is not found and a second copy gets added.
            onlineFragment = (OrdersOnlineFragment) getChildFragmentManager()
                    .findFragmentByTag(OrdersOnlineFragment.class.getName());
            offlineFragment = (OrdersOfflineFragment) getChildFragmentManager()
                    .findFragmentByTag(OrdersOfflineFragment.class.getName());
            serviceFragment = (OrdersServiceFragment) getChildFragmentManager()
                    .findFragmentByTag(OrdersServiceFragment.class.getName());
        }
        
        
        // Each branch builds one transaction: it hides the other existing children, adds the
        // target if it is new or shows it otherwise, commits, and then restyles the tabs so the
        // chosen one gets the select drawable and white text. For example, the first tap on store
        // consumption while online is showing hides online, skips the null service child, and
        // creates and adds the offline child with the current keyword.
        if (type == TYPE_OFFLINE) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (onlineFragment != null) {
                transaction.hide(onlineFragment);
            }
            if (serviceFragment != null) {
                transaction.hide(serviceFragment);
            }
            if (offlineFragment == null) {
                offlineFragment = OrdersOfflineFragment.newInstance(keyword);
                
                transaction
                        .add(R.id.activity_orders_container, offlineFragment, OrdersOfflineFragment.class.getName());
            } else {
                transaction
                        .show(offlineFragment);
            }
            // commit schedules the transaction, so the tab restyle below can appear before the
            // fragment swap runs.
            transaction.commit();
            mLeftTabTv.setBackgroundResource(R.drawable.left_order_type_unselect);
            mLeftTabTv.setTextColor(getResources().getColor(R.color.color_23B4F3));
            mCenterTabTv.setBackgroundResource(R.drawable.center_order_type_select);
            mCenterTabTv.setTextColor(getResources().getColor(R.color.white));
            mServiceTabTv.setBackgroundResource(R.drawable.right_order_type_unselect);
            mServiceTabTv.setTextColor(getResources().getColor(R.color.color_23B4F3));
        } else if (type == TYPE_ONLINE) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (offlineFragment != null) {
                transaction.hide(offlineFragment);
            }
            if (serviceFragment != null) {
                transaction.hide(serviceFragment);
            }
            if (onlineFragment == null) {
                onlineFragment = OrdersOnlineFragment.newInstance(keyword);
                
                transaction
                        .add(R.id.activity_orders_container, onlineFragment, OrdersOnlineFragment.class.getName());
            } else {
                transaction
                        .show(onlineFragment);
            }
            transaction.commit();
            mLeftTabTv.setBackgroundResource(R.drawable.left_order_type_select);
            mLeftTabTv.setTextColor(getResources().getColor(R.color.white));
            mCenterTabTv.setBackgroundResource(R.drawable.center_order_type_unselect);
            mCenterTabTv.setTextColor(getResources().getColor(R.color.color_23B4F3));
            mServiceTabTv.setBackgroundResource(R.drawable.right_order_type_unselect);
            mServiceTabTv.setTextColor(getResources().getColor(R.color.color_23B4F3));
        } else {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (offlineFragment != null) {
                transaction.hide(offlineFragment);
            }
            if (onlineFragment != null) {
                transaction.hide(onlineFragment);
            }
            if (serviceFragment == null) {
                serviceFragment = OrdersServiceFragment.newInstance(keyword);
                
                transaction
                        .add(R.id.activity_orders_container, serviceFragment, OrdersServiceFragment.class.getName());
            } else {
                transaction
                        .show(serviceFragment);
            }
            transaction.commit();
            mLeftTabTv.setBackgroundResource(R.drawable.left_order_type_unselect);
            mLeftTabTv.setTextColor(getResources().getColor(R.color.color_23B4F3));
            mCenterTabTv.setBackgroundResource(R.drawable.center_order_type_unselect);
            mCenterTabTv.setTextColor(getResources().getColor(R.color.color_23B4F3));
            mServiceTabTv.setBackgroundResource(R.drawable.right_order_type_select);
            mServiceTabTv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick({R.id.ic_back, R.id.left_tab_tv, R.id.right_tab_tv, R.id.service_tab_tv, R.id.blue_tooth_setting_order})
    public void onViewClicked(View view) {
        // Each id maps to one action: left is online, right (mCenterTabTv) is store consumption,
        // service is after-sales. Tapping the tab that is already selected runs switchTab again,
        // which just shows the same child and restyles.
        switch (view.getId()) {
            case R.id.ic_back:
                getActivity().finish();
                break;
            case R.id.left_tab_tv:
                switchTab(TYPE_ONLINE);
                break;
            case R.id.right_tab_tv:
                switchTab(TYPE_OFFLINE);
                break;
            case R.id.service_tab_tv:
                switchTab(TYPE_SERVICE);
                break;
            case R.id.blue_tooth_setting_order:
                // Opens the printer search screen. The icon is clickable only once
                // checkPointSetting has made it visible.
                ActivityNavigator.openBluetoothPrinterSearch(mActivity);
                break;
            default:
        }
    }
}
