package app.elsator.view.commission;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 实名认证
 */
public interface RealNameAuthenticationView extends MvpView {

    /** The SMS code was sent; the countdown starts. */
    void getGuiderAllInPayVerifyCode();

    /** The real-name authentication was accepted. */
    void submitGuiderRealNameAuthentication();
}
