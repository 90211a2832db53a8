/*
 * Bundles the upload inputs and, when invoked, runs FileUploadTask on a new thread so that file
 * reading and compression happen off the caller's thread.
 */
package com.bytedance.sdk.empay.proguard.media

import com.bytedance.sdk.empay.proguard.subscription.BridgeContext

class UploadAction(
    val filePath: String?, val callback: BridgeContext,
    val maxSize: Int, val publicKey: String, val mapJson: String?, val paramsJson: String?,
    val url: String
) : () -> Unit {

    override fun invoke() {
        Thread(FileUploadTask(this)).start()
    }
}
