/*
 * Sets a loaded bitmap on an ImageView, ignoring null or recycled bitmaps and skipping the update
 * once the owning activity is finishing.
 */
package com.bytedance.sdk.empay.proguard.imageloader

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView

class ImageViewCallback(private val activity: Activity, private val imageView: ImageView): ImageLoader.BitmapCallback {
    override fun onLoaded(bitmap: Bitmap?) {
        if (bitmap?.isRecycled != false) {
            return
        }

        if (!activity.isFinishing) {
            imageView.setImageBitmap(bitmap)
        }
    }
}
