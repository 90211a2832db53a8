/*
 * Opens the set-payment-password guide page in the TTCJPay H5 container for the given merchant and
 * app.
 */
package com.bytedance.sdk.empay.proguard.degrade

import android.content.Context
import com.android.ttcjpaysdk.base.c
import com.android.ttcjpaysdk.base.service.CJPayServiceManager
import com.android.ttcjpaysdk.base.service.ICJPayH5Service
import com.android.ttcjpaysdk.base.service.bean.H5ParamBuilder
import com.android.tools.r8.a
import com.bytedance.bdtracker.g

object SetPasswordGuide {

    /**
     * 在 H5 容器中打开设置支付密码的引导页
     */
    fun openSetPasswordGuide(
        appId: String?,
        merchantId: String?,
        context: Context?,
        queryParam: String?
    ) {

        // The builder holds the g.I0() value, the guide path, merchant_id and an app_id parameter
        // name, and it goes to a.U along with appId and queryParam.
        val url = a.U(
            StringBuilder().append(g.I0()).append("/usercenter/setpass/guide").append("?merchant_id=")
                .append(merchantId).append("&app_id="), appId, queryParam
        )
        val iCJPayH5Service = CJPayServiceManager.getInstance()
            .getIService(ICJPayH5Service::class.java)
        // The host info carries merchantId and appId into the H5 parameters.
        val hostInfo = c()
        hostInfo.b = merchantId
        hostInfo.c = appId
        val builder =
            H5ParamBuilder().setContext(context).setUrl(url).setHostInfo(
                c.H.d(hostInfo)
            )
        // When no ICJPayH5Service is registered, nothing opens and no error is raised.
        iCJPayH5Service?.startH5(builder)
    }

}
