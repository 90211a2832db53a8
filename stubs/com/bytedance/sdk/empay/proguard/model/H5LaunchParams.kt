package com.bytedance.sdk.empay.proguard.model

import android.net.Uri
import java.io.Serializable

/**
 * Stand-in for the TTCJPay SDK's launch info of an H5 page: its URL and how it is shown (a modal
 * page has a modalMode 0, 1 or 2), handed to the H5 activity as the "webviewInfo" extra.
 */
class H5LaunchParams(uri: Uri?) : Serializable {
    @JvmField
    var url: String? = uri?.toString()
    @JvmField
    var modalMode = -1
    @JvmField
    var transitionMode = 0
    @JvmField
    var fromScheme = false
    @JvmField
    var callbackId = -1
    @JvmField
    var hostBackUrl: String? = null
    @JvmField
    var requestType: String? = null
    @JvmField
    var formData: String? = null

    fun isModal(): Boolean = modalMode != -1
}
