package com.alralin.empay

/**
 * What the host app hands to [EMPaySdk.init]: its TTCJPay app and merchant ids, and optionally how
 * the paid order is polled (null keeps the defaults of [com.alralin.empay.init.EMSettings]).
 */
class EMPayConfig(
    val appId: String?,
    val merchantId: String?,
    /** ms before the first order check; round n waits n times this. */
    val checkOrderTimeInterval: Long? = null,
    /** How many times the order is checked before -301. */
    val checkOrderCount: Int? = null
)
