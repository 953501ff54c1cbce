package app.elsator.model.result;

import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server envelope {"Code", "Message", "Result"}, whose payload subclasses parse from Result.
 */
public class ApplyUpdateResult extends ApiResponse {

    public ApplyUpdateResult(JSONObject response) {
        super(response);
    }

    /** The server answered with a code other than success. */
    public boolean isFailed() {
        return getCode().length() > 0 && !isSuccess();
    }

    /** Text of one field of the Result object, or null when Result is not an object. */
    protected String getResultField(String name) throws JSONException {
        String result = getResult();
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
        String result = getResult();
        return result.length() == 0 ? 0 : new JSONObject(result).optInt(name);
    }

    /** The whole Result object parsed into a bean; null when there is none. */
    protected <T> T getResultBean(Class<T> type) {
        String result = getResult();
        return result.length() == 0 ? null : GsonHelper.getInstance().fromJson(result, type);
    }
}
