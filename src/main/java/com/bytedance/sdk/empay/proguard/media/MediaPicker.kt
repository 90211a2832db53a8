/*
 * Serves a bridge call that lets a page take a photo, record a video or pick a gallery image.
 * chooseMedia picks the source, checks or requests runtime permissions, then runs an action object
 * that launches an activity through startCaptureActivity. The registered ActivityResultListener
 * later feeds the resulting path into saveFileWithPermission, which either reports a cancel or
 * hands the file to SaveFileAction. Errors go back through BridgeResult with a numeric code.
 * Base64Signer separately turns bytes into an optionally encrypted Base64 string.
 */
package com.bytedance.sdk.empay.proguard.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.SparseArray
import com.android.ttcjpaysdk.base.h5.CJPayChooseMediaCallBackActivity
import com.android.ttcjpaysdk.base.h5.CJPayH5Activity
import com.bdcaijing.tfccsmsdk.Tfcc
import com.bytedance.sdk.empay.proguard.subscription.BridgeContext
import com.bytedance.sdk.empay.proguard.subscription.BridgeResult
import com.ss.android.caijing.cjpay.env.permission.PermissionManager
import java.io.File
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

object MediaPicker {

    /**
     * Returns the DATA column of the first matching row. It returns null when the resolver gives
     * no cursor, no rows or no such column, and use closes the cursor in every case.
     */
    fun extractFilePath(context: Context, uri: Uri, selection: String = ""): String? {
        val cursor = context.contentResolver.query(uri, null, selection, null, null)
        return cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                if (columnIndex != -1) {
                    it.getString(columnIndex)
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * cameraType doubles as the request code. Inside CJPayH5Activity the listener is kept in a
     * per-activity SparseArray keyed by that code, so photo and pick listeners can coexist.
     * Elsewhere a relay activity is started and the listener goes into one static field, so a
     * later call replaces a pending one.
     */
    fun startCaptureActivity(
        activity: Activity,
        cameraIntent: Intent,
        cameraType: Int,
        callBack: ActivityResultListener
    ) {
        if (activity is CJPayH5Activity) {
            if (activity.mediaResultCallbacks == null) {
                activity.mediaResultCallbacks = SparseArray()
            }
            activity.mediaResultCallbacks.put(cameraType, callBack)
            activity.startActivityForResult(cameraIntent, cameraType)
        } else {
            CJPayChooseMediaCallBackActivity.mediaResultCallBack = callBack
            val intent = Intent(activity, CJPayChooseMediaCallBackActivity::class.java)
            intent.putExtra("CAMERA_INTENT", cameraIntent)
            intent.putExtra("CAMERA_TYPE", cameraType)
            activity.startActivity(intent)
        }
    }

    fun buildCaptureIntent(frontCamera: Boolean, uri: Uri?, sizeLimit: Int, isImage: Boolean): Intent {
        val action = if (isImage) MediaStore.ACTION_IMAGE_CAPTURE else MediaStore.ACTION_VIDEO_CAPTURE
        return Intent(action).apply {
            if (uri != null) {
                putExtra(MediaStore.EXTRA_OUTPUT, uri)
                // Video-only extras treat sizeLimit as kilobytes. For example, 5000 gives quality
                // 0 and 5,120,000 bytes, while 30000 gives quality 1 and is capped at 20,971,520
                // bytes. A value of 0 means the cap itself.
                if (!isImage) {
                    putExtra(
                        MediaStore.EXTRA_VIDEO_QUALITY,
                        if (sizeLimit > 10240) 1 else 0
                    )
                    putExtra(
                        MediaStore.EXTRA_SIZE_LIMIT,
                        if (sizeLimit == 0) 20971520L else minOf(sizeLimit * 1024L, 20971520L)
                    )
                }
                // Without an output Uri, no grant flags are added.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            putExtra("android.intent.extras.CAMERA_FACING", if (frontCamera) 1 else 0)
            putExtra("android.intent.extras.LENS_FACING_FRONT", if (frontCamera) 1 else 0)
            putExtra("android.intent.extra.USE_FRONT_CAMERA", frontCamera)
        }
    }

    fun saveFileWithPermission(
        activity: Activity,
        bridgeContext: BridgeContext,
        filePath: String,
        sizeLimit: Int,
        saveToDcim: Boolean
    ) {
        val file = File(filePath)
        // A missing path (including an empty string) or a zero-length file is reported as a user
        // cancel with code -1.
        if (!file.exists() || file.length() <= 0) {
            sendErrorResult(bridgeContext, -1, "user canceled")
            return
        }
        val saveFileAction = SaveFileAction(filePath, sizeLimit, file, bridgeContext)
        // Only gallery saves require WRITE_EXTERNAL_STORAGE before the file is handled;
        // app-private files proceed at once.
        if (saveToDcim) {
            requestPermissions(
                activity,
                bridgeContext,
                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                saveFileAction
            )
        } else {
            saveFileAction()
        }
    }

    fun requestPermissions(
        activity: Activity,
        bridgeContext: BridgeContext,
        permissions: Array<String>,
        callback: () -> Unit
    ) {
        // all over an empty array is true, so an empty request runs the callback immediately.
        val hasPermission = permissions.all { permission ->
            PermissionManager.hasPermission(activity, permission)
        }
        if (hasPermission) {
            callback()
        } else {
            // Asks with request code 0. PermissionResultHandler later either runs callback or
            // reports code -2.
            PermissionManager.getInstance().requestPermissions(
                activity,
                0,
                permissions,
                Array(permissions.size) { "" },
                PermissionResultHandler(permissions, activity, bridgeContext, callback)
            )
        }
    }

    fun sendErrorResult(bridgeContext: BridgeContext, code: Int, message: String) {
        bridgeContext.sendResult(
            BridgeResult.createErrorResult(message).also {
                it.code = code
            }
        )
    }

    /**
     * Sends code 1 when there is no activity. sourceType "album" picks from the gallery, "video"
     * records, and any other value, including an empty one, takes a photo. Only cameraType "front"
     * and saveToDCIM "1" turn those options on.
     */
    fun chooseMedia(
        bridgeContext: BridgeContext,
        cameraType: String,
        sourceType: String,
        sizeLimit: Int,
        saveToDCIM: String
    ) {
        val activity = bridgeContext.activity
        if (activity == null) {
            sendErrorResult(bridgeContext, 1, "null activity")
            return
        }
        when (sourceType) {
            "album" -> {
                requestPermissions(
                    activity,
                    bridgeContext,
                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                    PickImageAction(activity, bridgeContext, sizeLimit)
                )
            }

            "video" -> {
                requestPermissions(
                    activity,
                    bridgeContext,
                    arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"),
                    RecordVideoAction(activity, cameraType == "front", sizeLimit, bridgeContext)
                )
            }
            else ->{
                val needFrontCamera = cameraType == "front"
                val saveDcim = saveToDCIM == "1"
                val permissions = if (saveDcim) {
                    arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                } else {
                    arrayOf("android.permission.CAMERA")
                }
                // The holder starts empty so that CaptureResultCallback can tell whether an
                // app-private path was recorded.
                val cachePath = Ref.ObjectRef<String>().apply { element = "" }
                requestPermissions(
                    activity,
                    bridgeContext,
                    permissions,
                    CaptureAction(saveDcim, activity, cachePath, needFrontCamera, sizeLimit, bridgeContext)
                )
            }
        }
    }

    object Base64Signer {
        @JvmStatic
        fun encryptToBase64Url(rawData: ByteArray, publicKey: String): String? {
            return if (rawData.isEmpty()) {
                null
            } else {
                val result = intArrayOf(-1)
                val base64 = Base64.encodeToString(rawData, 2)
                val signed = if (TextUtils.isEmpty(base64)) {
                    null
                } else if (publicKey.isBlank()) {
                    // 没有公钥时直接返回未加密的Base64
                    base64
                } else {
                    // Encrypted output is mapped to the URL-safe alphabet and stripped of '='
                    // padding; for example, "a+b/c==" becomes "a-b_c". The blank-key branch keeps
                    // standard Base64 with padding.
                    Tfcc().encrypt(publicKey, base64, result)
                        .takeIf { !TextUtils.isEmpty(it) }
                        ?.replace('+', '-')
                        ?.replace('/', '_')
                        ?.let { Pattern.compile("=").matcher(it).replaceAll("") }
                }
                signed
            }
        }
    }
}
