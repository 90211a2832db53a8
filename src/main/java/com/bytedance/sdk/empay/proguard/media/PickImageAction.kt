/*
 * Opens the system gallery picker with request code 9981 and a PickImageCallback that reads this
 * action's fields. It runs once chooseMedia has storage permission.
 */
package com.bytedance.sdk.empay.proguard.media

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import com.bytedance.sdk.empay.proguard.subscription.BridgeContext

internal class PickImageAction(
    val activity: Activity,
    val bridgeContext: BridgeContext,
    val requestCode: Int
) : () -> Unit {

    override fun invoke() {
        val cameraIntent = Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        MediaPicker.startCaptureActivity(activity, cameraIntent, 9981, PickImageCallback(this))
    }
}
