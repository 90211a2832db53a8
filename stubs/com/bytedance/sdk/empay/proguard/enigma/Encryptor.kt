package com.bytedance.sdk.empay.proguard.enigma

/**
 * Stand-in for the TTCJPay SDK's encryptor interface (TfccEncryptor is one).
 */
interface Encryptor {
    fun encrypt(rawData: String, key: String?): String

    fun decrypt(encryptedData: String): String

    fun getVersion(): Int
}
