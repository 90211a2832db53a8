package com.bytedance.sdk.dp.utils;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the short-video SDK's null-safe org.json helpers. */
public class JSON {

    /** The parsed object, or null for null or malformed text. */
    public static JSONObject build(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject getJsonObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    public static String getString(JSONObject json, String key) {
        return json == null ? null : json.optString(key, null);
    }

    public static int getInt(JSONObject json, String key) {
        return json == null ? 0 : json.optInt(key);
    }
}
