/*
 * Holds a captured file, its path and the bridge callback, and when invoked reports the file's
 * details from a new thread.
 */
package com.bytedance.sdk.empay.proguard.media

import com.bytedance.sdk.empay.proguard.subscription.BridgeContext
import java.io.File

class FileResultAction(val file: File, val filePath: String, val callback: BridgeContext) : () -> Unit {
    override fun invoke() {
        Thread(FileInfoResultTask(this)).start()
    }
}
