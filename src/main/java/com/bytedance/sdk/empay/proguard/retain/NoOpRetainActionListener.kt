/*
 * Implements every RetainActionListener callback as an empty body. RetainParams uses it as its
 * default listener, and subclasses can override only the events they need.
 */
package com.bytedance.sdk.empay.proguard.retain

import org.json.JSONObject

open class NoOpRetainActionListener : RetainActionListener {
    override fun onKeepDialogShown(retainType: Int, paramsJson: JSONObject) = Unit
    override fun onCancelRetain(isBonus: Boolean, retainType: Int, paramsJson: JSONObject) = Unit
    override fun onLeavePay(isBonus: Boolean, retainType: Int, paramsJson: JSONObject) = Unit
    override fun onContinuePay(isBonus: Boolean, retainType: Int, paramsJson: JSONObject) = Unit
}
