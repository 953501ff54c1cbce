// Stand-in for Umeng push UMessage: a push message built from its JSON payload.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String text;
    public String after_open;
    private final JSONObject raw;

    /** The payload as Umeng sends it: {"body": {"title", "text", "after_open"}, "extra": {...}}. */
    public UMessage(JSONObject raw) {
        this.raw = raw;
        JSONObject body = raw.optJSONObject("body");
        if (body != null) {
            text = body.optString("text");
            after_open = body.optString("after_open");
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
