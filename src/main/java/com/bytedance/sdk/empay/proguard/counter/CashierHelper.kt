/*
 * Builds the cashier's request URLs, HTTP headers, gateway request parameters, business-content
 * objects for trade confirm and card sign, and analytics payloads, all from shared state in
 * CounterDataHolder and the static HostConfig fields. Nothing is cached, so each call reflects
 * whatever the holder contains at that moment. The reporting methods choose an app_id and
 * merchant_id by a fixed priority, then build a payload through buildCashierParams or
 * buildDefaultParams, both of which rest on buildBaseParams. They merge caller extras over that
 * payload and send it to Tracker. The trade-confirm and card-sign builders get their risk data
 * from buildRiskInfo, which goes through buildConfig and therefore depends on the trade confirm
 * response held in CounterDataHolder.
 */
package com.bytedance.sdk.empay.proguard.counter

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import com.android.ttcjpaysdk.base.HostConfig
import com.android.ttcjpaysdk.base.Tracker
import com.android.ttcjpaysdk.base.service.CJPayServiceManager
import com.android.ttcjpaysdk.base.service.ICJPayFingerprintService
import com.android.ttcjpaysdk.base.settings.CJPaySettingsManager
import com.android.ttcjpaysdk.integrated.counter.data.CardItem
import com.android.ttcjpaysdk.integrated.counter.data.CardSignBizContentParams
import com.android.ttcjpaysdk.integrated.counter.data.CounterTradeConfirmResponseBean
import com.android.ttcjpaysdk.integrated.counter.data.CreditItem
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.data.RiskInfo
import com.android.ttcjpaysdk.integrated.counter.data.TradeConfirmBizContentParams
import com.bytedance.bdtracker.g
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder
import java.util.Locale

/**
 * Holds no instance state; every member lives in the companion object and reads CounterDataHolder
 * and HostConfig on each call.
 */
class CashierHelper {
    companion object {
        @JvmStatic
        fun reportMissingParams(interfaceType: String, serviceName: String, aid: String?, did: String?, merchantId: String?) {
            // Does nothing when all three identifiers are non-empty; otherwise it sends one
            // monitor event naming every missing one.
            if (aid.isNullOrEmpty() || did.isNullOrEmpty() || merchantId.isNullOrEmpty()) {
                val params = ArrayList<String>()
                if (aid.isNullOrEmpty()) {
                    params.add("aid")
                }
                if (did.isNullOrEmpty()) {
                    params.add("did")
                }
                if (merchantId.isNullOrEmpty()) {
                    params.add("merchantId")
                }
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("interface_type", interfaceType)
                    // joinToString uses its default ", " separator, so when aid and merchantId are
                    // missing the value is "aid, merchantId".
                    jsonObject.put("missing_params", params.joinToString())
                    // Any exception while building or sending the event is swallowed, so reporting
                    // never interrupts the caller.
                    Tracker.getInstance().monitorEvent(serviceName, jsonObject)
                } catch (e: Exception) {
                }
            }
        }

