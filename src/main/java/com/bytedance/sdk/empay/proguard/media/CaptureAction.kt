/*
 * Builds an output target for a still photo and launches the camera through MediaPicker, with a
 * CaptureResultCallback that shares this object. The path holder is filled here only for
 * app-private files. For gallery saves it stays empty, and the callback resolves the path from the
 * Uri instead.
 */
package com.bytedance.sdk.empay.proguard.media

import android.app.Activity
import android.net.Uri
import androidx.core.content.FileProvider
import com.bytedance.sdk.empay.proguard.file.FileUriHelper
import com.bytedance.sdk.empay.proguard.subscription.BridgeContext
import java.io.File
import kotlin.jvm.internal.Ref

internal class CaptureAction(
    val saveToDcim: Boolean,
    val activity: Activity,
    val pathHolder: Ref.ObjectRef<String>,
    val frontCamera: Boolean,
    val sizeLimit: Int,
    val bridgeContext: BridgeContext
) : () -> Unit {

    override fun invoke() {
        var outputUri: Uri? = null
        // An empty temp file is created up front. If the camera writes nothing, it stays zero
        // bytes and saveFileWithPermission reports a cancel.
        if (!this.saveToDcim) {
            try {
                val baseName = "jsb_img_cache_${System.currentTimeMillis()}"
                val applicationContext = activity.applicationContext
                val file = applicationContext.getExternalFilesDir("caijing/images")
                if (file != null) {
                    if (!file.exists()) {
                        file.mkdir()
                    }
                }
                val createTempFile = File.createTempFile(baseName, ".jpg", file)
                val path = CachePathSetter(this)
                path.invoke(createTempFile.absolutePath)
                val applicationContext1 = activity.applicationContext
                val authority = applicationContext1.packageName + ".ttcjpay.fileprovider"
                // If this throws, the path is already recorded, but outputUri stays null and the
                // intent carries no EXTRA_OUTPUT.
                outputUri = FileProvider.getUriForFile(activity.applicationContext, authority, createTempFile)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            outputUri = FileUriHelper.createImageUri(activity, "${System.currentTimeMillis()}.jpg")
        }

        val cameraIntent = MediaPicker.buildCaptureIntent(this.frontCamera, outputUri, this.sizeLimit, true)
        MediaPicker.startCaptureActivity(
            this.activity,
            cameraIntent,
            3721,
            CaptureResultCallback(this, outputUri)
        )
    }
}
