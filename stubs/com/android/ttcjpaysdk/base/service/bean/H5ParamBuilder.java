/*
 * Each setter stores its argument and returns this for chaining; callbackId starts at -1, every
 * other field at null.
 */
package com.android.ttcjpaysdk.base.service.bean;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's description of an H5 page to open: where, from which context,
 * with which host info and form.
 */
public class H5ParamBuilder {
    public Context context;
    public String url;
    public JSONObject hostInfo;
    public int callbackId = -1;
    public String hostBackUrl;
    public String requestType;
    public String formData;

    public H5ParamBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public H5ParamBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public H5ParamBuilder setHostInfo(JSONObject hostInfo) {
        this.hostInfo = hostInfo;
        return this;
    }

    public H5ParamBuilder setCallbackId(int callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    public H5ParamBuilder setHostBackUrl(String hostBackUrl) {
        this.hostBackUrl = hostBackUrl;
        return this;
    }

    public H5ParamBuilder setRequestType(String requestType) {
        this.requestType = requestType;
        return this;
    }

    public H5ParamBuilder setFormData(String formData) {
        this.formData = formData;
        return this;
    }
}
