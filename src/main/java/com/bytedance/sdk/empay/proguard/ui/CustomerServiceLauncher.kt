/*
 * Requests a customer-service chat link and opens it as an H5 page. openCustomerService posts a
 * form to the server host's /gateway-u/ path with the method tp.customer.get_link_chat_url, an
 * empty business JSON, and the app and merchant ids from hostConfig, then handles the reply
 * asynchronously. On success with the expected code and a non-empty link it hands the link to
 * openH5; on failure it shows a network-error toast. Both callbacks act only when the context is
 * an Activity that is not finishing, so other contexts get no visible result.
 */
package com.bytedance.sdk.empay.proguard.ui

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.android.ttcjpaysdk.base.HostConfig
import com.android.ttcjpaysdk.base.network.NetworkManager
import com.android.ttcjpaysdk.base.network.ResponseCallback
import com.android.ttcjpaysdk.base.service.CJPayServiceManager
import com.android.ttcjpaysdk.base.service.ICJPayH5Service
import com.android.ttcjpaysdk.base.service.bean.H5ParamBuilder
import com.bytedance.bdtracker.CJPayDialogFactory
import com.alralin.empay.R
import org.json.JSONObject

/**
 *  联系客服
 */
object CustomerServiceLauncher {
    @JvmStatic
    fun openCustomerService(context: Context, hostConfig: HostConfig?) {
        var url: String = CJPayDialogFactory.getServerHost() + "/gateway-u/"

        var mZBizParam: JSONObject = JSONObject()

        // A null hostConfig passes null app and merchant ids.
        var httpParams = CJPayDialogFactory.buildHttpParams("tp.customer.get_link_chat_url", mZBizParam.toString(), hostConfig?.appId, hostConfig?.merchantId)

        var httpHeaders = CJPayDialogFactory.buildHttpHeaders(url, HashMap<String, String>())

        NetworkManager.postForm(url, httpParams, httpHeaders, object : ResponseCallback {
            override fun onSuccess(jsonObject: JSONObject?) {
                val response: JSONObject? = jsonObject?.optJSONObject("response")
                val sign = jsonObject?.optString("sign")
                // A missing response yields an empty code, which fails the comparison below.
                val code: String = response?.optString("code") ?: ""
                val msg = response?.optString("msg")
                val link_chat_url: String? = response?.optString("link_chat_url")
                if ("UM0000" == code) {
                    // A null or empty link ends handling without any message.
                    if (link_chat_url?.isNotEmpty() == true) {
                        if (context is Activity) {
                            val activity = context as Activity

                            if (!activity.isFinishing) {
                                openH5(context, link_chat_url, hostConfig)
                            }
                        }
                    }
                }
            }

            override fun onFailure(jsonObject: JSONObject?) {
                if (context is Activity) {
                    val activity = context as Activity
                    if (!activity.isFinishing) {
                        Toast.makeText(context, context.resources.getString(R.string.cj_pay_network_error2), Toast.LENGTH_SHORT).show()
                    }
                }
            }

        })

    }

    @JvmStatic
    fun openH5(context: Context, url: String?, hostConfig: HostConfig?) {
        // If the service lookup yields null, nothing is opened.
        var service = CJPayServiceManager.getInstance().getIService(ICJPayH5Service::class.java) as ICJPayH5Service?
        service?.startH5(H5ParamBuilder().setContext(context).setUrl(url).setHostInfo(HostConfig.toHostInfo(hostConfig)))
    }
}
