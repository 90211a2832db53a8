/*
 * Bus event built from a JSONObject plus an optional extra string, null by default.
 */
package com.android.ttcjpaysdk.base.framework.event

import org.json.JSONObject

class CJPayJsonEvent @JvmOverloads constructor(params: JSONObject, @JvmField val extra: String? = null) : com.bytedance.sdk.empay.proguard.eventbus.BaseEvent()
