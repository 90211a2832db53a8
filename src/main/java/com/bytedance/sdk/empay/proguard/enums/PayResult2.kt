/*
 * Defines pay results as pairs of a string code, "0" through "6", and a message, and turns a
 * chosen pair into a JSON string.
 */
package com.bytedance.sdk.empay.proguard.enums

import android.util.Pair
import com.bytedance.bdtracker.g
import org.json.JSONObject

object PayResult2 {
    val SUCCESS = Pair<String, String>("0", "\u652f\u4ed8\u6210\u529f")
    val CANCELLED = Pair<String, String>("1", "\u652f\u4ed8\u53d6\u6d88")
    val FAILED =
        Pair<String, String>("2", "\u652f\u4ed8\u5931\u8d25\uff0c\u53ef\u80fd\u6709\u591a\u79cd\u539f\u56e0")
    private val GET_PARAMS_FAILED = Pair<String, String>("3", "\u83b7\u53d6\u4e0b\u5355\u53c2\u6570\u5931\u8d25")
    val ORDER_FAILED = Pair<String, String>("4", "\u4e0b\u5355\u5931\u8d25")
    val VERSION_TOO_LOW =
        Pair<String, String>("5", "\u6296\u97f3\u7248\u672c\u8fc7\u4f4e\uff0c\u9700\u8981\u7528\u6237\u5347\u7ea7")
    private val ERROR_PARAMS = Pair<String, String>("6", "\u4f20\u53c2\u9519\u8bef")

    /**
     * Writes code, msg and extra into one JSON object through g.U. For example, CANCELLED with no
     * extra gives code "1" and an empty extra.
     */
    fun resultToJson(result: Pair<String, String>, extra: String = ""): String {
        val jSONObject = JSONObject()
        g.U(jSONObject, "code", result.first)
        g.U(jSONObject, "msg", result.second)
        g.U(jSONObject, "extra", extra)
        return jSONObject.toString()
    }
}
