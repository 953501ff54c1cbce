/*
 * Base fragment that inflates a layout, runs the initViews, initData and initListeners hooks in
 * that order, and gives subclasses helpers for loading indicators, login checks and animated
 * navigation. A subclass that calls setIntentFilter before onStart gets a broadcast receiver
 * registered on the host activity. That receiver forwards each delivery to the overridable
 * onReceive2 and is unregistered in onDestroy. Loading indicators fall back from the fragment's
 * own progress bar to an enclosing U1CityFragment, then to a BaseActivity host. Login state is
 * read from the shared SellerConfig.customer, which is loaded from the activity when absent.
 */
package app.elsator.view.analysis;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;

import app.elsator.R;
import app.elsator.core.SellerConfig;

import com.sylarix.module.base.BaseActivity;

public abstract class U1CityFragment extends Fragment {
    protected static final String fragmentClassName = U1CityFragment.class.getName();

    /**
     * 当前页的状态
     */
    protected static final int STATE_NORMAL = 0;
    protected static final int STATE_LOADING = 1;
    protected static final int STATE_EMPTY = 2;
    protected static final int STATE_ERROR = 3;
    protected static final int STATE_FINISHED = 4;

    /* 基本view */
    protected View rootView;

    /* 页面当前状态 */
    protected int pageState = STATE_NORMAL;

    /* loading提示 */
    private ProgressBar loadingBar;

    /**
     * Set only by showLoading when it delegates upward; hideLoading forwards to it only after that
     * has happened, and before that it asks the activity instead.
     */
    private U1CityFragment parentCityFragment;

    //接收消息
    private android.content.BroadcastReceiver broadcastReceiver;
    private IntentFilter intentFilter;
    /**
     * Without a filter, onStart registers no receiver at all.
     */
    private boolean filterSet = false;

    /**
     * 加载布局并初始化组件
     */
    public View createView(android.view.LayoutInflater inflater, android.view.ViewGroup container, int rootViewId, boolean withTitle, boolean customLoading) {
        // attachToRoot is false so the fragment manager, not the inflater, adds the view to
        // container.
        rootView = inflater.inflate(rootViewId, container, false);

        // pb_loading is looked up only when customLoading is true; otherwise loadingBar stays null
        // and showLoading delegates upward.
        if (customLoading) {
            loadingBar = rootView.findViewById(R.id.pb_loading);
        }

        // Runs after rootView is assigned so the hooks can use findViewById below.
        initComponents();

        return rootView;
    }

    /**
     * Must be called before onStart to take effect; once a receiver exists, registration is
     * skipped, so a later filter is not applied.
     */
    public void setIntentFilter(IntentFilter intentFilter) {
        this.intentFilter = intentFilter;
        filterSet = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times; the null check in registerBroadcastReceiver prevents a
        // second registration.
        registerBroadcastReceiver();
    }

    @Override
    public void onDestroy() {
        // Pairs with the onStart registration, but runs only at destroy, so the receiver keeps
        // receiving while the fragment is stopped.
        unregisterBroadcastReceiver();
        super.onDestroy();
    }

    /**
     * 注销监听
     */
    private void unregisterBroadcastReceiver() {
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            // Cleared so that a repeated call does not unregister twice.
            broadcastReceiver = null;
        }

    }

    /**
     * 注册监听
     */
    private void registerBroadcastReceiver() {
        if (broadcastReceiver == null && filterSet) {
            broadcastReceiver = new android.content.BroadcastReceiver() {
                @Override
                public void onReceive(android.content.Context context, android.content.Intent intent) {
                    // Forwards to the overridable hook so subclasses need not create their own
                    // BroadcastReceiver.
                    onReceive2(context, intent);
                }
            };

            getActivity().registerReceiver(broadcastReceiver, intentFilter);
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * to show loading bar
     */
    public void showLoading() {
        // Order of preference: own bar, then an enclosing U1CityFragment, then a BaseActivity
        // host; the own bar is only made visible if it was GONE.
        if (loadingBar != null) {
            if (loadingBar.getVisibility() == View.GONE) {
                loadingBar.setVisibility(View.VISIBLE);
            }
        } else if (getParentFragment() != null && getParentFragment() instanceof U1CityFragment) {
            parentCityFragment = (U1CityFragment) getParentFragment();
            if (parentCityFragment != null) {
                parentCityFragment.showLoading();
            }
        } else if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startLoading();
        }
    }

    /**
     * to hide loading bar *
     */
    public void hideLoading() {
        if (loadingBar != null) {
            if (loadingBar.getVisibility() == View.VISIBLE) {
                loadingBar.setVisibility(View.GONE);
            }
        }
        // Unlike showLoading, these fallbacks are not else-branches of the own-bar check, so the
        // parent or activity is also asked to hide.
        if (parentCityFragment != null) {
            parentCityFragment.hideLoading();
        } else if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).stopLoading();
        }
    }

    public View findViewById(int id) {
        // Returns null before createView has run.
        if (rootView != null)
            return rootView.findViewById(id);
        return null;
    }



    public void finishActivity(boolean animate) {
        getActivity().finish();
    }

    /**
     * check login state *
     */
    public boolean checkLoginState() {

        // 获取登录状态
        if (SellerConfig.customer == null) {
            // A customer already in memory returns true without checking its ids; only a freshly
            // loaded customer must have non-empty shop and business ids and a non-zero user id.
            SellerConfig.loadCustomer(getActivity());
            if (SellerConfig.customer == null) {
                return false;
            } else {
                if (!SellerConfig.customer.getShopId().equals("") && SellerConfig.customer.getUserId() != 0 && !SellerConfig.customer.getBusinessId().equals("")) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return true;
        }

    }

    /**
     * 打开新的activity
     *
     * @param intent
     */
    public void startActivityWithAnimation(Intent intent, boolean finish) {
        super.startActivity(intent);
        if (finish) {
            getActivity().finish();
        }
        // The slide transition is applied after the start and the optional finish, so it covers
        // the switch to the new activity.
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 打开新的activityForResult
     *
     * @param intent
     * @param requestCode
     */
    public void startActivityForResultWithAnimation(Intent intent, int requestCode, boolean finish) {
        super.startActivityForResult(intent, requestCode);
        if (finish) {
            getActivity().finish();
        }
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Views are set up first so that data loading and listeners can use them.
     */
    public void initComponents() {
        initViews();
        initData();
        initListeners();
    }

    /**
     * 接收广播
     *
     * @param context
     * @param intent
     */
    public void onReceive2(android.content.Context context, android.content.Intent intent) {

    }

    /**
     * Default no-op hooks; subclasses override the ones they need.
     */
    public void initViews() {

    }

    public void initData() {

    }

    public void initListeners() {

    }
}
