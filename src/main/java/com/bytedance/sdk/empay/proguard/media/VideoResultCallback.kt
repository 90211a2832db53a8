/*
 * Handles the video capture result. A canceled result, a missing intent URI, or a stored URI whose
 * file is not on disk each yields a user-canceled error with code -1. Otherwise the callback
 * passes a FileResultAction to MediaPicker.requestPermissions with WRITE_EXTERNAL_STORAGE.
 */
package com.bytedance.sdk.empay.proguard.media

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File

class VideoResultCallback(private val captureAction: RecordVideoAction, private val uri: Uri) :
    ActivityResultListener {
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val copy = captureAction
        // Only the presence of data?.data is checked, and the path itself comes from the stored
        // uri.
        if (resultCode != Activity.RESULT_OK || data?.data == null) {
            MediaPicker.sendErrorResult(copy.callback, -1, "user canceled")
        } else {
            val activity = copy.activity
            val bridgeCtx = copy.callback

            val cursor = activity.contentResolver.query(uri, null, "", null, null)
            val filePath = cursor?.use { c ->
                if (c.moveToFirst()) {
                    val index = c.getColumnIndex("_data")
                    if (index != -1) {
                        c.getString(index)
                    } else
                        null
                } else
                    null
            } ?: ""
            val file = File(filePath)
            if (!file.exists()) {
                MediaPicker.sendErrorResult(
                    bridgeCtx, -1, "user canceled"
                )
                return
            }

            val action = FileResultAction(file, filePath, bridgeCtx)
            MediaPicker.requestPermissions(
                activity, bridgeCtx, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), action
            )
        }
    }
}
