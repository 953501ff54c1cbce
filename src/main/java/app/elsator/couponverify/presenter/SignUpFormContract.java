package app.elsator.couponverify.presenter;

import com.sylarix.module.base.BaseActivity;

import rx.Observable;

/**
 * Signing a customer up for an activity with its activity code and verify code.
 */
public interface SignUpFormContract {

    interface View {
        BaseActivity getAppContext();

        void signUpSuccess();

        void toast(String message);
    }

    interface Presenter {
        void signUp(String activityCode, String verifyCode);
    }

    interface Model {
        Observable<String> signUp(BaseActivity activity, String activityCode, String verifyCode);
    }
}
