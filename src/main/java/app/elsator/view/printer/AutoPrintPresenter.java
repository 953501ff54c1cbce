/*
 * Runs three server requests for a printer settings screen, and each one is wrapped the same way.
 * An Observable's subscribe step calls an SjSupportApi method, and that method's HttpCallback
 * becomes onNext and onCompleted, or onError. Each chain is composed with
 * RxTransformers.bindActivityWithLoadingFlag, which casts the presenter's context to
 * RxAppCompatActivity. It is then subscribed with a RequestSubscriber built from the current view.
 * Loading and submitting the auto-print flag both read the isOpenStoreAutoPrint field from the
 * response and pass it to the matching AutoPrintView callback.
 */
package app.elsator.view.printer;

import android.content.Context;

import app.elsator.api.SjSupportApi;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.http.ApiResponse;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;

/**
 * Each request method reads getView() twice: once when it builds the chain and again when a result
 * arrives.
 */
public class AutoPrintPresenter extends BasePresenter<AutoPrintContract.AutoPrintView> {

    public AutoPrintPresenter(Context context) {
        super(context);
    }

    /**
     * Left empty because this class keeps no fields of its own that need clearing.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * Submits the print point list as the store's print setting. The toast shows only on
     * success, and failures are silent. context must be an RxAppCompatActivity, or the cast in
     * compose throws.
     */
    public void submitPrintSettingInfo(final String isOpenMorePoint, final String pointInfo) {
        // Turns the callback-style API into an Observable: subscribing fires the request, and the
        // callback then completes the stream or fails it.
        Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(final Subscriber<? super String> subscriber) {
                SjSupportApi.getInstance().submitPrintSettingInfo(isOpenMorePoint, pointInfo, new HttpCallback(context) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // Only the result payload string is emitted here, while the other two
                        // methods emit the whole ApiResponse.
                        subscriber.onNext(response.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The errorCode is dropped, so subscribers only see a plain Throwable with
                        // no code or message.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<String>(getView()) {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(String result) {
                        getView().showToast("设备连接成功");
                    }
                });
    }

    /**
     * Fetches the store's auto-print flag and passes the isOpenStoreAutoPrint string to
     * getStoreIsOpenAutoPrint.
     */
    public void loadAutoPrintStatus() {
        Observable.create(new Observable.OnSubscribe<ApiResponse>() {

            @Override
            public void call(final Subscriber<? super ApiResponse> subscriber) {
                // Uses the three-argument HttpCallback constructor with both flags true, as
                // submitAutoPrintStatus does, while submitPrintSettingInfo uses the one-argument
                // form.
                SjSupportApi.getInstance().getStoreIsOpenAutoPrint(new HttpCallback(context, true, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<ApiResponse>(getView()) {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(ApiResponse result) {
                        // If reading the field throws JSONException, the exception is only printed
                        // and the view gets no callback.
                        try {
                            String isOpenStoreAutoPrint = result.getString("isOpenStoreAutoPrint");
                            getView().getStoreIsOpenAutoPrint(isOpenStoreAutoPrint);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the new auto-print status to the server and reports the outcome to the view.
     */
    public void submitAutoPrintStatus(final String status) {
        Observable.create(new Observable.OnSubscribe<ApiResponse>() {

            @Override
            public void call(final Subscriber<? super ApiResponse> subscriber) {
                SjSupportApi.getInstance().submitStoreIsOpenAutoPrint(status, new HttpCallback(context, true, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable());
                    }
                });
            }
        }).compose(RxTransformers.bindActivityWithLoadingFlag((RxAppCompatActivity) context, getView(), false))
                .subscribe(new RequestSubscriber<ApiResponse>(getView()) {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(ApiResponse result) {
                        try {
                            // The value read from the response, not the status argument, is what
                            // reaches submitStoreIsOpenAutoPrint.
                            String isOpenStoreAutoPrint = result.getString("isOpenStoreAutoPrint");
                            getView().submitStoreIsOpenAutoPrint(isOpenStoreAutoPrint);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
