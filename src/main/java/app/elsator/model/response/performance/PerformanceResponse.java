/*
 * Parses one page of consumption records, their count and the summed amount out of the response
 * envelope. Nothing is read unless the response succeeded, so the defaults of a null list, 0 and
 * 0.0 remain.
 */
package app.elsator.model.response.performance;

import app.elsator.model.javabean.PerformanceBean;
import app.elsator.model.result.ApplyUpdateResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of a customer's offline consumption in the store: the "recordList", "total" and
 * "totalAmount" fields of Result.
 */
public class PerformanceResponse extends ApplyUpdateResult {
    private List<PerformanceBean> list;
    private int totalCount;
    private double totalAmount;

    public PerformanceResponse(JSONObject response) {
        super(response);
        if (isSuccess()) {
            try {
                list = getResultList("recordList", PerformanceBean.class);
                totalCount = getResultInt("total");
                String amount = getResultField("totalAmount");
                // An absent or empty "totalAmount" gives 0; otherwise the text is parsed, e.g.
                // "128.50" becomes 128.5.
                totalAmount = amount == null || amount.length() == 0 ? 0 : Double.parseDouble(amount);
            } catch (JSONException e) {
                // A parse failure keeps only the fields set before it, and the later ones keep
                // their defaults.
                e.printStackTrace();
            }
        }
    }

    public List<PerformanceBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
