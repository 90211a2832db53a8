/*
 * Decides, for one merchant and one feature key, whether the TTCJPay flow should switch to H5,
 * based on the cjpay_degrade setting. The raw JSON array is wrapped under degrade_infos, converted
 * to a CJPayDegradeBean and cached. The source string then picks which merchant field to match and
 * which flag to return. A missing setting, a null conversion, an unknown source, no matching entry
 * or an exception all return a default DegradeResultBean.
 */
package com.bytedance.sdk.empay.proguard.degrade

import com.android.ttcjpaysdk.base.settings.bean.CJPayDegradeBean
import com.android.ttcjpaysdk.base.settings.bean.DegradeResultBean
import org.json.JSONArray
import org.json.JSONObject

object DegradeResolver {

    /**
     * Overwritten on every resolve that gets past the setting check, including with null. It holds
     * the last converted settings, not an accumulated history.
     */
    @JvmField
    var cachedDegradeBean: CJPayDegradeBean? = null

    @JvmStatic
    fun resolveDegrade(bdPayMerchantId: String?, bdPayAppId: String?, source: String?): DegradeResultBean {
        val result = DegradeResultBean()
        // A missing setting returns before the cache is touched.
        val rawDegrade = com.android.ttcjpaysdk.base.settings.SettingsManager.getInstance().getSettingValue("cjpay_degrade") ?: return result
        try {
            val degradeInfos = JSONArray(rawDegrade)
            val wrapper = JSONObject()
            wrapper.put("degrade_infos", degradeInfos)
            val degradeBean = com.alipay.sdk.m.z.a.b(wrapper, CJPayDegradeBean::class.java)
            cachedDegradeBean = degradeBean
            if (degradeBean == null) {
                return result
            }

            when (source) {
                "is_pay_use_h5" -> {
                    // This source matches the caller's id against cjpay_merchant_id, unlike the
                    // other four, which match bdpay_merchant_id. In every branch the first
                    // matching entry wins.
                    for (mapping in degradeBean.degrade_infos) {
                        if (bdPayMerchantId == mapping.cjpay_merchant_id) {
                            result.merchantId = mapping.cjpay_merchant_id
                            result.appId = mapping.cjpay_app_id
                            result.isNeedDegrade = mapping.is_pay_use_h5
                            break
                        }
                    }
                }

                "is_card_list_use_h5" -> {
                    for (mapping in degradeBean.degrade_infos) {
                        if (bdPayMerchantId == mapping.bdpay_merchant_id) {
                            // This branch returns the caller's own ids instead of values taken
                            // from the entry.
                            result.merchantId = bdPayMerchantId
                            result.appId = bdPayAppId
                            result.isNeedDegrade = mapping.is_card_list_use_h5
                            break
                        }
                    }
                }

                "is_balance_withdraw_use_h5" -> {
                    for (mapping in degradeBean.degrade_infos) {
                        // An entry matches only when its flag is also true. A merchant whose flag
                        // is false keeps scanning and, with no later match, gets the default
                        // result.
                        if (bdPayMerchantId == mapping.bdpay_merchant_id &&
                            mapping.is_balance_withdraw_use_h5
                        ) {
                            result.merchantId = mapping.cjpay_merchant_id
                            result.appId = mapping.cjpay_app_id
                            result.isNeedDegrade = mapping.is_balance_withdraw_use_h5
                            break
                        }
                    }
                }

                "is_balance_recharge_use_h5" -> {
                    for (mapping in degradeBean.degrade_infos) {
                        // The same rule applies here: the recharge flag must be true for an entry
                        // to match.
                        if (bdPayMerchantId == mapping.bdpay_merchant_id &&
                            mapping.is_balance_recharge_use_h5
                        ) {
                            result.merchantId = mapping.cjpay_merchant_id
                            result.appId = mapping.cjpay_app_id
                            result.isNeedDegrade = mapping.is_balance_recharge_use_h5
                            break
                        }
                    }
                }

                "is_bdpay_use_h5" -> {
                    for (mapping in degradeBean.degrade_infos) {
                        if (bdPayMerchantId == mapping.bdpay_merchant_id) {
                            result.merchantId = mapping.bdpay_merchant_id
                            result.appId = mapping.bdpay_app_id
                            result.isNeedDegrade = mapping.is_bdpay_use_h5
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Parse and conversion errors are only printed, and the result is returned as it
            // stands.
            e.printStackTrace()
        }
        return result
    }
}
