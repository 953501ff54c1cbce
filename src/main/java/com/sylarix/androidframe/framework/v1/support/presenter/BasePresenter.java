package com.sylarix.androidframe.framework.v1.support.presenter;

import android.content.Context;

import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * Presenter base: holds the attached view and the paging state (1-based page index) of list
 * requests. getView() is null once the view has been detached.
 */
public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private static final int FIRST_PAGE = 1;
    private static final int PAGE_SIZE = 20;

    protected Context context;
    protected Context mContext;
    private V view;
    private int pageIndex = FIRST_PAGE;

    public BasePresenter(Context context) {
        this.context = context;
        this.mContext = context;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
        start();
    }

    @Override
    public void detachView() {
        view = null;
        onDestroy();
    }

    /**
     * Runs once the view has been attached.
     */
    public void start() {
    }

    /**
     * Runs once the view has been detached; subclasses release what they hold.
     */
    public void onDestroy() {
    }

    public V getView() {
        return view;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    public void resetPageIndex() {
        pageIndex = FIRST_PAGE;
    }

    public void increasePageIndex() {
        pageIndex++;
    }

    protected void showLoading() {
        if (view != null) {
            view.showRequestLoading();
        }
    }

    protected void hideLoading() {
        if (view != null) {
            view.dismissRequestLoading();
        }
    }
}
