/*
 * Makes four independent requests, each through the SjSupportApi singleton with an HttpCallback
 * built on the presenter's context. The order of the steps is up to the screen. Every callback
 * checks getView() first, because the view may be detached by the time the answer arrives. Network
 * errors are dropped for all requests except the verify-code request, which reports a fixed
 * message.
 */
package app.elsator.view.commission;

import android.content.Context;

import app.elsator.api.SjSupportApi;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

/**
 * Binds a bank card to the store's AllInPay account: contract state, bank lookup by card number,
 * SMS code and the bind itself. Every server answer goes to the view as it came.
 */
public class BindBankCardPresenter extends BasePresenter<BindBankCardContract.View2> {

    public BindBankCardPresenter(Context context) {
        super(context);
    }

    void loadSignContract() {
        // Only success reaches the view. A server-side failure is left to HttpCallback's own
        // onFailure, which is not overridden here. A network error produces no callback at all.
        SjSupportApi.getInstance().getStoreSignContract(new HttpCallback(context) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (getView() != null) {
                    getView().getSignContractFinish(response);
                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    void queryBankInfo(String bankCardNo) {
        // The card number is sent as given, and the response is forwarded unparsed. On failure,
        // the view is not called back, the same as for the contract state.
        SjSupportApi.getInstance().getStoreAllInPayBankInfo(bankCardNo, new HttpCallback(context) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (getView() != null) {
                    getView().getAllInPayBankInfo(response);
                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    void requestVerifyCode(String mobile, String bankCardNo, String bankRealName, String isSupportQuicklyCheck) {
        SjSupportApi.getInstance().getStoreBankVerifyCode(mobile, bankCardNo, bankRealName, isSupportQuicklyCheck,
                new HttpCallback(context, true, false) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (getView() != null) {
                            getView().getBankVerifyCodeFinish(response);
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        if (getView() != null) {
                            // A server rejection passes on the server's own message text.
                            getView().getBankVerifyCodeError(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        if (getView() != null) {
                            // There is no response for a network error, so a fixed message stands
                            // in for the server's.
                            getView().getBankVerifyCodeError("获取验证码失败，请重新获取");
                        }
                    }
                });
    }

    void submitBind(String bankName, String bankCode, String bankCardNo, String bankCardRealName, String mobile,
                    String verifyCode, String tranceNum) {
        SjSupportApi.getInstance().submitStoreBindAllInPayBank(bankName, bankCode, bankCardNo, bankCardRealName, mobile,
                verifyCode, tranceNum, new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (getView() != null) {
                            getView().submitBindBankFinish(response);
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        if (getView() != null) {
                            getView().submitBindBankFinish(response);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                    }
                });
    }
}
