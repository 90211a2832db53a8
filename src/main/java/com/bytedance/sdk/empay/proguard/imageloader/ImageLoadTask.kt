/*
 * Runs one disk-then-network image lookup for ImageLoader and reports the bitmap to a
 * BitmapCallback on the main thread. A usable disk hit is copied into the memory cache. Otherwise
 * the network result goes to FallbackFetchListener, which posts the caching step onto the loader's
 * handler before delivering. A failed fetch logs a tracker event and still calls onLoaded, with
 * null.
 */
package com.bytedance.sdk.empay.proguard.imageloader

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.android.ttcjpaysdk.base.Tracker
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class ImageLoadTask(
    private val loader: ImageLoader,
    private val holder: Ref.ObjectRef<Bitmap?>,
    private val url: String?,
    private val listener: ImageLoader.BitmapCallback?
) : Runnable {
    override fun run() {
        holder.element = loader.diskCache.loadBitmap(url)
        val bitmap = holder.element
        if (bitmap?.isRecycled == false) {
            loader.memoryCache.putBitmap(url, bitmap)
            Handler(Looper.getMainLooper()).post(Runnable { listener?.onLoaded(holder.element) })
        } else {
            loader.networkFetcher.fetch(url, FallbackFetchListener())
        }
    }

    inner class FallbackFetchListener : NetworkImageFetcher.FetchCallback {
        override fun onFetched(bitmap: Bitmap?) {
            if (bitmap?.isRecycled == false) {
                // Memory and disk writes run on the loader thread, not on whatever thread the
                // fetcher calls back on.
                loader.handler.post(CacheAndDeliverFallback(bitmap))
            } else {
                val param = JSONObject()
                param.put("url", url)
                Tracker.getInstance().onEvent("wallet_rd_image_loader_failed", param)
                Handler(Looper.getMainLooper()).post(Runnable { listener?.onLoaded(null) })
            }
        }

        inner class CacheAndDeliverFallback(private val bitmap: Bitmap) : Runnable {
            override fun run() {
                loader.memoryCache.putBitmap(url, bitmap)
                loader.diskCache.saveBitmap(url, bitmap)
                Handler(Looper.getMainLooper()).post(DeliverFallbackResult())
            }

            inner class DeliverFallbackResult : Runnable {
                override fun run() {
                    listener?.onLoaded(bitmap)
                }
            }
        }
    }
}
