package app.elsator.model.result;

import com.sylarix.androidframe.utils.json.GsonHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server envelope {"Code", "Message", "Result"}. "000" is the only success code; Result
 * holds the payload object as JSON text. Subclasses parse their payload from it.
 */
public class ApplyUpdateResult {
    private static final String SUCCESS_CODE = "000";

    private final String code;
    private final String message;
    private final String result;

    public ApplyUpdateResult(JSONObject response) {
        code = response.optString("Code");
        message = response.optString("Message");
        Object payload = response.opt("Result");
        result = payload == null || payload == JSONObject.NULL ? "" : payload.toString();
    }

    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }

    /** The server answered with a code other than success. */
    public boolean isFailed() {
        return code.length() > 0 && !isSuccess();
    }

    public String getMessage() {
        return message;
    }

    /** Text of one field of the Result object, or null when Result is not an object. */
    protected String getResultField(String name) throws JSONException {
        if (result.length() == 0) {
            return null;
        }
        return new JSONObject(result).optString(name);
    }

    /** A list field of the Result object parsed into beans; null when absent. */
    protected <T> List<T> getResultList(String name, Class<T> type) throws JSONException {
        String list = getResultField(name);
        return list == null || list.length() == 0 ? null : GsonHelper.getInstance().fromJsonList(list, type);
    }

    /** An int field of the Result object; 0 when absent. */
    protected int getResultInt(String name) throws JSONException {
        return result.length() == 0 ? 0 : new JSONObject(result).optInt(name);
    }

    /** The whole Result object parsed into a bean; null when there is none. */
    protected <T> T getResultBean(Class<T> type) {
        return result.length() == 0 ? null : GsonHelper.getInstance().fromJson(result, type);
    }
}
