/*
 * Builds a reusable RxJava transformer that moves subscription work onto the io scheduler and
 * delivers results on the Android main thread; apply it with compose.
 */
package app.elsator.helper;

import rx.Observable;

public class SchedulerTransformer {

    /**
     * 线程调度转换器
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }
}
