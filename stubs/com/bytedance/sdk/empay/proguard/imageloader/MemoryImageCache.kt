package com.bytedance.sdk.empay.proguard.imageloader

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Stand-in for the TTCJPay SDK's memory cache of the image loader: an LRU cache of bitmaps by URL,
 * an eighth of the VM's memory large.
 */
class MemoryImageCache {
    private val cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    fun putBitmap(url: String?, bitmap: Bitmap) {
        if (url != null) cache.put(url, bitmap)
    }

    fun getBitmap(url: String?): Bitmap? = url?.let { cache.get(it) }
}
