package app.elsator.helper;

import rx.e_2;

public class SchedulerTransformer {

    /**
     * 线程调度转换器
     */
    public static <T> e_2.c<T, T> applySchedulers() {
        // Returns a new transformer on every call. The output keeps the input element type T.
        return new e_2.c<T, T>() {
            @Override
            public e_2<T> call(e_2<T> observable) {
                return observable
                        .d(rx.e.c.e())
                        .a(rx.a.b.a_2.a());
            }
        };
    }
}
