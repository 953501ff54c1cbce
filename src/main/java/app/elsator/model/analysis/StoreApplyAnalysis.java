/*
 * Reads one page of store upgrade applications from a JSON response into a list and a total. The
 * superclass constructor runs first and decides isSuccess.
 */
package app.elsator.model.analysis;

import app.elsator.model.javabean.customerUpgrade.StoreApplyUpdateBean;
import app.elsator.model.result.ApplyUpdateResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of customer VIP upgrade applications of the store: the "applyUpdateList" and "total" fields of Result.
 */
public class StoreApplyAnalysis extends ApplyUpdateResult {
    private List<StoreApplyUpdateBean> list;
    private int total;

    public StoreApplyAnalysis(JSONObject response) {
        super(response);
        // Without success, list stays null and total stays 0. Callers must allow for a null list.
        if (isSuccess()) {
            try {
                list = getResultList("applyUpdateList", StoreApplyUpdateBean.class);
                total = getResultInt("total");
            } catch (JSONException e) {
                // Nothing is rethrown. A failure in getResultInt still leaves the list already
                // read, with total at 0.
                e.printStackTrace();
            }
        }
    }

    public List<StoreApplyUpdateBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
