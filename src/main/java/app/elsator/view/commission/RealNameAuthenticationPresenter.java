/*
 * The authentication screen makes two requests: a code request first, then the submission using
 * the code the user received. Both use HttpCallback with the same (context, true) arguments. Each
 * calls the view only on success and only while a view is attached. Network errors are ignored, so
 * on failure the view hears nothing from here.
 */
package app.elsator.view.commission;

import android.content.Context;

import app.elsator.api.SjSupportApi;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

/**
 * Real-name authentication of the store for AllInPay: SMS code, then ID number and name. A
 * server-reported failure is shown by the callback's default handling.
 */
public class RealNameAuthenticationPresenter extends BasePresenter<RealNameAuthenticationView> {

    public RealNameAuthenticationPresenter(Context context) {
        super(context);
    }

    void sendVerifyCode(String mobile) {
        // The code itself is not returned to the app; success only tells the view that the send
        // was accepted.
        SjSupportApi.getInstance().getStoreAllInPayVerifyCode(mobile, new HttpCallback(context, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (getView() != null) {
                    getView().getGuiderAllInPayVerifyCode();
                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    void submitAuthentication(String idCardNumber, String idCardRealName, String verifyCode, String mobile) {
        SjSupportApi.getInstance().submitStoreRealNameAuthentication(idCardNumber, idCardRealName, verifyCode, mobile,
                new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (getView() != null) {
                            getView().submitGuiderRealNameAuthentication();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                    }
                });
    }
}
