/*
 * Bus event constructed from a map of string parameters.
 */
package com.android.ttcjpaysdk.base.framework.event

class CJPayParamsEvent(params: Map<String, String>) : com.bytedance.sdk.empay.proguard.eventbus.BaseEvent()
