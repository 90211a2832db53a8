/*
 * Handles a click in three steps. It first forwards the click to an optional delegate listener,
 * then dismisses the dialog unless actionType is 13, and finally runs the counter action chosen by
 * actionType. Several branches act only when the activity is a CJPayCounterActivity and do nothing
 * otherwise. Branch 6 reads host details from CounterDataHolder.hostConfig and caches the parsed
 * settings on CJPaySettingsManager, so later clicks skip the parse.
 */
package com.bytedance.sdk.empay.proguard.counter

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.view.View
import com.android.ttcjpaysdk.base.CJPayCallBackCenter
import com.android.ttcjpaysdk.base.settings.CJPaySettingsManager
import com.android.ttcjpaysdk.base.settings.bean.CJPayMigrateToLynxSchemas
import com.android.ttcjpaysdk.base.framework.event.CJPayJsonEvent
import com.android.ttcjpaysdk.integrated.counter.activity.CJPayCounterActivity
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.degrade.SetPasswordGuide
import com.bytedance.sdk.empay.proguard.eventbus.EventBus
import com.bytedance.sdk.empay.proguard.ui.CustomerServiceLauncher
import org.json.JSONObject

/**
 * actionType selects the branch in onClick. jumpUrl is read only by branch 10, and a null value is
 * parsed as an empty string.
 */
class CounterClickListener(
    val delegateListener: View.OnClickListener?,
    val actionType: Int,
    val dialog: Dialog?,
    val activity: Activity,
    val jumpUrl: String?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The delegate runs before this listener dismisses the dialog or starts any action.
        delegateListener?.onClick(v)
        // Only code 13 leaves the dialog open; every other code, including unlisted ones,
        // dismisses it first.
        if (actionType != 13) {
            dialog?.dismiss()
        }
        when (actionType) {
            // Codes 4 and 7 stop after the dismissal, so they also avoid the result code that the
            // else branch sets.
            4, 7 -> {}
            8 -> {
                if (activity is CJPayCounterActivity) {
                    activity.proceedToPay()
                }
            }
            10 -> {
                if (activity is CJPayCounterActivity) {
                    val url = jumpUrl ?: ""
                    val config = CounterDataHolder.hostConfig
                    // Example: a jumpUrl of "a/b" becomes "a/b?service=120&source=sdk".
                    val uri = Uri.parse(url).buildUpon()
                        .appendQueryParameter("service", "120")
                        .appendQueryParameter("source", "sdk")
                        .toString()
                    CustomerServiceLauncher.openH5(activity, uri, config)
                }
            }
            6 -> {
                val appId = CounterDataHolder.hostConfig?.appId ?: ""
                val merchantId = CounterDataHolder.hostConfig?.merchantId ?: ""
                // appId and merchantId fall back to empty strings, but a missing host context ends
                // the branch before any settings work.
                val host = CounterDataHolder.hostConfig?.context ?: return
                // Parse and cache the lynx schema settings on first use
                if (CJPaySettingsManager.migrateToLynxSchemas == null) {
                    try {
                        CJPaySettingsManager.migrateToLynxSchemas = com.alipay.sdk.m.z.a.b0(
                            CJPaySettingsManager.getInstance().getSettingsValue("migrate_h5_page_to_lynx"),
                            CJPayMigrateToLynxSchemas::class.java
                        )
                    } catch (e: Exception) {
                        // A failed parse leaves the cache null. The parse is then retried on the
                        // next click, and this click falls through to the password guide.
                        e.printStackTrace()
                    }
                }
                val schemaData = CJPaySettingsManager.migrateToLynxSchemas
                val url = (schemaData?.forgetpass_schema ?: "")
                if (url.isNotBlank()) {
                    // The parameters are concatenated without encoding. For merchant "m" and app
                    // "a", the schema gains "&merchant_id=m&app_id=a".
                    val urlWithParams = url + "&merchant_id=" + merchantId + "&app_id=" + appId
                    try {
                        // The context-aware callback takes precedence. If neither callback is
                        // registered, nothing opens and no fallback runs.
                        if (CJPayCallBackCenter.getInstance().openSchemeWithContextCallback != null) {
                            CJPayCallBackCenter.getInstance().openSchemeWithContextCallback.openScheme(host, urlWithParams)
                        } else if (CJPayCallBackCenter.getInstance().openSchemeCallback != null) {
                            CJPayCallBackCenter.getInstance().openSchemeCallback.openScheme(urlWithParams)
                        }
                    } catch (e: Exception) {
                        // Only an exception thrown by the callback lookup or the open call reaches
                        // this fallback.
                        SetPasswordGuide.openSetPasswordGuide(appId, merchantId, host, "")
                    }
                } else {
                    SetPasswordGuide.openSetPasswordGuide(appId, merchantId, host, "")
                }
            }
            11 -> {
                val json = JSONObject()
                try {
                    // The put and the post share one try, so a put failure skips the post
                    // silently.
                    json.put("nonblock_anti_laundering_canceled", "1")
                    EventBus.postEvent(CJPayJsonEvent(json))
                } catch (ignored: Exception) {}
            }
            3 -> {
                CJPayCallBackCenter.getInstance().setResultCode(113)
                if (activity is CJPayCounterActivity) {
                    activity.proceedToPay()
                }
            }
            9 -> {
                if (activity is CJPayCounterActivity) {
                    activity.refreshCounter()
                }
            }
            // Unlike the else branch, code 5 backs out without setting a result code.
            5 -> activity.onBackPressed()
            2 -> {
                if (activity is CJPayCounterActivity) {
                    activity.handleDialogAction()
                }
            }
            // There is no activity type check here, and hostConfig is passed even when it is null.
            13 -> CustomerServiceLauncher.openCustomerService(activity, CounterDataHolder.hostConfig)
            1 -> {
                CJPayCallBackCenter.getInstance().setResultCode(104)
                if (activity is CJPayCounterActivity) {
                    activity.closeCounter()
                }
            }
            else -> {
                // Any unlisted code, such as 0 or 12, sets result code 104 and then backs out.
                CJPayCallBackCenter.getInstance().setResultCode(104)
                activity.onBackPressed()
            }
        }
    }
}
