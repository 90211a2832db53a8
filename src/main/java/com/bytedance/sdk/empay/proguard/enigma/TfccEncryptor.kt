/*
 * Implements Encryptor with the Tfcc library and reports version 3. encrypt Base64-encodes the
 * UTF-8 plaintext, encrypts it with the given key or a built-in key selected by
 * HostConfig.serverType, and turns the result into a URL-safe form without '='. decrypt maps the
 * URL-safe characters back, decrypts with the built-in key and Base64-decodes the output. Failures
 * are logged through EnigmaLogger and yield "".
 */
package com.bytedance.sdk.empay.proguard.enigma

import android.text.TextUtils
import android.util.Base64
import com.android.ttcjpaysdk.base.HostConfig
import com.bdcaijing.tfccsmsdk.Tfcc
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils

/**
 * tfcc加密
 * 版本号：3
 */
class TfccEncryptor : Encryptor {
    /**
     * Replaced by each encrypt call; decrypt reuses it when it is set and otherwise creates a
     * fresh Tfcc.
     */
    @JvmField
    var tfcc: Tfcc? = null

    override fun encrypt(rawData: String, key: String?): String {
        var encryptedText = ""
        if (rawData.isEmpty()) {
            EnigmaLogger.logParamsError("encrypt", "")
            return encryptedText
        }
        tfcc = Tfcc()
        // 若传入公钥则直接使用，否则使用本地密钥
        val tfccKeyText = if (key.isNullOrEmpty()) {
            String(
                if (HostConfig.serverType != 2) {
                    DisplayUtils.tfccKey
                } else {
                    DisplayUtils.tfccKeyAlt
                },
                Charsets.UTF_8
            )
        } else {
            key
        }
        // Out-parameter that Tfcc may fill; it stays -1 if Tfcc never writes it, and that value
        // goes into the error report.
        val errorCode = intArrayOf(-1)

        val base64Text = Base64.encodeToString(rawData.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        if (!TextUtils.isEmpty(base64Text)) {
            try {
                val result: String? = tfcc!!.encrypt(tfccKeyText, base64Text, errorCode)
                if (result.isNullOrEmpty()) {
                    EnigmaLogger.logError("encrypt", "${errorCode[0]}", "加密失败")
                } else {
                    // For example, "ab+/c==" becomes "ab-_c".
                    encryptedText = result.replace('+', '-')
                        .replace('/', '_')
                        .replace("=", "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                EnigmaLogger.logError("encrypt", "", "加密抛异常:${e.message}")
            }
        }
        return encryptedText
    }

    override fun decrypt(encryptedData: String): String {
        val errorCode = IntArray(1)
        try {
            if (encryptedData.isEmpty()) {
                EnigmaLogger.logParamsError("decrypt", "")
                return ""
            }
            val standardData = encryptedData.replace('-', '+')
                .replace('_', '/')
            // Decryption always uses the built-in key, even when encrypt was given a public key.
            val decryptData = (tfcc ?: Tfcc()).decrypt(
                String(
                    if (HostConfig.serverType != 2) {
                        DisplayUtils.tfccKey
                    } else {
                        DisplayUtils.tfccKeyAlt
                    },
                    Charsets.UTF_8
                ),
                standardData,
                errorCode,
            )
            // The Tfcc output is treated as Base64 text of the plaintext, mirroring the encoding
            // step in encrypt.
            val base64Text = Base64.decode(
                decryptData.toByteArray(Charsets.UTF_8), Base64.NO_WRAP
            )
            return String(base64Text, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            // errorCode starts at 0 here, unlike the -1 used in encrypt.
            EnigmaLogger.logError("decrypt", "${errorCode[0]}", "解密抛异常:${e.message}")
        }
        return ""
    }

    override fun getVersion(): Int {
        return 3
    }
}
