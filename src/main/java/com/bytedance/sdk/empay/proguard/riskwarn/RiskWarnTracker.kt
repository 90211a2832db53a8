package com.bytedance.sdk.empay.proguard.riskwarn

import com.android.ttcjpaysdk.base.Tracker
import com.bytedance.bdtracker.CJPayDialogFactory
import org.json.JSONObject

/**
 * 风险警告埋点工具类
 * 统一管理风险警告相关的埋点上报
 */
object RiskWarnTracker {

    /**
     * 上报风险警告弹窗点击事件
     * @param extParamsStr 包含 track_info 的 JSON 字符串
     * @param merchantId 商户ID
     * @param appId 应用ID
     * @param buttonDesc 按钮描述
     */
    @JvmStatic
    fun reportPopupClick(
        extParamsStr: String?,
        merchantId: String,
        appId: String,
        buttonDesc: String
    ) {
        // Both start empty so the event is still sent if anything in the try throws; params keeps
        // whatever was put before the failure.
        var params = JSONObject()
        var trackInfo = JSONObject()
        try {
            params = CJPayDialogFactory.getCommonParams(merchantId, appId)
            params.put("button_name", buttonDesc)
            // Malformed JSON text throws and skips pre_method. A missing track_info becomes an
            // empty object, so the event is sent with no track info.
            trackInfo = JSONObject(extParamsStr).optJSONObject("track_info") ?: JSONObject()
            // optString yields "" for absent keys, which maps to an empty pre_method.
            val payType = trackInfo.optString("pay_type")
            val primaryPayType = trackInfo.optString("primary_pay_type")
            params.put("pre_method", mapPayTypeToMethod(payType, primaryPayType))
        } catch (e: Exception) {
            // 获取公共参数失败时使用空 JSONObject，其余失败保留已收集的参数
        }

        // Runs after the try whether or not it failed.
        Tracker.getInstance().track("wallet_cashier_riskwarn_pop_click", params, trackInfo)
    }

    /**
     * 根据 pay_type 和 primary_pay_type 映射到 pre_method
     * @param payType 支付类型
     * @param primaryPayType 主支付类型
     * @return 映射后的 pre_method，未知类型返回空字符串
     */
    @JvmStatic
    fun mapPayTypeToMethod(payType: String, primaryPayType: String): String {
        // For example, pay_type "5" gives "Pre_Pay_Balance". An unlisted or empty pay_type gives
        // "".
        return when (payType) {
            "1" -> "wx"                              // 微信支付
            "2" -> "alipay"                          // 支付宝支付
            "4" -> "Pre_Pay_BankCard"                // 银行卡支付
            "5" -> "Pre_Pay_Balance"                 // 余额支付
            "8" -> "Pre_Pay_Credit"                  // 信用支付
            "12" -> "Pre_Pay_PayAfterUse"            // 先用后付
            "13" -> {                                // 组合支付
                // Only the exact value "13_4" selects Bankcard. Any other primary type, including
                // "", selects Newcard.
                if (primaryPayType == "13_4") {
                    "Pre_Pay_Balance_Bankcard"       // 余额+银行卡组合
                } else {
                    "Pre_Pay_Balance_Newcard"        // 余额+新卡组合
                }
            }
            "14" -> "Pre_Pay_SuperPay"               // 超级付
            else -> ""
        }
    }

    /**
     * 上报风险警告弹窗曝光事件
     * @param extParamsStr 包含 track_info 的 JSON 字符串
     * @param merchantId 商户ID
     * @param appId 应用ID
     */
    @JvmStatic
    fun reportPopupImpression(
        extParamsStr: String?,
        merchantId: String,
        appId: String
    ) {
        var params = JSONObject()
        var trackInfo = JSONObject()
        try {
            params = CJPayDialogFactory.getCommonParams(merchantId, appId)
            // Same as the click event, but without button_name.
            trackInfo = JSONObject(extParamsStr).optJSONObject("track_info") ?: JSONObject()
            val payType = trackInfo.optString("pay_type")
            val primaryPayType = trackInfo.optString("primary_pay_type")
            params.put("pre_method", mapPayTypeToMethod(payType, primaryPayType))
        } catch (e: Exception) {
            // 获取公共参数失败时使用空 JSONObject，其余失败保留已收集的参数
        }

        Tracker.getInstance().track("wallet_cashier_riskwarn_pop_imp", params, trackInfo)
    }
}
