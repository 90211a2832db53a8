/*
 * Sends a gateway call: the method name sets both the URL path under /gateway-u/ and the request
 * parameters. The JSON body goes in as a string, and the built request is queued with the callback
 * through addRequest, which comes from BaseModel.
 */
package com.bytedance.sdk.empay.proguard.authorize

import com.android.ttcjpaysdk.base.network.a
import com.android.ttcjpaysdk.base.network.h
import com.bytedance.sdk.empay.proguard.mvp.BaseModel
import com.bytedance.sdk.empay.proguard.network.RequestParamsHelper
import org.json.JSONObject

class AuthorizeRequest : BaseModel() {
    /**
     * 发送标准的网关请求
     *
     * @param t          请求参数
     * @param methodName 网关方法名
     * @param callback   回调
     */
    fun <T> postGateway(
        t: JSONObject,
        methodName: String,
        callback: h<T>
    ) {
        addRequest(a.c(
            RequestParamsHelper.buildUrl(true, "/gateway-u/$methodName"),
            RequestParamsHelper.buildParams(methodName, t.toString(), "0", ""),
            RequestParamsHelper.buildHeaders(),
            callback
        ))
    }
}
