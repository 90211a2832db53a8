/*
 * Handles the camera result for CaptureAction by choosing a file path and passing it to
 * saveFileWithPermission. requestCode, resultCode and data are not read. A cancel is detected
 * later, when the file turns out to be missing or empty.
 */
package com.bytedance.sdk.empay.proguard.media

import android.content.Intent
import android.net.Uri

internal class CaptureResultCallback(val captureAction: CaptureAction, val outputUri: Uri?) : ActivityResultListener {

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var filePath = captureAction.pathHolder.element
        // 没有缓存路径时,从保存到相册的Uri中查询真实路径
        if (filePath.isEmpty() && outputUri != null && captureAction.saveToDcim) {
            filePath = MediaPicker.extractFilePath(captureAction.activity, outputUri) ?: ""
        }
        // An empty filePath reaches here when no path was recorded or resolved, and it is then
        // reported as a user cancel.
        MediaPicker.saveFileWithPermission(
            captureAction.activity,
            captureAction.bridgeContext,
            filePath,
            captureAction.sizeLimit,
            captureAction.saveToDcim
        )
    }
}
