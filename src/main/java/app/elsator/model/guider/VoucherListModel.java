/*
 * Parses one page of confirm-sell records into VoucherRecordBean objects. The constructor sets
 * success only when "Code" is exactly "000"; any other or missing code returns early, leaving
 * vouchers null and total 0. On success, "Result" is parsed as JSON for "total" and the
 * "confirmSellRecordList" array.
 */
package app.elsator.model.guider;

import app.elsator.model.javabean.couponVerify.VoucherRecordBean;

import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoucherListModel {
	private boolean success;
	private List<VoucherRecordBean> vouchers;
	private int total;

	public VoucherListModel(JSONObject response) {
		String code = response.optString("Code");
		if (CommonUtils.isEmpty(code))
			return;
		if (!code.equals("000"))
			return;
		this.setSuccess(true);
		// The list is created right after the code check, so a successful response yields a
		// non-null list even when the array is missing or parsing fails.
		vouchers = new ArrayList<VoucherRecordBean>();
		String result = response.optString("Result");
		try {
			JSONObject ResultObj = new JSONObject(result);
			// The total defaults to 0 when absent. It is the server's count and can differ from
			// the number of records in this page.
			total = ResultObj.optInt("total", 0);
			JSONArray array = ResultObj.optJSONArray("confirmSellRecordList");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					// A non-object entry throws here; the catch keeps the records added before it.
					JSONObject searchResultObj = array.getJSONObject(i);
					VoucherRecordBean voucher = new VoucherRecordBean();
					voucher.setCreated(searchResultObj.optString("created"));
					voucher.setExchageCode(searchResultObj.optString("exchageCode"));
					voucher.setExchageType(searchResultObj.optString("exchageType"));
					voucher.setRecordId(searchResultObj.optString("recordId"));
					voucher.setTitle(searchResultObj.optString("title"));
					voucher.setUserNick(searchResultObj.optString("userNick"));
					voucher.setPicUrl(searchResultObj.optString("picUrl"));
					voucher.setCouponValue(searchResultObj.optString("couponValue"));
					vouchers.add(voucher);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public List<VoucherRecordBean> getVouchers() {
		return vouchers;
	}

	public void setVouchers(List<VoucherRecordBean> vouchers) {
		this.vouchers = vouchers;
	}

	public int getTotal() {
		return total;
	}
}
