/*
 * Checks a file chosen for upload, then builds and sends a JSON upload request and relays the
 * outcome through the bridge callback. run works on the thread that starts it. A missing or empty
 * file fails at once. A file the bitmap decoder cannot size is sent as raw bytes if it fits
 * maxSize. An image is decoded, compressed by ImageCompressor toward maxSize, and its bitmap
 * recycled. Both request builders are posted to the main looper and share one body layout of
 * public_key, params and media, and they report the response as a success or error result.
 */
package com.bytedance.sdk.empay.proguard.media

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils
import com.bytedance.sdk.empay.proguard.media.MediaPicker.Base64Signer
import com.bytedance.sdk.empay.proguard.subscription.BridgeResult
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class FileUploadTask(private val request: UploadAction) : Runnable {
    override fun run() {
        // A null path becomes an empty path, which fails the exists check and ends with the
        // file-not-exist error.
        val file = File(request.filePath ?: "").also {
            if (!it.exists() || it.length() == 0L) {
                MediaPicker.sendErrorResult(request.callback, 1, "file not exist")
                return
            }
        }

        // A file counts as an image only when the decoder reported both dimensions, and any
        // exception while probing sends the file down the raw path.
        val isImage = try {
            val options = BitmapFactory.Options()
            BitmapFactory.decodeFile(file.toString(), options)
            options.inJustDecodeBounds = true
            (options.outWidth != -1 && options.outHeight != -1)
        } catch (e: Exception) {
            false
        }

        if (!isImage) {
            val length = file.length()
            // For example, with maxSize 1000, a 1001-byte non-image file is refused here, while an
            // image of any size goes on to compression instead.
            if (length > request.maxSize) {
                MediaPicker.sendErrorResult(request.callback, 1, "file is too large to upload")
                return
            }

            Handler(Looper.getMainLooper()).post {
                request.performRequest(file)
            }

            return
        }

        // The image is decoded again in full because the probe's decode result was discarded.
        val bitmap = BitmapFactory.decodeFile(request.filePath)

        val bs = if (bitmap != null) {
            // The bitmap is recycled right after compression whether or not bytes came back, so it
            // must not be touched afterwards.
            ImageCompressor.compressBitmap(bitmap, request.maxSize).also {
                bitmap.recycle()
            }
        } else
            null

        // A null from a failed decode and a null from the compressor both end with the
        // unsupported-file error.
        if (bs == null) {
            MediaPicker.sendErrorResult(request.callback, 1, "unsupported file")
            return
        }

        val bytes = bs
        Handler(Looper.getMainLooper()).post {
            request.performEncryptedRequest(bytes)
        }
    }

    /**
     * Turns mapJson and paramsJson into maps, using empty ones when the string is null or empty.
     * It reads the whole file and uses Base64Signer.encryptToBase64Url when publicKey is
     * non-blank, and plain unwrapped Base64 otherwise.
     */
    private fun UploadAction.performRequest(file: File) {
        try {
            val map = if (mapJson.isNullOrEmpty())
                hashMapOf()
            else
                DisplayUtils.jsonToMap(JSONObject(mapJson))

            val jsonObject = if (paramsJson.isNullOrEmpty())
                JSONObject()
            else
                JSONObject(paramsJson)

            val param = DisplayUtils.jsonToMap(jsonObject)
            val meta = file.readBytes()
            val content = if (publicKey.isNotBlank()) {
                Base64Signer.encryptToBase64Url(meta, publicKey)
            } else {
                Base64.encodeToString(meta, Base64.NO_WRAP)
            }

            val json = JSONObject().apply {
                put("public_key", publicKey)
                put("params", jsonObject)
                put("media", content)
            }.toString()

            // The override a wraps the response JSON with an empty header and http_code 200 as a
            // success result, and b passes its JSON on as an error result with the message upload
            // fail.
            com.android.ttcjpaysdk.base.network.a.f(url, param, map, json, object : com.android.ttcjpaysdk.base.network.f {
                override fun a(responseJson: JSONObject) {
                    callback.sendResult(BridgeResult.createSuccessResult(JSONObject().apply {
                        try {
                            put("response", responseJson)
                            put("header", "")
                            put("http_code", 200)
                        } catch (e: Exception) {
                            // the result is sent with whatever was filled in
                        }
                    }, ""))
                }

                override fun b(json: JSONObject) {
                    callback.sendResult(BridgeResult.createErrorResult(json, "upload fail"))
                }
            })
        } catch (e: JSONException) {
            MediaPicker.sendErrorResult(request.callback, 1, "json convert fail")
        } catch (e: Exception) {
            MediaPicker.sendErrorResult(request.callback, 1, "unknown error")
        }
    }

    /**
     * Used for the compressed image bytes. Unlike performRequest, it calls Base64Signer even when
     * publicKey is blank, and it puts an empty media string if that call returns null.
     */
    private fun UploadAction.performEncryptedRequest(bytes: ByteArray) {
        try {
            val content = Base64Signer.encryptToBase64Url(bytes, publicKey)
            val map = if (mapJson.isNullOrEmpty())
                hashMapOf()
            else
                DisplayUtils.jsonToMap(JSONObject(mapJson))
            val jsonObject = if (paramsJson.isNullOrEmpty())
                JSONObject()
            else
                JSONObject(paramsJson)
            val param = DisplayUtils.jsonToMap(jsonObject)

            val json = JSONObject().apply {
                put("public_key", publicKey)
                put("params", jsonObject)
                put("media", content ?: "")
            }.toString()

            com.android.ttcjpaysdk.base.network.a.f(url, param, map, json, object : com.android.ttcjpaysdk.base.network.f {
                override fun a(responseJson: JSONObject) {
                    callback.sendResult(BridgeResult.createSuccessResult(JSONObject().apply {
                        try {
                            put("response", responseJson)
                            put("header", "")
                            put("http_code", 200)
                        } catch (e: Exception) {
                            // the result is sent with whatever was filled in
                        }
                    }, ""))
                }

                override fun b(json: JSONObject) {
                    callback.sendResult(BridgeResult.createErrorResult(json, "upload fail"))
                }
            })
        } catch (e: JSONException) {
            MediaPicker.sendErrorResult(request.callback, 1, "json convert fail")
        } catch (e: Exception) {
            MediaPicker.sendErrorResult(request.callback, 1, "unknown error")
        }
    }
}
