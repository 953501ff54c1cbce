package com.sylarix.androidframe.framework.v1.support;

/**
 * What every MVP screen offers its presenter: the request loading indicator, request errors and
 * short messages.
 */
public interface MvpView {

    void showRequestLoading();

    void dismissRequestLoading();

    void onRequestError(String message);

    void showToast(String message);
}
