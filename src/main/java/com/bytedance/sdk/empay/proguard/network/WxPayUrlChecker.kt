/*
 * Tells whether a URL's host equals the fixed tenpay host exactly. Null or empty input, or a URL
 * without a host, returns false.
 */
package com.bytedance.sdk.empay.proguard.network

import android.net.Uri

object WxPayUrlChecker {
    @JvmStatic
    fun isWxTenpayUrl(url: String?): Boolean {
        if (url != null && url.length != 0) {
            val uri = Uri.parse(url)
            return uri?.host == "wx.tenpay.com"
        } else {
            return false
        }
    }
}
