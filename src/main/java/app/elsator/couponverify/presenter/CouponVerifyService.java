/*
 * Declares the contract of the scan-verify screen. CouponVerifyCallback takes either a scanned
 * code with its store, or an activity code with a verify code. Model turns the second pair into an
 * Observable of sign-up info. View then opens the sign-up info page or the scan-to-buy write-off
 * page, or reports a message by toast or dialog.
 */
package app.elsator.couponverify.presenter;

import android.content.Context;

import app.elsator.model.javabean.couponVerify.ActivitySignUpInfoBean;
import app.elsator.model.javabean.scanBuy.ScanPurchaseOrderBean;

import com.sylarix.module.base.BaseActivity;

import rx.Observable;

/**
 * Verification of scanned codes: scan-to-buy orders and activity sign-up codes.
 */
public interface CouponVerifyService {

    interface View {
        BaseActivity getAppContext();

        void toast(String message);

        void toActivitySignUpInfoPage(ActivitySignUpInfoBean bean, String activityCode);

        void toScanBuyWriteOff(ScanPurchaseOrderBean bean);

        void showMsgDialog(String message);
    }

    interface CouponVerifyCallback {
        void verifyScanCode(Context context, String storeId, String scanCode);

        void loadSignUpInfo(String activityCode, String verifyCode);
    }

    interface Model {
        Observable<ActivitySignUpInfoBean> requestSignUpInfo(BaseActivity activity, String activityCode, String verifyCode);
    }
}
