/*
 * Converts the picked content Uri into a file path and passes it to saveFileWithPermission with
 * saveToDcim set, so storage permission is checked again.
 */
package com.bytedance.sdk.empay.proguard.media

import android.content.Intent

internal class PickImageCallback(val pickAction: PickImageAction) : ActivityResultListener {

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Missing data, a missing Uri or an unresolvable path becomes "", which is then reported
        // as a cancel.
        MediaPicker.saveFileWithPermission(
            pickAction.activity,
            pickAction.bridgeContext,
            data?.data?.let { MediaPicker.extractFilePath(pickAction.activity, it) } ?: "",
            pickAction.requestCode,
            true
        )
    }
}
