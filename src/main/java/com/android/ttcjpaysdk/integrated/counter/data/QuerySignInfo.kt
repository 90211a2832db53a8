/*
 * Serializable bean that holds sign details, amounts, deduction texts, a sign template and a
 * protocol list, with defaults for every field. On request it turns the protocols of one named
 * group into JSON objects.
 */
package com.android.ttcjpaysdk.integrated.counter.data

import android.text.TextUtils
import com.alipay.sdk.m.z.a
import com.android.ttcjpaysdk.base.json.CJPayObject
import com.android.ttcjpaysdk.base.ui.data.CJPayCardProtocolBean
import java.io.Serializable
import org.json.JSONObject

class QuerySignInfo(
        var protocol_group_names: HashMap<String, String> = hashMapOf(),
        var protocol_info: ArrayList<CJPayCardProtocolBean> = arrayListOf(),
        var is_set_pwd: Boolean = false,
        var next_deduct_date: String = "",
        var deduct_method_desc: String = "",
        var promotion_amount: Int = 0,
        var real_trade_amount: Int = 0,
        var trade_amount: Int = 0,
        var user_account: String = "",
        var deduct_order_url: String = "",
        var sign_template_info: SignTemplateInfo = SignTemplateInfo(),
        var promotion_desc: String = ""
) : CJPayObject, Serializable {
    /**
     * Keeps the order of protocol_info. Each protocol whose group equals groupName goes to a.g0,
     * and only a non-null result is added. An empty list therefore means either no match or only
     * null results. Because groupName is non-null, a protocol with a null group never matches.
     */
    fun getProtocolJsonListByGroup(groupName: String): ArrayList<JSONObject> {
        val protocolJsonList = arrayListOf<JSONObject>()
        protocol_info.forEach {
            if (TextUtils.equals(groupName, it.group)) {
                a.g0(it)?.apply {
                    protocolJsonList.add(this)
                }
            }
        }
        return protocolJsonList
    }
}
