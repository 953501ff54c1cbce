/*
 * Builds one SysMessageDetailBean from a message-detail response. After ApplyUpdateResult handles
 * the status, a successful response has its "message" result field, itself a JSON string, copied
 * field by field into detail. detail stays null when the response is not a success or the message
 * is empty.
 */
package app.elsator.model.message;

import app.elsator.model.javabean.message.SysMessageDetailBean;
import app.elsator.model.result.ApplyUpdateResult;

import com.sylarix.androidframe.common.text.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SysMessageDetailModel extends ApplyUpdateResult {

	private SysMessageDetailBean detail;

	public SysMessageDetailModel(JSONObject response) {
		super(response);
		if (this.isSuccess()) {
			try {
				String messageStr = getResultField("message");
				if (!CommonUtils.isEmpty(messageStr)) {
					// The bean is created before parsing, so a message that is not valid JSON
					// leaves an empty bean rather than null.
					detail = new SysMessageDetailBean();
					JSONObject messageObj = new JSONObject(messageStr);
					detail.setAdviseWord(messageObj.optString("adviseWord"));
					detail.setContent(messageObj.optString("content"));
					detail.setCreated(messageObj.optString("created"));
					detail.setCreator(messageObj.optString("creator"));
					detail.setId(messageObj.optInt("id"));
					detail.setMessageId(messageObj.optInt("messageId"));
					detail.setMessageType(messageObj.optString("messageType"));
					detail.setSendTime(messageObj.optString("sendTime"));
					detail.setStatus(messageObj.optString("status"));
					detail.setTitle(messageObj.optString("title"));
					detail.setType(messageObj.optString("type"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	public SysMessageDetailBean getDetail() {
		return detail;
	}
}
