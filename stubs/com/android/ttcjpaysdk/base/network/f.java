package com.android.ttcjpaysdk.base.network;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's obfuscated callback of an upload: a the answer, b the error.
 */
public interface f {
    void a(JSONObject response);

    void b(JSONObject error);
}
