package com.bytedance.sdk.empay.proguard.web

/**
 * Stand-in for the TTCJPay SDK's timing of an H5 pay page's load.
 */
class H5Timing {
    @JvmField
    var startTime = 0L
}
