package com.bytedance.dataplatform.config

/**
 * Stand-ins for ByteDance's A/B experiment and setting client (not served): no experiment runs
 * here, so every key answers its default.
 */
class ExperimentKey<T>(val key: String, val type: Class<T>, val defaultValue: T) {
    private var sticky = false

    fun setSticky(sticky: Boolean): ExperimentKey<T> = apply { this.sticky = sticky }

    fun getValue(update: Boolean): T = defaultValue
}

interface SettingInternal {
    fun isSticky(): Boolean
}

class Setting private constructor() : SettingInternal {
    override fun isSticky(): Boolean = false

    companion object {
        @JvmField
        val INSTANCE = Setting()
    }
}

fun <T> setting(key: String, type: Class<T>, defaultValue: T, sticky: Boolean): T = defaultValue
