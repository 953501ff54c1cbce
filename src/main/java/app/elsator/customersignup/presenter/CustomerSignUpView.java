package app.elsator.customersignup.presenter;

import app.elsator.model.javabean.activityRecord.SignUpCustomerBean;

import java.util.List;

/**
 * Screen listing the customers signed up for an activity.
 */
public interface CustomerSignUpView {
    void requestSuccess(List<SignUpCustomerBean> customers, int signNum, int noSignNum, int total);

    void requestError();
}
