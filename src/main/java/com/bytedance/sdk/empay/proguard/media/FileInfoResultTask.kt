/*
 * Reads a captured file on a worker thread and sends the caller one success result whose JSON
 * holds the media type, byte size, a converted path and the file bytes as unwrapped Base64.
 */
package com.bytedance.sdk.empay.proguard.media

import android.util.Base64
import com.bytedance.sdk.empay.proguard.subscription.BridgeResult
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class FileInfoResultTask(val fileInfo: FileResultAction) : Runnable {

    override fun run() {
        val data = JSONObject()
        try {
            // Every value, including the full file read, is computed before the first put, so a
            // failed read leaves data empty.
            val fields = listOf<Pair<String, Any?>>(
                "media_type" to "video",
                "size" to fileInfo.file.length(),
                "file_path" to FilePathHelper.instance.convertPath(fileInfo.filePath),
                "meta_file" to Base64.encodeToString(fileInfo.file.readBytes(), Base64.NO_WRAP)
            )
            for ((key, value) in fields) {
                data.put(key, value)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Reached even after a JSON or I/O failure, so the success result may carry a partly
        // filled or empty object.
        fileInfo.callback.sendResult(BridgeResult.createSuccessResult(data, ""))
    }
}
