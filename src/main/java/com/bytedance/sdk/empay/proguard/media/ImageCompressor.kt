/*
 * Turns a bitmap into JPEG bytes. It first scales the bitmap down to at most maxWidth, then tries
 * lower qualities until the output fits under maxBytes.
 */
package com.bytedance.sdk.empay.proguard.media

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import java.io.ByteArrayOutputStream

object ImageCompressor {

    fun compressBitmap(bitmap: Bitmap, maxBytes: Int = 800 * 1024, maxWidth: Int = 800): ByteArray {
        val resized = if (bitmap.width <= maxWidth) {
            bitmap
        } else {
            // Example: a 1600x1200 bitmap with maxWidth 800 gives a ratio of 0.5 and an 800x600
            // copy. Height uses the same ratio, so the aspect ratio is kept.
            val ratio = maxWidth.toFloat() / bitmap.width.toFloat()
            ThumbnailUtils.extractThumbnail(
                bitmap,
                (bitmap.width * ratio).toInt(),
                (bitmap.height * ratio).toInt()
            )
        }

        // 质量依次取100、90、80,取第一个小于maxBytes的结果,都超出则取最后一个(最低质量)
        val compressed = (100 downTo 80 step 10)
            .asSequence()
            .map { quality ->
                val output = ByteArrayOutputStream()
                resized.compress(Bitmap.CompressFormat.JPEG, quality, output)
                output.toByteArray()
            }
        val result = compressed.firstOrNull { it.size < maxBytes } ?: compressed.last()
        // Only the scaled copy is recycled; the caller's bitmap stays usable.
        if (resized != bitmap) {
            resized.recycle()
        }
        return result
    }
}
