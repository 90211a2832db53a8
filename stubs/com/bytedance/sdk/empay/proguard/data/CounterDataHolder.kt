package com.bytedance.sdk.empay.proguard.data

import com.android.ttcjpaysdk.base.HostConfig
import com.android.ttcjpaysdk.base.c
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.CounterTradeConfirmResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.PayTypeItemInfo
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

/**
 * Stand-in for the TTCJPay SDK's counter data holder: the host config, the trade_create answer
 * (responseBean, read under its other names too), the trade_confirm answer, the chosen method and
 * the counter's flags and card lists. The current pay-type item is the "bytepay" entry of the
 * trade_create answer.
 */
object CounterDataHolder {
    @JvmField
    var hostConfig: HostConfig = HostConfig.instance
    @JvmField
    var responseBean: CounterResponseBean? = null
    @JvmField
    var counterTradeConfirmResponse: CounterTradeConfirmResponseBean? = null
    @JvmField
    var selectedMethod: PaymentMethodInfo? = null
    @JvmField
    var enabled = true
    @JvmField
    var loading = false
    @JvmField
    var loaded = false
    @JvmField
    var isCombinePay = false
    @JvmField
    var combineType: String? = null
    @JvmField
    var isRiskFlagEnabled = false
    @JvmField
    var cardNoList: ArrayList<String>? = null
    @JvmField
    var cardNoHistory: ArrayList<String?>? = null
    @JvmField
    var combineCardNos: ArrayList<String?>? = null
    @JvmField
    var lastErrorMsg: String? = null
    @JvmField
    val outerPayInfo = OuterPayInfo()

    val counterResponseBean: CounterResponseBean? get() = responseBean
    val counterResponse: CounterResponseBean get() = counterInfo
    val counterInfo: CounterResponseBean get() = responseBean ?: CounterResponseBean()
    val checkoutResponseBean: CounterResponseBean get() = counterInfo
    val tradeConfirmResponseBean: CounterTradeConfirmResponseBean? get() = counterTradeConfirmResponse
    val confirmResponseBean: CounterTradeConfirmResponseBean? get() = counterTradeConfirmResponse
    val tradeConfirmResponse: CounterTradeConfirmResponseBean? get() = counterTradeConfirmResponse
    val tradeConfirmData: CounterTradeConfirmResponseBean
        get() = counterTradeConfirmResponse ?: CounterTradeConfirmResponseBean()
    val paymentMethodInfo: PaymentMethodInfo? get() = selectedMethod
    val selectedPaymentMethod: PaymentMethodInfo? get() = selectedMethod
    val merchantInfo: HostConfig get() = hostConfig
    val signOrderData: HostConfig get() = hostConfig
    val hostInfo: c get() = c().also { it.b = hostConfig.merchantId; it.c = hostConfig.appId }

    @JvmStatic
    fun getPayTypeItemInfo(): PayTypeItemInfo =
        responseBean?.data?.paytype_items?.firstOrNull { it.ptcode == "bytepay" }?.paytype_item ?: PayTypeItemInfo()

    @JvmStatic
    fun getCJPayPayTypeItemInfo(): PayTypeItemInfo = getPayTypeItemInfo()

    @JvmStatic
    fun currentPayTypeItem(): PayTypeItemInfo = getPayTypeItemInfo()

    @JvmStatic
    fun getCurrentPayTypeItem(): PayTypeItemInfo = getPayTypeItemInfo()

    @JvmStatic
    fun findPayTypeItem(): PayTypeItemInfo = getPayTypeItemInfo()

    @JvmStatic
    fun getPayMethodCode(): String? = selectedMethod?.paymentType

    /** "1" for a debit card, another type for a credit card, null without a card. */
    @JvmStatic
    fun getBankCardType(): String? = selectedMethod?.card?.card_type

    /** An outer pay (another app or a browser opened the cashier). */
    class OuterPayInfo {
        @JvmField
        var isOuterPay = false
        @JvmField
        var isSignAndPay = false
        @JvmField
        var outerAid = ""
        @JvmField
        var payTarget = ""
        @JvmField
        var appName = ""
    }
}
