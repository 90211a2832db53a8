/*
 * Receives the outcome of a permission request made by MediaPicker.requestPermissions. If every
 * requested permission is granted, it runs the pending action. Otherwise it sends code -2 "no
 * permission" with a JSON map from short permission names to a per-permission status.
 */
package com.bytedance.sdk.empay.proguard.media

import android.app.Activity
import androidx.core.app.ActivityCompat
import com.bytedance.sdk.empay.proguard.subscription.BridgeContext
import com.bytedance.sdk.empay.proguard.subscription.BridgeResult
import com.ss.android.caijing.cjpay.env.permission.PermissionManager
import org.json.JSONObject

class PermissionResultHandler(
    val requestedPermissions: Array<String>,
    val activity: Activity,
    val bridgeContext: BridgeContext,
    val callback: () -> Unit
) : PermissionManager.PermissionCallback {

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The sizes must also match, so an empty grantResults array counts as a refusal, even
        // though all would be true on it.
        val allGranted = grantResults.size == requestedPermissions.size && grantResults.all { it == 0 }
        if (allGranted) {
            callback()
            return
        }
        val permissionResult = JSONObject()
        permissions.indices.forEach { index ->
            val permission = permissions[index]
            // 0 means granted, 1 means denied while a rationale may still be shown, and 2 means
            // denied with no rationale to show.
            val result = if (grantResults[index] == 0) {
                0
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                2
            } else {
                1
            }
            // Names outside these two keep their last dot-separated part; for example,
            // android.permission.RECORD_AUDIO becomes RECORD_AUDIO.
            val key = when (permission) {
                "android.permission.WRITE_EXTERNAL_STORAGE" -> "STORAGE"
                "android.permission.CAMERA" -> "CAMERA"
                else -> permission.split(".").lastOrNull() ?: ""
            }
            permissionResult.put(key, result)
        }
        val errorResult = BridgeResult.createErrorResult("no permission", permissionResult)
        errorResult.code = -2
        bridgeContext.sendResult(errorResult)
    }
}
