package com.bytedance.sdk.empay.proguard.imageloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

/**
 * Stand-in for the TTCJPay SDK's network fetcher of the image loader: it downloads the URL on the
 * calling (loader) thread and decodes it; the callback gets null when that fails.
 */
class NetworkImageFetcher {
    fun fetch(url: String?, callback: FetchCallback) {
        val bitmap = try {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        callback.onFetched(bitmap)
    }

    interface FetchCallback {
        fun onFetched(bitmap: Bitmap?)
    }
}
