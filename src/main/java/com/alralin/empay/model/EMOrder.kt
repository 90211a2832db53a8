package com.alralin.empay.model

/**
 * An order of the order backend: its trade number, the cashier params (a JSON object) and whether
 * it is paid; renewalId names the auto-renewal it signs (0 when none).
 */
class EMOrder {
    var tradeNo: String? = null
    var payData: String? = null
    var payStatus: Int = 0
    var renewalId: Long = 0

    fun isRight(): Boolean = !tradeNo.isNullOrEmpty() && !payData.isNullOrEmpty()

    fun isPaySuccess(): Boolean = payStatus == PAID

    companion object {
        const val PAID = 1
    }
}
