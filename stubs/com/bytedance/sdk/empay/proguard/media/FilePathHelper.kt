package com.bytedance.sdk.empay.proguard.media

/**
 * Stand-in for the TTCJPay SDK's helper that turns a local file path into the "file_path" a page
 * gets (ImagePathDecoder turns it back); here the path is handed on as it is.
 */
class FilePathHelper {
    fun convertPath(path: String): String = path

    companion object {
        @JvmField
        val instance = FilePathHelper()
    }
}
