package com.bytedance.sdk.empay.proguard.network

import org.json.JSONObject

/**
 * Gets a prefetched answer, or null when there is none.
 */
interface RequestCallback {
    fun onResult(data: JSONObject?)
}
