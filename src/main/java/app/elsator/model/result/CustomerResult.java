package app.elsator.model.result;

import app.elsator.model.javabean.CustomerInfoBean;

import org.json.JSONObject;

/**
 * Response of a customer lookup (by id or by mobile): the customer in Result.
 */
public class CustomerResult extends ApplyUpdateResult {
    private CustomerInfoBean customerInfo;

    public CustomerResult(JSONObject response) {
        super(response);
        if (isSuccess()) {
            customerInfo = getResultBean(CustomerInfoBean.class);
        }
    }

    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }
}
