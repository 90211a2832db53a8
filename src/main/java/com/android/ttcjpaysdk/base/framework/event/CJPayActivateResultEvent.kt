/*
 * Carries an activation result as six mutable strings that travel through the event bus.
 */
package com.android.ttcjpaysdk.base.framework.event

class CJPayActivateResultEvent @JvmOverloads constructor(
        @JvmField
        var code: String,
        @JvmField
        var amount: String,
        @JvmField
        var successDesc: String,
        @JvmField
        var activateFailDesc: String,
        @JvmField
        var style: String,
        @JvmField
        var payToken: String
) : com.bytedance.sdk.empay.proguard.eventbus.BaseEvent()
