package com.sylarix.module.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The response envelope {"Code", "Message", "Result"}; Result is the payload object as JSON text.
 */
public class ApiResponse {

    private static final String SUCCESS_CODE = "000";

    private final JSONObject json;

    public ApiResponse(JSONObject envelope) {
        json = envelope != null ? envelope : new JSONObject();
    }

    public JSONObject getJson() {
        return json;
    }

    public String getCode() {
        return json.optString("Code");
    }

    public String getMessage() {
        return json.optString("Message");
    }

    public boolean isSuccess() {
        return SUCCESS_CODE.equals(getCode());
    }

    public boolean isError() {
        return !isSuccess();
    }

    /** The Result payload as JSON text, "" when absent. */
    public String getResult() {
        Object result = json.opt("Result");
        return result == null || result == JSONObject.NULL ? "" : result.toString();
    }

    /** A field of the Result object; nested objects and arrays come back as JSON text. */
    public String getString(String key) throws JSONException {
        return new JSONObject(getResult()).getString(key);
    }

    public int getInt(String key) throws JSONException {
        return new JSONObject(getResult()).getInt(key);
    }

    /** The paged total inside Result ("total"), 0 when absent. */
    public int getTotal() {
        try {
            return new JSONObject(getResult()).optInt("total");
        } catch (JSONException e) {
            return 0;
        }
    }
}
