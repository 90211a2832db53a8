/*
 * Image-load listener that applies a bitmap only while the target view's tag still equals
 * expectedTag, so a load whose tag no longer matches leaves the view untouched.
 */
package com.bytedance.sdk.empay.proguard.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bytedance.sdk.empay.proguard.imageloader.ImageLoader

class BitmapTagCallback(val expectedTag: String?, val imageView: ImageView, val secondaryImageView: ImageView, val hideSecondary: Boolean) : ImageLoader.LoadListener {
    override fun onLoaded(bitmap: Bitmap?) {
        if (expectedTag == imageView.tag) {
            imageView.setImageBitmap(bitmap)
            imageView.visibility = View.VISIBLE
            // The secondary view is toggled only if its tag also matches.
            if (expectedTag == secondaryImageView.tag) {
                secondaryImageView.visibility = if (hideSecondary) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Failure hides and clears the view without checking the tag.
     */
    override fun onFailed(bitmap: Bitmap?) {
        imageView.visibility = View.GONE;
        imageView.setImageBitmap(null)
    }

}
