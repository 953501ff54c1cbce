/*
 * Drives the coupon-verification screen through two flows. verifyScanCode calls the API directly.
 * On a successful response it parses the scan-purchase order, attaches the scanned code and sends
 * the view to the write-off step. loadSignUpInfo goes through the model's Observable, bound to the
 * view's lifecycle with schedulers applied. It opens the sign-up info page on success or shows a
 * message dialog on error.
 */
package app.elsator.couponverify.presenter;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.helper.SchedulerTransformer;
import app.elsator.model.javabean.couponVerify.ActivitySignUpInfoBean;
import app.elsator.model.javabean.scanBuy.ScanPurchaseOrderBean;

import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import rx.functions.Action1;

public class CouponVerifyPresenter implements CouponVerifyService.CouponVerifyCallback {

    private CouponVerifyService.View view;
    private CouponVerifyService.Model model;

    public CouponVerifyPresenter(CouponVerifyService.View couponView){
        view = couponView;
        // The model is always the remote source; no other implementation is chosen here.
        model = new ActivitySignUpInfoRemoteSource();
    }

    @Override
    public void verifyScanCode(Context context, String storeId, final String scanCode) {
        SjSupportApi.getInstance().getStoreScanPurchaseOrderInfo(storeId, scanCode, new HttpCallback(context, true, true) {
            @Override
            public void onError(int statusCode) {

            }

            @Override
            public void onSuccess(ApiResponse apiResponse) {
                // Only a successful response with a non-null parsed bean moves the view on; other
                // outcomes produce no view call.
                if (apiResponse.isSuccess()) {
                    ScanPurchaseOrderBean bean = GsonHelper.getInstance().fromJson(apiResponse.getResult(), ScanPurchaseOrderBean.class);
                    if (bean != null) {
                        // The order is stored with the code that was scanned, so the write-off
                        // step receives both together.
                        bean.setScanPurchaseCode(scanCode);
                        view.toScanBuyWriteOff(bean);
                    }
                }
            }
        });
    }

    @Override
    public void loadSignUpInfo(final String activityCode, final String verifyCode) {
        model.requestSignUpInfo(view.getAppContext(), activityCode, verifyCode)
                .compose(view.getAppContext().bindToLifecycle())
                .compose(SchedulerTransformer.applySchedulers())
                .subscribe(new Action1<ActivitySignUpInfoBean>() {
                    @Override
                    public void call(ActivitySignUpInfoBean infoBean) {
                        handleInfo(infoBean);
                    }

                    public void handleInfo(ActivitySignUpInfoBean bean) {
                        // The verify code from the request travels with the bean to the sign-up
                        // page.
                        view.toActivitySignUpInfoPage(bean, verifyCode);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) {
                        // The text is either the status message built by
                        // ActivitySignUpInfoRemoteSource or the server's failure message.
                        view.showMsgDialog(e.getMessage());
                    }
                });

    }
}
