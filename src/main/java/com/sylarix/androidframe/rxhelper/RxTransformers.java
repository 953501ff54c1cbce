/*
 * Each owner-based transformer wraps the stream in a new LifecycleBinder. The binder ends the
 * stream at the owner's destroy event, subscribes on the io scheduler and delivers on the main
 * thread. The loading variants add a doOnSubscribe hook that calls into the given MvpView.
 * RequestSubscriber dismisses the indicator on its own events when it holds the same view.
 * applySchedulers offers only the thread switch.
 */
package com.sylarix.androidframe.rxhelper;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.RxFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observable;
import rx.functions.Action0;

/**
 * Transformers that tie a stream to an activity or fragment lifecycle and can also toggle the
 * MvpView loading indicator.
 */
public class RxTransformers {

    /**
     * Operators composed after this one run on the main thread, because the binder already applies
     * observeOn.
     */
    public static <T> Observable.Transformer<T, T> bindActivity(final RxAppCompatActivity activity) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                return new LifecycleBinder(activity).bind(upstream);
            }
        };
    }

    /**
     * Framework fragments bind to DESTROY_VIEW, so requests stop when the view is torn down even
     * while the fragment itself lives on, e.g. on the back stack.
     */
    public static <T> Observable.Transformer<T, T> bindFragment(final RxFragment fragment) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                return new LifecycleBinder(fragment).bind(upstream);
            }
        };
    }

    /**
     * Same as bindFragment but for the support-library RxFragment; the fully qualified name avoids
     * a clash with the imported framework class.
     */
    public static <T> Observable.Transformer<T, T> bindSupportFragment(final com.trello.rxlifecycle.components.support.RxFragment fragment) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                return new LifecycleBinder(fragment).bind(upstream);
            }
        };
    }

    /**
     * RxActivity动态加载loading
     */
    public static <T> Observable.Transformer<T, T> bindActivityWithLoadingFlag(final RxAppCompatActivity activity, final MvpView view, final boolean showLoading) {
        // With showLoading false the hook actively dismisses any indicator already shown. The hook
        // sits downstream of subscribeOn, so it runs on the thread that calls subscribe, and that
        // thread must be allowed to touch the view.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                return new LifecycleBinder(activity).bind(upstream).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (showLoading){
                            view.showRequestLoading();
                        }else{
                            view.dismissRequestLoading();
                        }
                    }
                });
            }
        };
    }

    /**
     * RxActivity默认方式加载loading且显示
     */
    public static <T> Observable.Transformer<T, T> bindActivityWithLoading(final RxAppCompatActivity activity, final MvpView view) {
        // Behaves like bindActivityWithLoadingFlag with showLoading true.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                return new LifecycleBinder(activity).bind(upstream).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showRequestLoading();
                    }
                });
            }
        };
    }

    /**
     * RxFragment动态加载loading
     */
    public static <T> Observable.Transformer<T, T> bindFragmentWithLoadingFlag(final RxFragment fragment, final MvpView view, final boolean showLoading) {
        // Fragment counterpart of bindActivityWithLoadingFlag, ending at DESTROY_VIEW instead of
        // DESTROY.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                return new LifecycleBinder(fragment).bind(upstream).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (showLoading){
                            view.showRequestLoading();
                        }else{
                            view.dismissRequestLoading();
                        }
                    }
                });
            }
        };
    }

    /**
     * supportRxFragment动态加载loading
     */
    public static <T> Observable.Transformer<T, T> bindSupportFragmentWithLoadingFlag(final com.trello.rxlifecycle.components.support.RxFragment fragment, final MvpView caller, final boolean showLoading) {
        // Support-fragment counterpart; the view parameter is named caller here but plays the same
        // role.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                return new LifecycleBinder(fragment).bind(upstream).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (showLoading){
                            caller.showRequestLoading();
                        }else{
                            caller.dismissRequestLoading();
                        }
                    }
                });
            }
        };
    }

    /**
     * Only switches threads and binds to no lifecycle, so nothing ends the stream when a screen is
     * destroyed; the subscriber must unsubscribe itself.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Holds one lifecycle owner, set by whichever constructor was used; the other two fields stay
     * null.
     */
    private static class LifecycleBinder {

        private RxAppCompatActivity activity;
        private RxFragment fragment;
        private com.trello.rxlifecycle.components.support.RxFragment supportFragment;

        public LifecycleBinder(RxAppCompatActivity activity) {
            this.activity = activity;
        }

        public LifecycleBinder(RxFragment fragment) {
            this.fragment = fragment;
        }

        public LifecycleBinder(com.trello.rxlifecycle.components.support.RxFragment fragment) {
            this.supportFragment = fragment;
        }

        /**
         * Checks owners in the order activity, framework fragment, support fragment. For example,
         * a binder built from a support RxFragment has null activity and fragment, so the third
         * branch binds to DESTROY_VIEW. If the constructor received null, no branch matches and
         * the stream gets only the thread switch.
         */
        private <T> Observable<T> bind(Observable<T> upstream) {
            Observable<T> bound = null;
            if (activity != null) {
                bound = upstream.compose(activity.bindUntilEvent(ActivityEvent.DESTROY));
            } else if (fragment != null) {
                bound = upstream.compose(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW));
            } else if (supportFragment != null) {
                bound = upstream.compose(supportFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW));
            }
            if (bound != null) {
                return bound.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            } else {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }
    }

}
