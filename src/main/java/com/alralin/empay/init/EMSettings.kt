package com.alralin.empay.init

/**
 * How a paid order is polled: the config's values, or 1 s and 5 rounds.
 */
object EMSettings {
    fun checkOrderTimeInterval(): Long = EMInfo.config?.checkOrderTimeInterval ?: 1000L

    fun checkOrderCount(): Int = EMInfo.config?.checkOrderCount ?: 5
}
