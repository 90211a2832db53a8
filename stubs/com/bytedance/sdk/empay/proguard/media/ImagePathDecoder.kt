package com.bytedance.sdk.empay.proguard.media

/**
 * Stand-in for the TTCJPay SDK's reader of a page's "file_path" (see FilePathHelper): the local
 * path, or null for a blank one.
 */
object ImagePathDecoder {
    @JvmStatic
    fun decode(filePath: String): String? = filePath.ifBlank { null }
}
