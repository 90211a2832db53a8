package com.android.ttcjpaysdk.base.network;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's response callback: the parsed body, or an error made by
 * NetworkManager.
 */
public interface ResponseCallback {
    void onSuccess(JSONObject json);

    void onFailure(JSONObject error);
}
