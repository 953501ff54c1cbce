/*
 * Base RxJava subscriber that hides an MvpView's request loading indicator on items, errors and
 * completion. It forwards each item to onSuccess and errors to onFailure. The two-argument
 * constructor can turn the loading handling off for a request.
 */
package com.sylarix.androidframe.rxhelper;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Subscriber;

public abstract class RequestSubscriber<T> extends Subscriber<T> {

    private boolean showLoading=true;
    private MvpView view;

    public RequestSubscriber(MvpView view){
        this.view = view;
    }

    public RequestSubscriber(MvpView view, boolean showLoading){
        this.view = view;
        this.showLoading = showLoading;
    }

    /**
     * Completion dismisses loading, so a stream that ends without items does not leave it shown.
     */
    @Override
    public void onCompleted() {
        if (showLoading && view != null){
            view.dismissRequestLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The view receives the error message first and onFailure runs after; a null throwable
        // skips both.
        if (showLoading && view != null){
            view.dismissRequestLoading();
        }
        if (e != null) {
            if (view != null){
                view.onRequestError(e.getMessage());
            }
            onFailure(e);
        }
    }

    @Override
    public void onNext(T result) {
        // Dismisses on every item, so a multi-item stream hides loading after the first one;
        // onSuccess runs even when view is null.
        if (showLoading && view != null){
            view.dismissRequestLoading();
        }
        onSuccess(result);
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(Throwable throwable);

}
