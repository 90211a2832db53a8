package com.android.ttcjpaysdk.base.h5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.sdk.empay.proguard.media.ActivityResultListener

/**
 * Stand-in for the TTCJPay SDK's media-picking trampoline: it starts the "CAMERA_INTENT" extra for
 * a result ("CAMERA_TYPE" request code), hands the result to [mediaResultCallBack] and finishes.
 */
class CJPayChooseMediaCallBackActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val cameraIntent = intent.getParcelableExtra<Intent>("CAMERA_INTENT")
        if (savedInstanceState == null && cameraIntent != null) {
            @Suppress("DEPRECATION")
            startActivityForResult(cameraIntent, intent.getIntExtra("CAMERA_TYPE", 0))
        }
    }

    @Deprecated("framework API")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mediaResultCallBack?.onResult(requestCode, resultCode, data)
        mediaResultCallBack = null
        finish()
    }

    companion object {
        @JvmField
        var mediaResultCallBack: ActivityResultListener? = null
    }
}