        @JvmStatic
        fun buildCashierUrl(isLog: Boolean, path: String): String {
            // counterHost is the value from g.k0() followed by path, and it is used only when
            // settings carry no custom host.
            val counterHost = g.k0() + path
            val debugHost = if (TextUtils.isEmpty(CJPaySettingsManager.getInstance().getCustomHost())) {
                counterHost
            } else {
                "https://${CJPaySettingsManager.getInstance().getCustomHost()}$path"
            }
            // With isLog, a tp_log_id query is built from hostConfig.logParams in the form
            // merchant_timestamp_tradeNo_outOrderNo. An empty field leaves its slot blank but
            // keeps its underscore, so with only trade_no T present the value is __T_. A null
            // hostConfig or null logParams gives an empty tp_log_id. Each value is cast to
            // CharSequence?, so a non-string value there throws.
            return if (isLog) {
                "$debugHost?tp_log_id=${CounterDataHolder.hostConfig?.logParams?.let { params ->
                    (if (!TextUtils.isEmpty(params["merchant_id"] as CharSequence?)) "${params["merchant_id"]}_" else "_").let { s ->
                        if (!TextUtils.isEmpty(params["timestamp"] as CharSequence?)) "${s}${params["timestamp"]}_" else "${s}_"
                    }.let { t ->
                        if (!TextUtils.isEmpty(params["trade_no"] as CharSequence?)) "$t${params["trade_no"]}_" else "${t}_"
                    }.let { u ->
                        if (!TextUtils.isEmpty(params["out_order_no"] as CharSequence?)) "$u${params["out_order_no"]}" else u
                    }
                } ?: ""}"
            } else {
                // Without isLog the host URL is returned as is, with no query string.
                debugHost
            }
        }

        @JvmStatic
        fun buildDeviceHeaders(): Map<String, String> {
            // The LinkedHashMap keeps insertion order (devinfo, Cookie, then extra headers), and a
            // later put with the same name replaces the earlier value.
            val headers = LinkedHashMap<String, String>()
            // devinfo is the URL-encoded JSON of the user agent, language, aid, device id and an
            // optional bio_type. Any failure while building or encoding yields an empty string
            // instead of an exception.
            val devinfo = try {
                val devInfoJson = JSONObject()
                devInfoJson.put("ua", DisplayUtils.getUserAgent(HostConfig.applicationContext))
                // Only "cn" maps to "zh-Hans"; every other language value, null included, is sent
                // as "en".
                devInfoJson.put("lang", if ("cn" == HostConfig.language) "zh-Hans" else "en")
                devInfoJson.put("aid", HostConfig.aid)
                devInfoJson.put("device_id", HostConfig.did)
                // bio_type is added only when biometrics are supported; otherwise the key is
                // absent rather than 0.
                if (DisplayUtils.isBiometricsSupported(HostConfig.applicationContext)) {
                    devInfoJson.put("bio_type", 1)
                }
                try {
                    URLEncoder.encode(devInfoJson.toString(), "UTF-8")
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            headers["devinfo"] = devinfo
            // The Cookie header is present whenever cookies are not disabled, and with a null
            // cookie map it is sent as an empty string.
            if (!HostConfig.isCookieDisabled) {
                var cookieStr = ""
                if (HostConfig.cookieMap != null) {
                    val map = HostConfig.cookieMap
                    if (map != null) {
                        // Entries are joined as key=value with ';' between them and none after the
                        // last; for example, {a=1, b=2} gives "a=1;b=2". The running count is
                        // compared with map.size to find the last entry.
                        var resultIndex = 0
                        for (entry in map.entries) {
                            val key = entry.key
                            val value = entry.value
                            val result = 1 + resultIndex
                            cookieStr = "$cookieStr$key=$value"
                            if (result != map.size) {
                                cookieStr = "$cookieStr;"
                            }
                            resultIndex = result
                        }
                    }
                }
                headers["Cookie"] = cookieStr
            }
            // Host extra headers are copied last, so they replace devinfo or Cookie if they reuse
            // those names.
            if (CounterDataHolder.hostConfig?.extraHeaders != null) {
                val info = CounterDataHolder.hostConfig?.extraHeaders ?: throw NullPointerException()
                for ((key2, value2) in info.entries) {
                    headers[key2] = value2
                }
            }
            return headers
        }

        @JvmStatic
        fun buildRequestParams(
            method: String?,
            bizContent: String?,
            appId: String?,
            merchantId: String?
        ): Map<String, String?> {
            // Ordered map of common gateway fields for one request; null values are kept as
            // entries instead of being dropped.
            val params = LinkedHashMap<String, String?>()
            params["method"] = method
            params["format"] = "JSON"
            params["charset"] = "utf-8"
            params["version"] = "2.0.0"
            // app_id comes from the argument when that is non-empty, else from the counter
            // response's merchant_info; when both are empty the key is left out.
            if (!TextUtils.isEmpty(appId)) {
                params["app_id"] = appId
            } else if (!TextUtils.isEmpty(CounterDataHolder.counterResponseBean?.data?.merchant_info?.app_id)) {
                params["app_id"] = CounterDataHolder.counterResponseBean?.data?.merchant_info?.app_id
            }
            if (!merchantId.isNullOrEmpty()) {
                params["merchant_id"] = merchantId
            }
            // process is sent for every non-empty method except trade_create, and it becomes an
            // empty string when the counter response or its process is null.
            if (!TextUtils.isEmpty(method) && "tp.cashier.trade_create" != method) {
                params["process"] = CounterDataHolder.counterResponseBean?.process ?: ""
            }
            // Only trade_confirm carries the trace_id from fe_metrics and the fixed list of
            // supported channel scenes.
            if ("tp.cashier.trade_confirm" == method) {
                params["trace_id"] = CounterDataHolder.counterResponseBean?.data?.fe_metrics?.optString("trace_id")
                params["channel_support_scene"] = "ALI_APP,ALI_H5,WX_APP,WX_H5"
            }
            params["biz_content"] = bizContent
            params["scene"] = ""
            // risk_info holds only the JSON of the risk string. Its params come straight from
            // hostConfig, unlike buildRiskInfo, which goes through buildConfig.
            val riskInfo = RiskInfo()
            val riskStr = RiskInfo.RiskStrInfo()
            riskInfo.identity_token = ""
            riskStr.riskInfoParamsMap = CounterDataHolder.hostConfig?.getRiskInfoParams()
            riskInfo.risk_str = riskStr
            params["risk_info"] = "${riskStr.toJson()}"
            return params
        }

        fun buildTradeConfirmParams(
            tradeConfirmBean: CounterTradeConfirmResponseBean?,
            paymentMethodInfo: PaymentMethodInfo?
        ): TradeConfirmBizContentParams? {
            // Returns null when there is no trade confirm response; the nested data fields after
            // this point are read without null checks.
            if (tradeConfirmBean == null) {
                return null
            }
            val bizContentParams = TradeConfirmBizContentParams()
            val tradeInfo = tradeConfirmBean.data.pay_params.channel_data.trade_info
            bizContentParams.trade_no = tradeInfo.trade_no
            bizContentParams.out_trade_no = tradeInfo.out_trade_no
            // pay_amount is taken from the same trade_amount, so the two fields always match here.
            bizContentParams.trade_amount = tradeInfo.trade_amount.toInt()
            bizContentParams.pay_amount = tradeInfo.trade_amount.toInt()
            bizContentParams.merchant_id = tradeConfirmBean.data.pay_params.channel_data.merchant_info.merchant_id
            var paymentType = paymentMethodInfo?.paymentType
            // Combine-pay mode overrides whatever type the selected method carried, and it also
            // routes to the combinepay branch below.
            if (CounterDataHolder.isCombinePay) {
                paymentType = "combinepay"
            }
            // pay_type stays unset when the type is null or empty. Such a type matches none of the
            // branches below, so no card or credit item is added either.
            if (!TextUtils.isEmpty(paymentType)) {
                bizContentParams.pay_type = paymentType
            }
            bizContentParams.process_info = tradeConfirmBean.data.pay_params.channel_data.process_info
            // Vouchers are copied only when the list exists and has at least one entry.
            if (paymentMethodInfo != null && paymentMethodInfo.voucher_no_list != null && !paymentMethodInfo.voucher_no_list.isEmpty()) {
                bizContentParams.voucher_no_list = paymentMethodInfo.voucher_no_list
            }
            // balance and income need no extra item. quickpay and combinepay get a card item
            // filled from the selected method and the user info, and creditpay gets a credit item
            // from pay_info.
            if (paymentType != "balance" && paymentType != "income") {
                if (paymentType == "quickpay") {
                    val cardItem = CardItem()
                    bizContentParams.card_item = cardItem
                    // When paymentMethodInfo is null, the card item is still attached but left
                    // with its default fields.
                    if (paymentMethodInfo != null) {
                        cardItem.bank_card_id = paymentMethodInfo.bank_card_id
                        cardItem.card_no = paymentMethodInfo.card_no
                        val userInfo = tradeConfirmBean.data.pay_params.channel_data.user_info
                        cardItem.certificate_num = userInfo.certificate_num
                        cardItem.certificate_type = userInfo.certificate_type
                        cardItem.true_name = userInfo.m_name
                    }
                } else if (paymentType == "creditpay") {
                    val creditItem = CreditItem()
                    bizContentParams.credit_item = creditItem
                    creditItem.credit_pay_installment =
                        tradeConfirmBean.data.pay_params.channel_data.pay_info.credit_pay_installment
                    // decision_id is written through bizContentParams.credit_item, which is the
                    // creditItem assigned two statements earlier.
                    bizContentParams.credit_item.decision_id =
                        tradeConfirmBean.data.pay_params.channel_data.pay_info.decision_id
                } else if (paymentType == "combinepay") {
                    val cardItem2 = CardItem()
                    bizContentParams.card_item = cardItem2
                    if (paymentMethodInfo != null) {
                        cardItem2.bank_card_id = paymentMethodInfo.bank_card_id
                        cardItem2.card_no = paymentMethodInfo.card_no
                        val userInfo2 = tradeConfirmBean.data.pay_params.channel_data.user_info
                        cardItem2.certificate_num = userInfo2.certificate_num
                        cardItem2.certificate_type = userInfo2.certificate_type
                        cardItem2.true_name = userInfo2.m_name
                    }
                    // Only combine pay carries combine_type, which is read from CounterDataHolder.
                    bizContentParams.combine_type = CounterDataHolder.combineType
                }
            }
            // Risk info comes from buildRiskInfo, so its params depend on the trade confirm
            // response in CounterDataHolder, not on tradeConfirmBean.
            bizContentParams.risk_info = buildRiskInfo()
            return bizContentParams
        }

        fun buildCardSignParams(
            tradeConfirmBean: CounterTradeConfirmResponseBean?,
            paymentMethodInfo: PaymentMethodInfo?
        ): CardSignBizContentParams? {
            // Returns null without a trade confirm response; bank_card_id is null when no payment
            // method is given.
            if (tradeConfirmBean == null) {
                return null
            }
            val signParams = CardSignBizContentParams()
            signParams.process_info = tradeConfirmBean.data.pay_params.channel_data.process_info
            signParams.bank_card_id = paymentMethodInfo?.bank_card_id
            signParams.risk_info = buildRiskInfo()
            return signParams
        }

        @JvmStatic
        fun buildRiskInfo(): RiskInfo {
            // identity_token is always empty. The risk params come from the fresh HostConfig
            // returned by buildConfig, which sets none of its own unless the trade response has
            // both ids and the host has risk params.
            val riskInfo = RiskInfo()
            val riskStr = RiskInfo.RiskStrInfo()
            riskInfo.identity_token = ""
            riskStr.riskInfoParamsMap = buildConfig().getRiskInfoParams()
            riskInfo.risk_str = riskStr
            return riskInfo
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildCashierParams(context: Context?, caijingSource: String, appId: String?, merchantId: String?): JSONObject {
            // Starts from buildBaseParams and adds the SDK version. Display and trade fields are
            // added only when a counter response exists; without one, only the base fields and
            // version are returned.
            val base = buildBaseParams(caijingSource, appId, merchantId)
            base.put("version", "CJPay-${DisplayUtils.getSdkVersion()}")
            val responseBean = CounterDataHolder.counterResponseBean
            if (responseBean != null) {
                // show_style selects cashier_type. Styles 0 and 1 map to the half-screen and
                // full-screen labels, and 2 to 5 defer to the host's screenOrientationType. Any
                // other style, such as 6, leaves cashier_type unset.
                when (responseBean.data.cashdesk_show_conf.show_style) {
                    0 -> {
                        base.put("cashier_type", "半屏")
                    }
                    1 -> {
                        base.put("cashier_type", "全屏")
                    }
                    2, 3, 4, 5 -> {
                        // For popup styles, orientation type 0 gives the portrait popup label and
                        // 1 or -1 the landscape one. Type 2 follows the requested orientation and
                        // type 3 compares the current screen width with its height. Any other or
                        // null type adds nothing.
                        when (CounterDataHolder.hostConfig?.screenOrientationType) {
                            0 -> {
                                base.put("cashier_type", "弹窗竖")
                            }
                            1, -1 -> {
                                base.put("cashier_type", "弹窗横")
                            }
                            2 -> {
                                // Requested orientations 0 and 8 give the landscape label and 1
                                // gives portrait; any other value leaves cashier_type unset.
                                if (OrientationManager.instance.requestedOrientation == 0) {
                                    base.put("cashier_type", "弹窗横")
                                } else if (OrientationManager.instance.requestedOrientation == 1) {
                                    base.put("cashier_type", "弹窗竖")
                                } else if (OrientationManager.instance.requestedOrientation == 8) {
                                    base.put("cashier_type", "弹窗横")
                                }
                            }
                            3 -> {
                                // With no context, orientation type 3 leaves cashier_type unset. A
                                // square screen counts as portrait because width must be strictly
                                // greater than height.
                                if (context != null) {
                                    val screenWidthDp = DisplayUtils.getScreenWidth(context)
                                    val screenHeightDp = DisplayUtils.getScreenHeight(context)
                                    if (screenWidthDp > screenHeightDp) {
                                        base.put("cashier_type", "弹窗横")
                                    } else {
                                        base.put("cashier_type", "弹窗竖")
                                    }
                                }
                            }
                        }
                    }
                }
                // These puts overwrite same-named keys already written by buildBaseParams, such as
                // amount.
                base.put("amount", responseBean.data.trade_info.amount)
                base.put("info", "付款")
                base.put("type", "支付")
                base.put("product_info", responseBean.data.trade_info.trade_name)
                base.put("is_cut", 0)
                base.put("campaign_info", "")
                base.put("activity_info", JSONArray())
                // Every fe_metrics entry is copied last, so a metrics key that matches any earlier
                // field replaces it.
                val iterator = responseBean.data.fe_metrics.keys()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    base.put(next, responseBean.data.fe_metrics.get(next) ?: "")
                }
            }
            return base
        }

        @JvmStatic
        fun isPopupCashier(context: Context?): Boolean {
            // Only show styles 2, 3 and 6 can be popups; any other style, or a missing counter
            // response, returns false without checking orientation.
            val showStyle = CounterDataHolder.counterResponseBean?.data?.cashdesk_show_conf?.show_style
            return if (showStyle == 2 || showStyle == 3 || showStyle == 6) {
                // Passing a null configuration makes isPopupStyle measure screen width against
                // height instead of reading a configuration.
                isPopupStyle(null, context)
            } else false
        }

        @JvmStatic
        fun isPopupStyle(configuration: Configuration?, context: Context?): Boolean {
            // Without a context the result is always false.
            if (context == null) {
                return false
            }
            val popStyle = CounterDataHolder.hostConfig?.screenOrientationType
            var z = false
            // z2 means landscape. From a configuration, any orientation other than 1 counts;
            // without one, the width must be strictly greater than the height.
            val z2 = if (configuration == null) {
                DisplayUtils.getScreenWidth(context) > DisplayUtils.getScreenHeight(context)
            } else {
                configuration.orientation != 1
            }
            // Orientation types 1, -1 and 3 follow the measured orientation, while any other type,
            // null included, follows the requested orientation.
            val isPopupStyle = when (popStyle) {
                1, -1 -> z2
                3 -> z2
                else -> {
                    // 0 and 8 are the landscape values of the requested screen orientation
                    if (OrientationManager.instance.requestedOrientation != 1 && OrientationManager.instance.requestedOrientation != 9 && (OrientationManager.instance.requestedOrientation == 0 || OrientationManager.instance.requestedOrientation == 8)) {
                        true
                    } else {
                        false
                    }
                }
            }
            // Type 0 always yields false. For other types the branch result decides; for example,
            // type 3 on a screen wider than it is tall gives true.
            if (popStyle != 0 && isPopupStyle) {
                return true
            }
            return z
        }

        @JvmStatic
        fun reportLogParams(event: String, extra: JSONObject?): JSONObject {
            // Base fields use the counter response's source, or an empty string when it is absent.
            // Extra entries are merged over them, replacing same-named keys, before the event is
            // sent and the merged object is returned.
            val params = buildDefaultParams(CounterDataHolder.counterResponseBean?.source ?: "")
            if (extra != null) {
                val it = extra.keys()
                while (it.hasNext()) {
                    val next = it.next()
                    params.put(next, extra.get(next))
                }
            }
            Tracker.getInstance().onEvent(event, params)
            return params
        }

        @JvmStatic
        fun buildDefaultParams(caijingSource: String): JSONObject {
            // app_id and merchant_id come from hostConfig when both are non-empty, else from the
            // counter response's merchant_info when present. Failing both, they come from
            // hostConfig anyway, even if empty or null.
            if (!TextUtils.isEmpty(CounterDataHolder.hostConfig?.appId) && !TextUtils.isEmpty(CounterDataHolder.hostConfig?.merchantId)) {
                return buildBaseParams(caijingSource, CounterDataHolder.hostConfig?.appId, CounterDataHolder.hostConfig?.merchantId)
            }
            if (CounterDataHolder.counterResponseBean?.data?.merchant_info != null) {
                return buildBaseParams(
                    caijingSource,
                    CounterDataHolder.counterResponseBean?.data?.merchant_info?.app_id,
                    CounterDataHolder.counterResponseBean?.data?.merchant_info?.merchant_id
                )
            }
            return buildBaseParams(caijingSource, CounterDataHolder.hostConfig?.appId, CounterDataHolder.hostConfig?.merchantId)
        }

        fun reportCashierParams(context: Context?, event: String, extra: JSONObject): JSONObject {
            // Uses the same app_id and merchant_id priority as buildDefaultParams but builds
            // through buildCashierParams, so display and trade fields are included. A
            // JSONException from building reaches the caller, and extra then overrides any
            // same-named key.
            val caijingSource = CounterDataHolder.counterResponseBean?.source ?: ""
            val params = if (!TextUtils.isEmpty(CounterDataHolder.hostConfig?.appId) && !TextUtils.isEmpty(
                    CounterDataHolder.hostConfig?.merchantId
                )
            ) {
                buildCashierParams(context, caijingSource, CounterDataHolder.hostConfig?.appId, CounterDataHolder.hostConfig?.merchantId)
            } else if (CounterDataHolder.counterResponseBean?.data?.merchant_info != null) {
                buildCashierParams(
                    context,
                    caijingSource,
                    CounterDataHolder.counterResponseBean?.data?.merchant_info?.app_id,
                    CounterDataHolder.counterResponseBean?.data?.merchant_info?.merchant_id
                )
            } else {
                buildCashierParams(context, caijingSource, CounterDataHolder.hostConfig?.appId, CounterDataHolder.hostConfig?.merchantId)
            }
            val it = extra.keys()
            while (it.hasNext()) {
                val next = it.next()
                params.put(next, extra.get(next))
            }
            Tracker.getInstance().onEvent(event, params)
            return params
        }

        @JvmStatic
        fun buildConfig(): HostConfig {
            // Returns a fresh HostConfig that gets ids, a risk flag and risk params only when the
            // trade confirm response has non-empty merchant and app ids and the host has risk
            // params; otherwise its fields keep their defaults.
            val config = HostConfig()
            val merchantId = CounterDataHolder.tradeConfirmResponseBean?.data?.pay_params?.channel_data?.merchant_info?.merchant_id
            val appId = CounterDataHolder.tradeConfirmResponseBean?.data?.pay_params?.channel_data?.merchant_info?.app_id
            if (!TextUtils.isEmpty(merchantId) && !TextUtils.isEmpty(appId) && CounterDataHolder.hostConfig?.getRiskInfoParams() != null) {
                config.merchantId = merchantId
                config.appId = appId
                // riskFlag is 1 when CounterDataHolder's risk flag is enabled and 0 otherwise.
                config.riskFlag = if (CounterDataHolder.isRiskFlagEnabled) 1 else 0
                // Host risk params are copied first, then merchant_id and app_id from the trade
                // response overwrite any same-named entries. The !! operators are reached only
                // after the emptiness checks above.
                val hashMap = LinkedHashMap<String, String>()
                val riskParams = CounterDataHolder.hostConfig?.getRiskInfoParams() ?: LinkedHashMap()
                hashMap.putAll(riskParams)
                hashMap["merchant_id"] = merchantId!!
                hashMap["app_id"] = appId!!
                config.setRiskInfoParams(hashMap)
            }
            return config
        }

        @JvmStatic
        fun buildBaseParams(caijingSource: String, appId: String?, merchantId: String?): JSONObject {
            // Android's JSONObject.put with a null value removes the key, so a null appId or
            // merchantId leaves that key out.
            val base = JSONObject()
            base.put("app_id", appId)
            base.put("merchant_id", merchantId)
            base.put("aid", HostConfig.aid)
            base.put("os_name", "Android" + Build.VERSION.RELEASE)
            base.put("app_platform", "native")
            base.put("cjpay_sdk_version", DisplayUtils.getSdkVersion())
            base.put("params_for_special", "tppp")
            base.put("is_chaselight", 1)
            base.put("is_bankfold", 0)
            // caijing_source is included only when non-empty, while cashier_source defaults to 0
            // without a host config.
            if (!TextUtils.isEmpty(caijingSource)) {
                base.put("caijing_source", caijingSource)
            }
            base.put("cashier_source", CounterDataHolder.hostConfig?.cashierSource ?: 0)
            val responseBean = CounterDataHolder.counterResponseBean
            // Every field in this block needs a counter response; without one, only the fields
            // outside it are reported.
            if (responseBean != null) {
                base.put("identity_type", CounterDataHolder.getCJPayPayTypeItemInfo().user_info.auth_status)
                base.put("trade_no", responseBean.data.trade_info.trade_no)
                base.put("is_new_user", if (CounterDataHolder.getCJPayPayTypeItemInfo().user_info.is_new_user) 1 else 0)
                val it = responseBean.data.fe_metrics.keys()
                while (it.hasNext()) {
                    val next = it.next()
                    base.put(next, responseBean.data.fe_metrics.get(next) ?: "")
                }
                // Show style 6 reports first and second method lists and combine availability,
                // while other styles report a single method_list.
                val isStyle6 = CounterDataHolder.counterResponseBean?.data?.cashdesk_show_conf?.show_style == 6
                if (isStyle6) {
                    // The list's toString is wrapped in brackets, which substring trims, so [a, b]
                    // becomes "a, b".
                    val plainText = responseBean.data?.sorted_ptcodes.toString()
                    base.put("first_method_list", plainText.substring(1, plainText.length - 1))
                    var methodList = ""
                    // Each home-page sub type maps to a method code followed by a comma, and
                    // unknown types are skipped. The final comma is trimmed below, so bank_card
                    // then balance gives "quickpay,balance".
                    for (info in CounterDataHolder.getCJPayPayTypeItemInfo()?.paytype_info?.sub_pay_type_sum_info?.sub_pay_type_info_list ?: listOf()) {
                        if (info.home_page_show) {
                            methodList = when (info.sub_pay_type) {
                                "bank_card" -> "${methodList}quickpay,"
                                "credit_pay" -> "${methodList}creditpay,"
                                "income" -> "${methodList}income,"
                                "new_bank_card" -> "${methodList}addcard,"
                                "balance" -> "${methodList}balance,"
                                else -> methodList
                            }
                        }
                    }
                    val secondMethodList = if (TextUtils.isEmpty(methodList)) "" else methodList.substring(0, methodList.length - 1)
                    base.put("second_method_list", secondMethodList)
                    val info2 = CounterDataHolder.getCJPayPayTypeItemInfo()?.paytype_info?.sub_pay_type_sum_info?.sub_pay_type_info_list?.find { it.sub_pay_type == "balance" }
                    // is_comavailable is 1 only when the balance sub type exists and its
                    // show_combine_pay is true.
                    base.put("is_comavailable", if (info2?.pay_type_data?.show_combine_pay == true) 1 else 0)
                } else {
                    val plainText2 = responseBean.data?.sorted_ptcodes.toString()
                    base.put("method_list", plainText2.substring(1, plainText2.length - 1))
                }
                // With no pay_source, cashier_style follows the outer pay info's sign-and-pay
                // flag; otherwise it follows the response's own flag.
                base.put(
                    "cashier_style",
                    if (TextUtils.isEmpty(responseBean.data.pay_source)) {
                        if (CounterDataHolder.outerPayInfo.isSignAndPay) 1 else 0
                    } else if (responseBean.data.isSignAndPay) 1 else 0
                )
                // is_bankcard is the string "1" or "0", unlike the numeric flags around it.
                base.put(
                    "is_bankcard",
                    if (PaymentMethods.countBankCards(responseBean) > 0) "1" else "0"
                )
                // For style 6, balance is available when a balance sub type has status "1".
                // Otherwise balance must appear in pay_channels and the balance status must be
                // "1".
                val isBalanceAvailable = if (isStyle6) {
                    CounterDataHolder.getCJPayPayTypeItemInfo()?.let { payTypeItem ->
                        payTypeItem.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list.find { it.sub_pay_type == "balance" }?.status == "1"
                    } ?: false
                } else {
                    val payTypeItem = CounterDataHolder.getCJPayPayTypeItemInfo()
                    payTypeItem.paytype_info.pay_channels.any { it == "balance" } && payTypeItem.paytype_info.balance.status == "1"
                }
                base.put("is_balavailable", if (isBalanceAvailable) 1 else 0)
                // haveBalance is nullable on the style 6 path, so the == true check below reports
                // null as 0.
                val haveBalance =
                    if (isStyle6) CounterDataHolder.getCJPayPayTypeItemInfo()?.let { payTypeItem ->
                        payTypeItem.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list.any { it.sub_pay_type == "balance" && it.home_page_show }
                    }
                    else CounterDataHolder.getCJPayPayTypeItemInfo().paytype_info.pay_channels.contains("balance")
                base.put("is_have_balance", if (haveBalance == true) 1 else 0)
                base.put("dy_charge_scene", responseBean.data?.trade_info?.stat_info?.scene)
                base.put("amount", responseBean.data.trade_info.amount)
                val payItemsShowNum = responseBean.payItemsShowNum
                val sortedPtcodes = responseBean.data.sorted_ptcodes
                // Folding happens only when a positive show count is smaller than the number of
                // codes; for example, count 2 with [a, b, c, d] gives is_fold 1 and fold_method
                // "c, d".
                if (payItemsShowNum > 0 && sortedPtcodes.size > payItemsShowNum) {
                    base.put("is_fold", 1)
                    val slice = sortedPtcodes.subList(payItemsShowNum, sortedPtcodes.size)
                    val foldMethodsDesc = slice.toString()
                    base.put("fold_method", foldMethodsDesc.substring(1, foldMethodsDesc.length - 1))
                } else {
                    base.put("is_fold", 0)
                    base.put("fold_method", "")
                }
                // method is reported only when CounterDataHolder has a non-empty pay method code.
                val payMethod = CounterDataHolder.getPayMethodCode()
                if (!TextUtils.isEmpty(payMethod)) {
                    base.put("method", payMethod)
                }
                // Bank type "1" gets the debit-card label and any other non-empty value the
                // credit-card label; bank_name comes from the selected method's card.
                if (!TextUtils.isEmpty(CounterDataHolder.getBankCardType())) {
                    base.put("bank_type", if (TextUtils.equals("1", CounterDataHolder.getBankCardType())) "储蓄卡" else "信用卡")
                    base.put("bank_name", CounterDataHolder.selectedPaymentMethod?.let { it.card.bank_name })
                }
                // is_creavailable is empty when the bytepay item or its sub list is missing. An
                // empty list falls back to the list from getCJPayPayTypeItemInfo(). A credit_pay
                // entry with status "1" then gives "1", any other status "0", and no entry an
                // empty string.
                val subPayTypeSumInfo =
                    responseBean.data.paytype_items.find { it.ptcode == "bytepay" }?.paytype_item?.paytype_info?.sub_pay_type_sum_info
                var subPayTypeInfoList = subPayTypeSumInfo?.sub_pay_type_info_list
                if (subPayTypeInfoList == null) {
                    base.put("is_creavailable", "")
                } else {
                    if (subPayTypeInfoList.size == 0) {
                        subPayTypeInfoList = CounterDataHolder.getCJPayPayTypeItemInfo().paytype_info?.sub_pay_type_sum_info?.sub_pay_type_info_list
                    }
                    val payTypeInfo = subPayTypeInfoList?.find { it.sub_pay_type == "credit_pay" }
                    if (payTypeInfo != null) {
                        base.put("is_creavailable", if ("1" == payTypeInfo.status) "1" else "0")
                    } else {
                        base.put("is_creavailable", "")
                    }
                }
                val payTypeInfo2 = CounterDataHolder.getCJPayPayTypeItemInfo().paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list.find { it.sub_pay_type == "credit_pay" }
                if (payTypeInfo2 != null) {
                    // With installment methods, credit_stage_list joins their installments with
                    // commas and credit_stage takes the chosen one; for example, 3, 6 and 12 with
                    // 6 chosen give "3,6,12" and "6". If several are chosen the last wins, and if
                    // none is chosen the stage is empty.
                    if (payTypeInfo2.pay_type_data.credit_pay_methods.size > 0) {
                        var i = 0
                        var installmentList = ""
                        for (method in payTypeInfo2.pay_type_data.credit_pay_methods) {
                            val sb = StringBuilder()
                            sb.append(installmentList)
                            sb.append(method.installment)
                            installmentList = if (i == payTypeInfo2.pay_type_data.credit_pay_methods.size - 1) {
                                sb.toString()
                            } else {
                                "$sb,"
                            }
                            if (method.choose) {
                                base.put("credit_stage", method.installment)
                            }
                            i++
                        }
                        if (!base.has("credit_stage")) {
                            base.put("credit_stage", "")
                        }
                        base.put("credit_stage_list", installmentList)
                    } else {
                        // Without installment methods the list is "1", and the stage is "1" only
                        // when the selected method is creditpay.
                        base.put("credit_stage", if ("creditpay" == CounterDataHolder.selectedPaymentMethod?.paymentType) "1" else "")
                        base.put("credit_stage_list", "1")
                    }
                } else {
                    base.put("credit_stage", "")
                    base.put("credit_stage_list", "")
                }
                // tips_msg comes from the bytepay item, and if several items match, the last one
                // wins.
                for (typeItems in responseBean.data.paytype_items) {
                    if (typeItems.ptcode == "bytepay") {
                        base.put("tips_msg", typeItems.tips_msg)
                    }
                }
            }

            val tradeBean: CounterTradeConfirmResponseBean? = CounterDataHolder.tradeConfirmResponseBean
            // Check types are reported only when the trade confirm response's ptcode is not
            // qrcode. The password-management source gives the none label, and pwd_check_way 3
            // gives the password-free label. Any way other than 1 gives the password label, while
            // way 1 gives the fingerprint label only when the fingerprint service reports it
            // enabled locally for this merchant and uid.
            if (tradeBean != null && tradeBean.data.pay_params.ptcode != "qrcode") {
                val type: String = if (caijingSource == "密码管理" || tradeBean.data.pay_params.ptcode == "qrcode") {
                    "无"
                } else if (tradeBean.data.pay_params.channel_data.user_info.pwd_check_way != "1") {
                    if (tradeBean.data.pay_params.channel_data.user_info.pwd_check_way == "3") "免密"
                    else "密码"
                } else if (CJPayServiceManager.getInstance().getIService(ICJPayFingerprintService::class.java)?.isLocalEnableFingerprint(
                        CounterDataHolder.hostConfig?.fetchMerchantId(),
                        tradeBean.data.pay_params.channel_data.user_info.uid, true
                    ) == true
                ) {
                    "指纹"
                } else "密码"
                base.put("check_type", type)
                // issue_check_type is "100" when the card must be re-signed, and otherwise the raw
                // pwd_check_way.
                base.put(
                    "issue_check_type",
                    if (tradeBean.data.pay_params.channel_data.need_resign_card
                    ) "100" else tradeBean.data.pay_params.channel_data.user_info.pwd_check_way
                )
                base.put("real_check_type", tradeBean.data.pay_params.channel_data.user_info.real_check_type)
            }
            val guideBean = CounterDataHolder.tradeConfirmResponseBean
            // The password guide flags come from the trade confirm response whatever its ptcode;
            // pswd_pay_type is 1 only for pwd_check_way "3".
            if (guideBean != null) {
                base.put("is_pswd_guide", if (guideBean.data.pay_params.channel_data.nopwd_guide_info.need_guide) 1 else 0)
                base.put("is_pswd_default", if (guideBean.data.pay_params.channel_data.nopwd_guide_info.is_checked) 1 else 0)
                base.put("pswd_pay_type", if ("3" == guideBean.data.pay_params.channel_data.user_info.pwd_check_way) 1 else 0)
            }
            // process_id comes from the promotion process and is added only when non-empty.
            val processId = CounterDataHolder.getCJPayPayTypeItemInfo().promotion_process.process_id
            if (!TextUtils.isEmpty(processId)) {
                base.put("process_id", processId)
            }
            // is_incomeavailable is 1 only for an income sub type with status "1", and the combine
            // flag below follows that sub type's show_combine_pay.
            val incomeStatus = CounterDataHolder.getCJPayPayTypeItemInfo()?.let { payTypeItem ->
                payTypeItem.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list.find { it.sub_pay_type == "income" }?.status
            }
            base.put("is_incomeavailable", if (incomeStatus == "1") 1 else 0)
            base.put(
                "is_comavailable_income", if (CounterDataHolder.getCJPayPayTypeItemInfo()?.paytype_info?.sub_pay_type_sum_info?.sub_pay_type_info_list?.find { it.sub_pay_type == "income" }?.pay_type_data?.show_combine_pay == true) 1 else 0
            )
            // outer_aid is sent only for outer pay with a non-empty outer aid.
            if (CounterDataHolder.outerPayInfo.isOuterPay && CounterDataHolder.outerPayInfo.outerAid.isNotEmpty()) {
                base.put("outer_aid", CounterDataHolder.outerPayInfo.outerAid)
            }
            // The manufacturer is lowercased with the default locale.
            base.put("device_brand", Build.MANUFACTURER.lowercase(Locale.getDefault()))
            return base
        }
    }
}
