package com.sylarix.androidframe.framework.v1.support;

/**
 * A presenter is attached to its view when the screen is created and detached when it is
 * destroyed.
 */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);

    void detachView();
}
