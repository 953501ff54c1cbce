package com.sylarix.androidframe.framework.v1.support.mvp.activity;

import com.sylarix.androidframe.framework.v1.BaseActivity;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;

/**
 * MVP screen: its presenter from createPresenter() is attached to this screen before onCreateMvp
 * runs and detached when the screen is destroyed.
 */
public abstract class U1CityMvpActivity<V extends MvpView, P extends BasePresenter<V>> extends BaseActivity {

    private P mPresenter;

    public abstract P createPresenter();

    protected abstract void onCreateMvp();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        onCreateMvp();
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
