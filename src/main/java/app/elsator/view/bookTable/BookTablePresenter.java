/*
 * Loads a paged list of reservation orders filtered by a state and a keyword, and submits a
 * handling status (with an optional note or tip) for one reservation, passing each outcome to the
 * attached view. Each request wraps the asynchronous HTTP callback in an Rx Observable. Success
 * emits the parsed result and then completes; a failure or error emits a Throwable whose message
 * is the server text or the numeric code. The observable is bound to the activity, with or without
 * the loading flag, before it is subscribed. The page index is shared across list calls: it is
 * reset on a first load and advanced after each successful page. The context is cast to
 * RxAppCompatActivity, so it must be one.
 */
package app.elsator.view.bookTable;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.bookTable.BookTableListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.Observable;
import rx.Subscriber;

public class BookTablePresenter extends BasePresenter<BookTableContract.BookTableView> {
    public BookTablePresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * @Tip 获取预约列表
     */
    public void loadBookTableList(int state, String keyword, boolean isFirstLoad) {
        // A first load restarts paging from the initial page. Later loads continue from the index
        // that earlier successful pages have advanced.
        if (isFirstLoad) {
            this.resetPageIndex();
        }
        Observable.create(new Observable.OnSubscribe<BookTableListBean>() {
            @Override
            public void call(final Subscriber<? super BookTableListBean> subscriber) {
                // Page index and size are read only when the observable is subscribed, not when
                // loadBookTableList is entered.
                SjSupportApi.getInstance().getReservationOrderList(state, keyword, getPageIndex(), getPageSize(), new HttpCallback(context, false, false) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // The index moves on only in the success path, so a failed page is
                        // requested again with the same index on the next call.
                        increasePageIndex();
                        BookTableListBean bean = GsonHelper.getInstance().fromJson(response.getResult(), BookTableListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        // A server-side failure carries a readable message, which becomes the
                        // error text handed to the view.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int code) {
                        // Only a numeric code is available here, so it is turned into the message
                        // text; for example, code 500 yields the string "500".
                        subscriber.onError(new Throwable(String.valueOf(code)));
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag(((RxAppCompatActivity) context), getView(), false)).subscribe(new RequestSubscriber<BookTableListBean>(getView()) {
            @Override
            public void onSuccess(BookTableListBean bean) {
                // The view may have detached while the request was in flight, so it is checked
                // again before every callback. isFirstLoad is passed back so the view knows which
                // kind of load this result answers.
                if (getView() != null) {
                    getView().getBookTableListSuccess(isFirstLoad, bean);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (getView() != null) {
                    getView().getBookTableListFail(e.getMessage());
                }
            }
        });
    }


    /**
     * The three entry points differ only in which optional text is filled in. The other text is
     * sent as an empty string, so the server always receives both fields.
     */
    void submitReservation(String reservationId, int status, int position) {
        sendReservation(reservationId, status, "", "", position);
    }

    void submitReservationWithNote(String reservationId, int status, String note, int position) {
        sendReservation(reservationId, status, note, "", position);
    }

    void submitReservationWithTip(String reservationId, int status, String tips, int position){
        sendReservation(reservationId, status, "", tips, position);
    }

    /**
     * 提交预约处理结果
     */
    private void sendReservation(final String reservationId, final int status, final String note, final String tips, final int reservationPosition) {
        Observable.create(new Observable.OnSubscribe<ApiResponse>() {
            @Override
            public void call(final Subscriber<? super ApiResponse> subscriber) {
                // Unlike the list request, this uses the callback's single-argument constructor
                // and the plain loading transformer.
                SjSupportApi.getInstance().submitReservationHandle(reservationId, status, note, tips, new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int code) {
                        subscriber.onError(new Throwable(String.valueOf(code)));
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoading(((RxAppCompatActivity) context), getView())).subscribe(new RequestSubscriber<ApiResponse>(getView()) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (getView() == null) return;
                // A response that reaches onSuccess is still checked with isSuccess, so it can be
                // reported to the view as a failure carrying its own message. The position is
                // returned so the view can update the matching row.
                if (response.isSuccess()) {
                    getView().submitReservationHandleSuccess(status, reservationPosition);
                } else {
                    getView().submitReservationHandleFail(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (getView() != null) {
                    getView().submitReservationHandleFail(e.getMessage());
                }
            }
        });

    }
}
