/*
 * Starts video capture into a new .mp4 URI named by the current time, with the front camera only
 * when it is requested and present, and hands the outcome to VideoResultCallback under request
 * code 3721.
 */
package com.bytedance.sdk.empay.proguard.media

import android.app.Activity
import android.hardware.Camera
import com.bytedance.sdk.empay.proguard.file.FileUriHelper
import com.bytedance.sdk.empay.proguard.subscription.BridgeContext

class RecordVideoAction(
    val activity: Activity, val useFrontCamera: Boolean, val videoQuality: Int, val callback: BridgeContext
) : () -> Unit {

    override fun invoke() {
        val uri = FileUriHelper.createVideoUri(activity, "${System.currentTimeMillis()}.mp4")
        // The front camera is used only when it was requested and the device has one
        val isFront = useFrontCamera && (0 until Camera.getNumberOfCameras()).any { index ->
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(index, info)
            info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        }
        val intent = MediaPicker.buildCaptureIntent(isFront, uri, videoQuality, false)

        // VideoResultCallback gets the same URI because it reads the recorded file's path from it,
        // not from the returned intent.
        MediaPicker.startCaptureActivity(activity, intent, 3721, VideoResultCallback(this, uri))
    }
}
