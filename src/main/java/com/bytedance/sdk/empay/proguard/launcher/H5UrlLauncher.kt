/*
 * Builds an intent for CJPayH5Activity and starts it. The launch data comes either from a URL with
 * extra query parameters appended or from a prepared H5LaunchParams. Callers set the public fields
 * and then call launch. A non-empty url takes precedence over cachedInfo, and if neither gives
 * launch data the method returns without doing anything. context must be set by then, because it
 * is dereferenced with !! when the activity is started. After the start, a host transition is
 * chosen from the page's modal and transition modes.
 */
package com.bytedance.sdk.empay.proguard.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.android.ttcjpaysdk.base.h5.CJPayH5Activity
import com.android.ttcjpaysdk.base.service.bean.H5ParamBuilder
import com.bytedance.bdtracker.g
import com.bytedance.sdk.empay.proguard.model.H5LaunchParams
import org.json.JSONObject
import java.net.URLEncoder

open class H5UrlLauncher {

    @JvmField
    var context: Context? = null
    @JvmField
    var url: String? = null
    @JvmField
    var params: Map<String, String>? = null
    @JvmField
    var cachedInfo: H5LaunchParams? = null
    @JvmField
    var hostInfo: JSONObject? = null
    @JvmField
    var callbackId: Int = -1
    @JvmField
    var fromScheme = false

    open fun launch() {
        val info = if (!TextUtils.isEmpty(url)) {
            H5LaunchParams(Uri.parse(url)).also { item ->
                params?.let { params ->
                    if (TextUtils.isEmpty(item.url)) {
                        item.url = ""
                    } else {
                        // Example: url a?x=1 with params {b: "c d"} builds a?x=1&b=c+d&, and the
                        // substring then cuts the trailing ampersand.
                        val urlStringBuilder = StringBuilder(item.url.orEmpty())
                        if (urlStringBuilder.contains("?")) {
                            urlStringBuilder.append("&")
                        } else {
                            urlStringBuilder.append("?")
                        }
                        // If encoding throws, item.url keeps the value parsed from the Uri, with
                        // no parameters appended.
                        try {
                            // With an empty params map only the separator is appended and then cut
                            // off again, so the URL stays unchanged.
                            params.forEach { (k, v) ->
                                urlStringBuilder.append(k).append("=")
                                    .append(URLEncoder.encode(v, "UTF-8"))
                                    .append("&")
                            }
                            // Drop the trailing separator
                            item.url = urlStringBuilder.substring(0, urlStringBuilder.length - 1)
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        } else {
            cachedInfo
        } ?: return

        // For modal pages the URL is rewritten by g.p with the modal mode before it reaches the
        // builder.
        if (info.isModal()) {
            info.url = g.p(info.url, info.modalMode)
        }
        // These values are copied onto info so that the webviewInfo extra below carries them too.
        info.fromScheme = fromScheme
        info.callbackId = callbackId

        val intent = CJPayH5Activity.I(
            H5ParamBuilder()
                .setCallbackId(callbackId)
                .setContext(context)
                .setUrl(info.url)
                .setHostInfo(hostInfo)
                .setHostBackUrl(info.hostBackUrl)
                .setRequestType(info.requestType)
                .setFormData(info.formData)
        )
        intent.putExtra("webviewInfo", info)
        intent.putExtra("isScheme", true)

        // A non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // an activity from it.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context!!.startActivity(intent)

        // Apply the host activity transition that matches the page's display mode
        if (!info.isModal()) {
            val ctx = context ?: return
            if (ctx is Activity) {
                g.B(ctx)
            }
        } else if (info.transitionMode == 1) {
            val ctx = context ?: return
            if (ctx is Activity) {
                val modal = info.modalMode
                when (modal) {
                    1 -> g.B(ctx)
                    0, 2 -> g.z0(context as Activity)
                }
            }
        }
    }
}
