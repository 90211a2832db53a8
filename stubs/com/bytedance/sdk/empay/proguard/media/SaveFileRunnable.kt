package com.bytedance.sdk.empay.proguard.media

import android.graphics.BitmapFactory
import android.util.Base64
import com.bytedance.sdk.empay.proguard.subscription.BridgeResult
import org.json.JSONObject

/**
 * Stand-in for the TTCJPay SDK's task that hands a chosen or taken picture to the page: the image
 * compressed to the size limit (KB, 0 = the compressor's default) as base64, with its path.
 */
internal class SaveFileRunnable(private val action: SaveFileAction) : Runnable {
    override fun run() {
        val bitmap = BitmapFactory.decodeFile(action.filePath)
        if (bitmap == null) {
            MediaPicker.sendErrorResult(action.bridgeContext, 1, "unsupported file")
            return
        }
        val bytes = if (action.sizeLimit > 0) ImageCompressor.compressBitmap(bitmap, action.sizeLimit * 1024)
        else ImageCompressor.compressBitmap(bitmap)
        val data = JSONObject()
            .put("media_type", "image")
            .put("size", bytes.size)
            .put("file_path", FilePathHelper.instance.convertPath(action.filePath))
            .put("meta_file", Base64.encodeToString(bytes, Base64.NO_WRAP))
        action.bridgeContext.sendResult(BridgeResult.createSuccessResult(data, ""))
    }
}
