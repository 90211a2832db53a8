/*
 * Routes encryption and decryption through a single Encryptor chosen the first time the companion
 * object is used, and reports each operation to tracking. encrypt and decrypt first call
 * EnigmaLogger.logCall, which stores the source and field in EnigmaLogger's shared fields and
 * sends a call event. Null or empty input is then reported as a parameter error and yields "",
 * while other input goes to the encryptor. A result event follows, carrying the version, the
 * source and field read back from EnigmaLogger, and a success flag. md5 stands apart and is a
 * plain hex digest helper.
 */
package com.bytedance.sdk.empay.proguard.enigma

import com.android.ttcjpaysdk.base.Tracker
import com.android.ttcjpaysdk.base.service.CJPayServiceManager
import com.android.ttcjpaysdk.base.service.ICJPaySettingService
import com.android.ttcjpaysdk.base.service.IJCPayEncryptService
import com.bytedance.bdtracker.CJPayDialogFactory
import com.bytedance.sdk.empay.proguard.logging.Logger
import org.json.JSONException
import org.json.JSONObject
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 加解密工具类
 * 提供加解密、MD5 等功能，并上报调用日志。
 */
class EnigmaCrypto {
    companion object {
        // 加密实现，对外统一走 Encryptor 接口
        @JvmField
        val encryptor: Encryptor = createEncryptor()

        /**
         * 构建加密实现
         * encryptType=20 时优先使用 IJCPayEncryptService 提供的实现，否则回退 TfccEncryptor。
         */
        private fun createEncryptor(): Encryptor {
            val encryptSettingService = CJPayServiceManager.getInstance()
                .getIService(ICJPaySettingService::class.java)
            // If the setting service is missing, the type falls back to 3, which matches
            // TfccEncryptor's version and takes the Tfcc path.
            val encryptType = encryptSettingService?.encryptType ?: 3
            if (encryptType != 20) {
                return TfccEncryptor()
            }
            val encryptService = CJPayServiceManager.getInstance()
                .getIService(IJCPayEncryptService::class.java)
            val service = encryptService?.createEncryptInstance()
            // Even with type 20, the code falls back to TfccEncryptor when the encrypt service is
            // missing or returns null, or when the returned object is not an Encryptor.
            return service as? Encryptor ?: TfccEncryptor()
        }

        /**
         * 加密
         * @param rawData 待加密明文
         * @param publicKey 公钥
         */
        @JvmStatic
        fun encrypt(rawData: String?, publicKey: String, enigmaSource: String, enigmaField: String?): String {
            // This call must come first, because it sets EnigmaLogger.enigmaSource and
            // enigmaField, which the result event below reads back.
            EnigmaLogger.logCall("encrypt", enigmaSource, enigmaField)
            // Null or empty rawData never reaches the encryptor, so the result is "" and the event
            // reports enigma_result 0.
            val result = if (rawData.isNullOrEmpty()) {
                EnigmaLogger.logParamsError("encrypt", "rawData")
                ""
            } else {
                encryptor.encrypt(rawData, publicKey)
            }

            // Success is judged only by non-empty output; for example, a Tfcc failure returns ""
            // and is reported as 0.
            val enigmaResult = result.isNotEmpty()
            val enigmaParams = JSONObject()
            try {
                enigmaParams.put("enigma_type", "encrypt")
                enigmaParams.put("enigma_result", if (enigmaResult) 1 else 0)
            } catch (ignored: Exception) {
            }

            // The enigma keys are copied onto these common params, and JSONObject.put replaces any
            // key that already has the same name.
            val params = CJPayDialogFactory.getCommonParams("", "")
            try {
                params.put("enigma_version", getVersion())
                params.put("enigma_source", EnigmaLogger.enigmaSource)
                params.put("enigma_field", EnigmaLogger.enigmaField)
                // Copying key by key puts enigma_type and enigma_result at the top level of the
                // event rather than in a nested object.
                enigmaParams.keys().forEach { key ->
                    try {
                        val value = enigmaParams.get(key)
                        params.put(key, value)
                    } catch (ignore: JSONException) {
                        ignore.printStackTrace()
                    }
                }
            } catch (ignored: Exception) {
            }

            Logger.log("wallet_rd_enigma_result", params.toString(), true)
            Tracker.getInstance().trackEvent("wallet_rd_enigma_result", params)
            Tracker.getInstance().reportEvent("wallet_rd_enigma_result", params)

            // Failure is signalled by "" rather than null, so callers must test for emptiness.
            return result
        }

        /**
         * 解密
         * @param encryptedData 待解密密文
         */
        @JvmStatic
        fun decrypt(encryptedData: String?, enigmaSource: String, enigmaField: String?): String {
            EnigmaLogger.logCall("decrypt", enigmaSource, enigmaField)
            val finalResult = if (encryptedData.isNullOrEmpty()) {
                EnigmaLogger.logParamsError("decrypt", "")
                ""
            } else {
                // No key is passed here; the implementation decides which key to decrypt with.
                encryptor.decrypt(encryptedData)
            }

            val enigmaResult = finalResult.isNotEmpty()
            val enigmaParams = JSONObject()
            try {
                enigmaParams.put("enigma_type", "decrypt")
                enigmaParams.put("enigma_result", if (enigmaResult) 1 else 0)
            } catch (ignored: Exception) {
            }

            val params = CJPayDialogFactory.getCommonParams("", "")
            try {
                params.put("enigma_version", getVersion())
                params.put("enigma_source", EnigmaLogger.enigmaSource)
                params.put("enigma_field", EnigmaLogger.enigmaField)
                enigmaParams.keys().forEach { key ->
                    try {
                        val value = enigmaParams.get(key)
                        params.put(key, value)
                    } catch (ignore: JSONException) {
                        ignore.printStackTrace()
                    }
                }
            } catch (ignored: Exception) {
            }

            Logger.log("wallet_rd_enigma_result", params.toString(), true)
            Tracker.getInstance().trackEvent("wallet_rd_enigma_result", params)
            Tracker.getInstance().reportEvent("wallet_rd_enigma_result", params)

            return finalResult
        }

        /**
         * MD5
         */
        @JvmStatic
        fun md5(text: String): String {
            // Empty text returns "" without hashing, so the result is not the digest of an empty
            // string.
            if (text.isEmpty()) return ""
            return try {
                val messageDigest = MessageDigest.getInstance("MD5")
                val result = StringBuilder()
                // Kotlin's toByteArray() encodes as UTF-8 by default.
                val digest = messageDigest.digest(text.toByteArray())
                for (i in digest.indices) {
                    // The 0xFF mask turns the signed byte into 0..255, so byte -1 gives "ff" and
                    // byte 10 gives "a", which is then padded to "0a"; the output is 32 lowercase
                    // hex characters.
                    var temp = Integer.toHexString(0xFF and digest[i].toInt())
                    if (temp.length == 1) {
                        temp = "0$temp"
                    }
                    result.append(temp)
                }
                result.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * 返回当前实现的版本号
         */
        @JvmStatic
        fun getVersion(): Int {
            // This is 3 when TfccEncryptor is in use, and it appears in every enigma event.
            return encryptor.getVersion()
        }
    }
}
