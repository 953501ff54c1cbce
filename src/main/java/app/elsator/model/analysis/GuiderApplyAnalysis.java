/*
 * Reads one page of guider applications from a JSON response into a list and a total count, once
 * the superclass constructor has run.
 */
package app.elsator.model.analysis;

import app.elsator.model.javabean.customerUpgrade.GuiderApplyUpdateBean;
import app.elsator.model.result.ApplyUpdateResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of guider applications: the "darenGuiderApplyList" and "total" fields of Result.
 */
public class GuiderApplyAnalysis extends ApplyUpdateResult {
    private List<GuiderApplyUpdateBean> list;
    private int total;

    public GuiderApplyAnalysis(JSONObject response) {
        super(response);
        // A failed response reads nothing, so getList returns null and getTotal returns 0.
        if (isSuccess()) {
            try {
                list = getResultList("darenGuiderApplyList", GuiderApplyUpdateBean.class);
                total = getResultInt("total");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public List<GuiderApplyUpdateBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
