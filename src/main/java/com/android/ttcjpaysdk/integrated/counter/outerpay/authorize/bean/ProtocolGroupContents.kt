/*
 * Serializable bean for a block of protocols: guide texts, a pre-check flag held as the string "0"
 * by default, group names and the protocol list. It also offers a filter that returns one group's
 * protocols as JSON objects.
 */
package com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean

import android.text.TextUtils
import com.alipay.sdk.m.z.a
import com.android.ttcjpaysdk.base.json.CJPayObject
import com.android.ttcjpaysdk.base.ui.data.CJPayCardProtocolBean
import java.io.Serializable
import org.json.JSONObject

/**
 * 协议信息
 */
class ProtocolGroupContents(
        var guide_message: String = "",// 引导文案
        var protocol_check_box: String = "0",// 是否预勾选
        var protocol_group_names: HashMap<String, String> = hashMapOf(),// 协议
        var protocol_list: ArrayList<CJPayCardProtocolBean> = arrayListOf(),// 协议列表
        var tail_guide_message: String = "",// 操作引导说明
) : CJPayObject, Serializable {
    /**
     * Works like the filter in QuerySignInfo but reads protocol_list. Entries of other groups, and
     * entries for which a.g0 yields null, are left out.
     */
    fun getProtocolJsonListByGroup(groupName: String): ArrayList<JSONObject> {
        val protocolJsonList = arrayListOf<JSONObject>()
        protocol_list.forEach {
            if (TextUtils.equals(groupName, it.group)) {
                a.g0(it)?.apply {
                    protocolJsonList.add(this)
                }
            }
        }
        return protocolJsonList
    }
}
