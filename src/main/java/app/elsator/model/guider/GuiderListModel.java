/*
 * Parses a guider-list response into GuiderBean objects, layered on ApplyUpdateResult's status
 * handling. Only when the base class reports success is "Result" read as JSON and each
 * "guiderList" entry copied into guiders; otherwise guiders stays null.
 */
package app.elsator.model.guider;

import app.elsator.model.javabean.GuiderBean;
import app.elsator.model.result.ApplyUpdateResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuiderListModel extends ApplyUpdateResult{
	private List<GuiderBean> guiders;
	private int count;

	public GuiderListModel(JSONObject response) {
		super(response);
		if(this.isSuccess()) {
			String result = response.optString("Result");
			try {
				JSONObject ResultObj = new JSONObject(result);
				JSONArray array= ResultObj.optJSONArray("guiderList");
				guiders = new ArrayList<GuiderBean>();
				// A missing guiderList leaves guiders empty rather than null. An entry that is not
				// an object throws; the catch keeps the guiders added before it.
				for (int i = 0; array != null && i < array.length(); i++) {
					JSONObject searchResultObj = array.getJSONObject(i);
					GuiderBean guider = new GuiderBean();
					guider.setGuiderId(searchResultObj.optString("guiderId"));
					guider.setGuiderLogo(searchResultObj.optString("guiderLogo"));
					guider.setGuiderName(searchResultObj.optString("guiderName"));
					guider.setIsBelongGuider(searchResultObj.optString("isBelongGuider"));
					guiders.add(guider);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
	
	public List<GuiderBean> getGuiders() {
		return guiders;
	}

	public int getCount() {
		return count;
	}
	
}
