/*
 * Handles clicks on a two-button cashier pop-up and picks its action from the option fixed at
 * construction. One button only logs a click event. The other looks up the H5 service from the
 * service manager and opens the given URL, passing the owner's context and host info built from
 * the signed order data. It then shows the owner activity's loading state and logs its own click
 * event.
 */
package unnamed

import android.view.View
import com.android.ttcjpaysdk.base.HostConfig
import com.android.ttcjpaysdk.base.framework.BaseActivity
import com.android.ttcjpaysdk.base.service.CJPayServiceManager
import com.android.ttcjpaysdk.base.service.ICJPayH5Service
import com.android.ttcjpaysdk.base.service.bean.H5ParamBuilder
import com.bytedance.sdk.empay.proguard.cashier.CJPayCombinePayHelper
import com.bytedance.sdk.empay.proguard.counter.CashierHelper
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import org.json.JSONObject

/**
 * Option 0 is the cancel button, which only reports the tap (the dialog closes itself), and option
 * 1 is the authenticate button. Any other option throws NullPointerException. The owner must be a
 * CJPayCombinePayHelper whose context is a BaseActivity.
 */
class CashierPopClickListener(@JvmField val option: Int, @JvmField val owner: Any, @JvmField val authUrl: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (option) {
            0 -> {
                CashierHelper.Companion.reportLogParams("wallet_cashier_identified_pop_click",
                        JSONObject().put("button_name",
                            "取消"
                        )
                )
            }
            1 -> {
                // The cast throws ClassCastException when authUrl is not a String, and this
                // happens before any service lookup.
                val url: String = authUrl as String
                var h5Service: ICJPayH5Service?
                var serviceManager: CJPayServiceManager
                var serviceClass: Class<ICJPayH5Service>
                serviceManager = CJPayServiceManager.getInstance()
                serviceClass = ICJPayH5Service::class.java
                // The service may be unregistered. A null result skips only the page launch, and
                // the loading state and the click log below still run.
                h5Service = serviceManager.getIService(serviceClass) as ICJPayH5Service?
                if (h5Service != null) {
                    h5Service.startH5(H5ParamBuilder().setContext((owner as CJPayCombinePayHelper).context).setUrl(url)
                        .setHostInfo(HostConfig.toHostInfo(CounterDataHolder.signOrderData))
                    )
                }
                ((owner as CJPayCombinePayHelper).context as BaseActivity).showLoading().also {
                    CashierHelper.Companion.reportLogParams("wallet_cashier_identified_pop_click",
                            JSONObject().put("button_name",
                                "去认证"
                            )
                    )
                }
            }
            else -> throw NullPointerException()
        }
    }
}
