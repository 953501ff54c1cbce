package com.sylarix.androidframe.framework.v1;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Fragment base: inflates getLayoutId(), binds it, then runs initView, initListener and initData.
 * Whenever the prepared fragment becomes visible to the user, lazyLoad runs; by default it calls
 * autoRefresh.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Context context;
    protected Activity mActivity;
    protected View rootView;
    protected Bundle mSavedInstanceState;
    /** True while the view exists and has been initialised. */
    protected boolean isPrepared;
    /** True once the first view has been initialised. */
    protected boolean isInitialized;
    private ImmersionBar mImmersionBar;
    private BroadcastReceiver mReceiver;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.context = context;
        this.mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        rootView = inflater.inflate(getLayoutId(), container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
        isPrepared = true;
        isInitialized = true;
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        unbindViews();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected void bindViews(View view) {
    }

    protected void unbindViews() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    protected void lazyLoad() {
        autoRefresh();
    }

    /**
     * Loads the fragment's content; runs from lazyLoad.
     */
    protected void autoRefresh() {
    }

    public ImmersionBar getImmersion() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(getActivity());
        }
        return mImmersionBar;
    }

    public void setImmersion() {
    }

    /**
     * Ends loading more on the adapter once it holds all total rows, otherwise marks this page as
     * loaded.
     */
    protected void checkLoadMore(boolean isRefresh, BaseQuickAdapter adapter, int total, int pageSize) {
        if (adapter.getData().size() >= total) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * finishSelf also closes the host activity.
     */
    public void startActivity(Intent intent, boolean finishSelf) {
        startActivity(intent);
        if (finishSelf) {
            getActivity().finish();
        }
    }

    public void startActivityForResult(Intent intent, int requestCode, boolean finishSelf) {
        startActivityForResult(intent, requestCode);
        if (finishSelf) {
            getActivity().finish();
        }
    }

    /**
     * Registers (replacing any earlier one) a receiver for the filter until the fragment is
     * destroyed; its broadcasts go to onReceive.
     */
    public void setIntentFilter(IntentFilter filter) {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BaseFragment.this.onReceive(context, intent);
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    public void onReceive(Context context, Intent intent) {
    }
}
