/*
 * Builds one prefetch request from a stored config, fills chosen fields from the caller's query
 * parameters, and sends it as JSON or as a form post. Progress is shared with PrefetchManager
 * under one cache key. readyFlags is set to false before sending and to true when any response
 * arrives, while prefetchedData gets the body only on success.
 */
package com.bytedance.sdk.empay.proguard.network

import android.text.TextUtils
import com.bytedance.sdk.empay.proguard.prefetch.ApiRequest
import org.json.JSONObject

/**
 * Runs one prefetch request. Does nothing unless orderId and appKey are both non-empty and a
 * prefetch config with a data body exists for orderId and requestType.
 */
class RequestTask(private val requestType: String, private val orderId: String?, private val queryParams: HashMap<String, String>, private val appKey: String?) : Runnable {
    override fun run() {
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(appKey)) {
            // The request type, order id and app key joined together form the key shared by
            // readyFlags and prefetchedData.
            val cacheKey = requestType + orderId + appKey
            val prefetchConfig: ApiRequest? = PrefetchManager.findPrefetchConfig(orderId, requestType)
            val contentJson = prefetchConfig?.dataJson
            if (prefetchConfig != null && contentJson != null) {
                // Both callbacks write only while this key is still in readyFlags, so a response
                // that arrives after the entry is removed is dropped.
                PrefetchManager.readyFlags.put(cacheKey, false)
                val networkApiCallback = object : com.android.ttcjpaysdk.base.network.ResponseCallback {
                    override fun onSuccess(json: JSONObject) {
                        if(PrefetchManager.readyFlags.containsKey(cacheKey)){
                            PrefetchManager.readyFlags.put(cacheKey, true)
                            PrefetchManager.prefetchedData.put(cacheKey, json)
                        }
                    }

                    override fun onFailure(json: JSONObject?) {
                        if(PrefetchManager.readyFlags.containsKey(cacheKey)){
                            // A failure marks the key ready without storing data, so readers see
                            // it as ready but find no prefetched answer.
                            PrefetchManager.readyFlags.put(cacheKey, true)
                        }
                    }
                }
                prefetchConfig.replaceFields.forEach { field ->
                    val fieldPath = field.path
                    val fieldPaths = fieldPath.split(".")
                    // A single-segment path writes a top-level field named by field.key, not by
                    // the path, using the query value under that same key.
                    if (fieldPaths.count() == 1) {
                        val key = field.key
                        // With org.json, putting a null value removes the key, so a missing query
                        // parameter deletes the field instead of writing null.
                        contentJson.put(key, queryParams[key])
                    } else if (fieldPaths.count() == 2 && fieldPaths[0] == "biz_content") {
                        val subJSON = contentJson.optJSONObject("biz_content")
                        subJSON?.put(fieldPaths[1], queryParams[fieldPaths[1]])
                    }
                }
                // Any contentType other than exactly "JSON" falls back to a form post.
                if (prefetchConfig.contentType == "JSON") {
                    com.android.ttcjpaysdk.base.network.NetworkManager.postJson(prefetchConfig.url, null, HashMap(), contentJson.toString(), networkApiCallback)
                } else {
                    val url = prefetchConfig.url
                    val apiName = contentJson.optString("method")
                    val params = HashMap<String, String>()
                    contentJson.keys().forEach {
                        // optString turns nested objects or arrays into their JSON text, so the
                        // form carries one string per top-level key.
                        val value = contentJson.optString(it)
                        params.put(it, value)
                    }
                    params.put("method", apiName)
                    val methodName = contentJson.optString("method")
                    com.android.ttcjpaysdk.base.network.NetworkManager.postForm(url, params, com.bytedance.bdtracker.g.w(url, null), networkApiCallback)
                }
            }
        }
    }
}
