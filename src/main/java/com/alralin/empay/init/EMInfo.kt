package com.alralin.empay.init

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alralin.empay.EMPayConfig

/**
 * What [com.alralin.empay.EMPaySdk.init] was given, and the main-thread handler that answers and
 * order checks run on.
 */
object EMInfo {
    var context: Context? = null
    var config: EMPayConfig? = null
    val mainH = Handler(Looper.getMainLooper())
}
