/*
 * Parses one page of system messages into SysMessageBean objects. success is set only when "Code"
 * equals "000"; then "Result" is read for "total" and the "EasyStoreMessageList" array. messages
 * starts as an empty list and has no setter, so getMessages never returns null.
 */
package app.elsator.model.message;

import app.elsator.model.javabean.message.SysMessageBean;

import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SysMessageListModel {
	private List<SysMessageBean> messages = new ArrayList<SysMessageBean>();
	private int total;
	private boolean success;

	public SysMessageListModel(JSONObject response) {
		String code = response.optString("Code");
		if (CommonUtils.isEmpty(code))
			return;
		if (!"000".equals(code))
			return;
		this.setSuccess(true);
		String result = response.optString("Result");
		try {
			JSONObject resultObj = new JSONObject(result);
			total = resultObj.optInt("total");
			// getJSONArray throws when the key is missing; the catch below leaves messages empty
			// while success and total are already set.
			JSONArray array = resultObj.getJSONArray("EasyStoreMessageList");
			if (array.length() == 0)
				return;
			for (int i = 0; i < array.length(); i++) {
				JSONObject SysMessageObj = array.getJSONObject(i);
				SysMessageBean message = new SysMessageBean();
				message.setCreated(SysMessageObj.optString("created"));
				message.setMessageFrom(SysMessageObj.optString("messageFrom"));
				message.setMessageId(SysMessageObj.optString("messageId"));
				// This key uses a null fallback, so an absent "readed" gives null instead of the
				// empty string the other fields get.
				message.setReaded(SysMessageObj.optString("readed", null));
				message.setTitle(SysMessageObj.optString("title"));
				message.setAdviseWord(SysMessageObj.optString("adviseWord"));
				message.setMessageType(SysMessageObj.optString("messageType"));
				message.setReadStatus(SysMessageObj.optString("readStatus"));
				message.setSendTime(SysMessageObj.optString("sendTime"));
				message.setType(SysMessageObj.optString("type"));
				messages.add(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public List<SysMessageBean> getMessages() {
		return messages;
	}

	public int getTotal() {
		return total;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	};
}
