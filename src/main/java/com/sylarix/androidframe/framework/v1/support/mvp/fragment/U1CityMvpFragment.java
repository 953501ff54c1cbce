/*
 * Ties a presenter to the fragment's lifecycle and serves as the MvpView that presenter talks to.
 * onCreate builds the presenter and attaches this fragment, and onDestroy detaches it again. The
 * loading controller is created on the first showRequestLoading against the host activity and
 * reused until onDestroy releases it. Toasts and request errors both go through showToast.
 */
package com.sylarix.androidframe.framework.v1.support.mvp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.sylarix.androidframe.dialog.loading.LoadingController;
import com.sylarix.androidframe.dialog.loading.LoadingDialogController;
import com.sylarix.androidframe.framework.v1.BaseFragment;
import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP fragment: its presenter from createPresenter() is attached when the fragment is created and
 * detached when it is destroyed.
 */
public abstract class U1CityMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment
        implements MvpView {

    private P mPresenter;
    private LoadingController mRequestLoading;

    public abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter may return null; getPresenter then stays null and no attach or detach
        // happens.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is unchecked: the fragment is handed over as V, so the subclass is expected
            // to implement V itself.
            mPresenter.attachView((V) this);
        }
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void showRequestLoading() {
        if (mRequestLoading == null) {
            // Built once, on the first show, with the activity the fragment has at that moment.
            mRequestLoading = new LoadingDialogController(getActivity());
        }
        mRequestLoading.show();
    }

    @Override
    public void dismissRequestLoading() {
        if (mRequestLoading != null) {
            // Does nothing if loading was never shown.
            mRequestLoading.dismiss();
        }
    }

    @Override
    public void onRequestError(String message) {
        showToast(message);
    }

    @Override
    public void showToast(String message) {
        // Skips empty messages and the time when the fragment has no activity.
        if (!TextUtils.isEmpty(message) && getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // Detaching first makes the presenter drop this view before the base class removes the
            // receiver and the status bar helper.
            mPresenter.detachView();
        }
        if (mRequestLoading != null) {
            mRequestLoading.release();
            // Cleared so that a later show would build a fresh controller.
            mRequestLoading = null;
        }
        super.onDestroy();
    }
}
