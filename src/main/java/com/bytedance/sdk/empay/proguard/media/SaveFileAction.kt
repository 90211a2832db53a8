/*
 * Passes an already-validated file and its limits to SaveFileRunnable, which runs on a newly
 * started thread.
 */
package com.bytedance.sdk.empay.proguard.media

import com.bytedance.sdk.empay.proguard.subscription.BridgeContext
import java.io.File

internal class SaveFileAction(
    val filePath: String,
    val sizeLimit: Int,
    val file: File,
    val bridgeContext: BridgeContext
) : () -> Unit {

    override fun invoke() {
        Thread(SaveFileRunnable(this)).start()
    }
}
