/*
 * Loads images by URL through three tiers: a memory cache, a disk cache and a network fetch,
 * reporting results through a LoadListener. One process-wide instance owns a single background
 * HandlerThread. Disk reads, cache writes and the startup cleanup all run on that thread in the
 * order they are posted. Listener calls are posted to the main looper, except for memory hits,
 * which are reported on the caller's thread. LoadTask, NetworkFetchListener and the delivery
 * runnables are chained inner classes, so each step can reach the URL, the listener and the
 * caches.
 */
package com.bytedance.sdk.empay.proguard.imageloader

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import com.android.ttcjpaysdk.base.Tracker
import java.io.File
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class ImageLoader {
    companion object {
        val instance: ImageLoader by lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            ImageLoader()
        }
    }

    interface BitmapCallback {
        fun onLoaded(bitmap: Bitmap?)
    }

    interface LoadListener {
        fun onLoaded(bitmap: Bitmap?)
        fun onFailed(bitmap: Bitmap?)
    }

    /**
     * The thread starts while the instance is being built and before handler reads its looper, so
     * this declaration must stay ahead of handler.
     */
    val loaderThread = HandlerThread("CJPay ImageLoader Thread").apply {
        com.android.ttcjpaysdk.base.ServiceManager.getInstance().performanceService?.initModule("com.android.ttcjpaysdk.base.imageloader")
        start()
    }
    val handler: Handler = Handler(loaderThread.looper)
    val memoryCache: MemoryImageCache = MemoryImageCache()
    val diskCache: DiskImageCache = DiskImageCache()
    val networkFetcher: NetworkImageFetcher = NetworkImageFetcher()

    init {
        // This is posted first on the single loader thread, so the expiry pass and trim finish
        // before any LoadTask touches the disk cache.
        handler.post {
            try {
                val cacheDir = File(diskCache.cacheDir)
                if (cacheDir.isDirectory && cacheDir.exists()) {
                    val files: Array<File> = cacheDir.listFiles()
                    for (i in files.indices) {
                        val f: File = files[i]
                        // A file last modified more than a day ago is deleted no matter how many
                        // files remain.
                        if (System.currentTimeMillis() - f.lastModified() > diskCache.maxAgeMillis) {
                            f.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            diskCache.trimCache()
        }
    }

    fun loadImage(url: String?, listener: LoadListener?) {
        // A null or empty URL returns without calling the listener at all.
        if (TextUtils.isEmpty(url))
            return
        var bitmapHolder = Ref.ObjectRef<Bitmap?>()
        var cachedBitmap = memoryCache.getBitmap(url)
        bitmapHolder.element = cachedBitmap
        if (cachedBitmap?.isRecycled == false) {
            // Memory hits are delivered synchronously on the calling thread.
            listener?.onLoaded(bitmapHolder.element)
        } else {
            handler.post(LoadTask(bitmapHolder, url, listener))
        }
    }

    inner class LoadTask(private val holder: Ref.ObjectRef<Bitmap?>, private val url: String?, private val listener: LoadListener?): Runnable {

        override fun run() {
            holder.element = diskCache.loadBitmap(url)
            val bitmap = holder.element
            if (bitmap?.isRecycled == false) {
                memoryCache.putBitmap(url, bitmap)
                Handler(Looper.getMainLooper()).post(ShowCachedTask())
            } else {
                networkFetcher.fetch(url, NetworkFetchListener())
            }
        }

        inner class NetworkFetchListener: NetworkImageFetcher.FetchCallback {
            override fun onFetched(bitmap: Bitmap?) {
                if (bitmap?.isRecycled == false) {
                    // Hands off to the loader thread so cache writes run in order with disk reads.
                    handler.post(CacheAndDeliver(bitmap))
                } else {
                    // Unlike ImageLoadTask, a failure here goes to onFailed rather than to
                    // onLoaded(null).
                    Handler(Looper.getMainLooper()).post(DeliverFailure())
                    val param = JSONObject()
                    param.put("url", url)
                    Tracker.getInstance().onEvent("wallet_rd_image_loader_failed", param)
                }
            }

            inner class CacheAndDeliver(private val bitmap: Bitmap): Runnable {
                override fun run() {
                    memoryCache.putBitmap(url, bitmap)
                    diskCache.saveBitmap(url, bitmap)
                    Handler(Looper.getMainLooper()).post(DeliverResult())
                }

                inner class DeliverResult: Runnable {
                    override fun run() {
                        listener?.onLoaded(bitmap)
                    }
                }
            }

            inner class DeliverFailure: Runnable {
                override fun run() {
                    listener?.onFailed(null)
                }
            }
        }

        inner class ShowCachedTask: Runnable {
            override fun run() {
                listener?.onLoaded(holder.element)
            }
        }
    }
}
