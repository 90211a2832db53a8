package com.alralin.empay.model

/**
 * An auto-renewal as the server answers its cancel: its id, the order that signed it and the
 * time it was cancelled.
 */
class EMRenewal {
    var renewalId: Long = 0
    var tradeNo: String? = null
    var cancelTime: Long = 0
}
