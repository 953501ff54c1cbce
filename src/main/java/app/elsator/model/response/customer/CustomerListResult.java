/*
 * Parses a page of store customers out of the response envelope. Only a successful response is
 * read; otherwise the list stays null and the count stays 0.
 */
package app.elsator.model.response.customer;

import app.elsator.model.javabean.CustomerBean;
import app.elsator.model.result.ApplyUpdateResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of store customers: the "customerList" and "total" fields of Result.
 */
public class CustomerListResult extends ApplyUpdateResult {
    private List<CustomerBean> customers;
    private int totalCount;

    public CustomerListResult(JSONObject response) {
        super(response);
        if (isSuccess()) {
            try {
                // A missing or empty "customerList" leaves customers null rather than an empty
                // list.
                customers = getResultList("customerList", CustomerBean.class);
                totalCount = getResultInt("total");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public List<CustomerBean> getCustomers() {
        return customers;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
