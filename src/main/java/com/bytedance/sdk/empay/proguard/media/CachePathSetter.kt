/*
 * Writes the camera output path it receives into the shared path holder of its CaptureAction.
 */
package com.bytedance.sdk.empay.proguard.media

internal class CachePathSetter(private val captureAction: CaptureAction) : (String) -> Unit {

    override fun invoke(path: String) {
        captureAction.pathHolder.element = path
    }
}
