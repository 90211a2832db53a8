/*
 * Callbacks for what happens to a retention dialog. Each one receives the retention type and a
 * JSON object built by RetainJsonBuilder.buildParams.
 */
package com.bytedance.sdk.empay.proguard.retain

import org.json.JSONObject

interface RetainActionListener {
    fun onKeepDialogShown(retainType: Int, paramsJson: JSONObject)
    fun onCancelRetain(isBonus: Boolean, retainType: Int, paramsJson: JSONObject)
    fun onLeavePay(isBonus: Boolean, retainType: Int, paramsJson: JSONObject)
    fun onContinuePay(isBonus: Boolean, retainType: Int, paramsJson: JSONObject)
}
