/*
 * Keeps prefetched JSON responses for web pages and lets callers wait for them, keyed by request
 * type, path and host. reportEvent parses a URL and hands its path, host and query parameters to a
 * RequestTask on a shared cached thread pool. awaitPrefetch answers null at once when no ready
 * flag exists for the key. Otherwise it waits on the pool through PrefetchWaiter, which polls
 * readyFlags and then reads prefetchedData. findPrefetchConfig looks up a matching entry in the
 * webview_prefetch_config setting.
 */
package com.bytedance.sdk.empay.proguard.network

import android.net.Uri
import android.text.TextUtils
import com.android.ttcjpaysdk.base.settings.SettingsManager
import com.bytedance.sdk.empay.proguard.prefetch.ApiRequest
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object PrefetchManager {

    @JvmField
    var prefetchedData = ConcurrentHashMap<String, JSONObject>()
    @JvmField
    var readyFlags = ConcurrentHashMap<String, Boolean>()
    /**
     * Created on first use; each waiting PrefetchWaiter holds one pool thread while it polls.
     */
    private val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun reportEvent(type: String, url: String) {
        val len = url.length
        // An empty URL is ignored, and any parse or submission exception is swallowed.
        if (len > 0) {
            try {
                val map = HashMap<String, String>()
                val uri = Uri.parse(url)
                val path = uri.path
                val names = uri.queryParameterNames
                // If a name repeats in the query, getQueryParameter returns only its first value,
                // so the map keeps one entry per name.
                names.forEach { key ->
                    map[key] = uri.getQueryParameter(key)
                }
                executor.execute(RequestTask(type, path, map, uri.host))
            } catch (_: Exception) {
            }
        }
    }

    @JvmStatic
    fun awaitPrefetch(type: String, path: String, host: String, callback: RequestCallback) {
        // The key is plain concatenation with no separator; for example, type pay, path /x and
        // host h give pay/xh.
        val key = type + path + host
        // With no flag the callback fires synchronously with null. A flag that is present but
        // false still dispatches a waiter, which polls until the flag turns true.
        if (!readyFlags.containsKey(key)) {
            callback.onResult(null)
        } else {
            executor.execute(PrefetchWaiter(key, callback))
        }
    }

    @JvmStatic
    fun findPrefetchConfig(url: String?, type: String?): ApiRequest? {
        if (!TextUtils.isEmpty(url)) {
            val raw = SettingsManager.getInstance().getSettingValue("webview_prefetch_config")
            if (!TextUtils.isEmpty(raw)) {
                try {
                    val root = JSONObject(raw)
                    val list = root.optJSONArray("prefetch_data")
                    if (list != null) {
                        val configs = ArrayList<ApiRequest>()
                        // All entries are parsed before any matching, and any exception while
                        // parsing or matching makes the lookup return null.
                        for (i in 0 until list.length()) {
                            configs.add(ApiRequest.fromJson(list.optJSONObject(i)))
                        }
                        // The first config whose url equals the argument exactly and whose types
                        // contain type is returned, and later duplicates are ignored.
                        configs.forEach { config ->
                            if (TextUtils.equals(url, config.url)) {
                                config.types.forEach { m ->
                                    if (type == m) {
                                        return config
                                    }
                                }
                            }
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
        return null
    }
}
