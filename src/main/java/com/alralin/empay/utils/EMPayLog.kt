/*
 * Passes an error message and its throwable to Android's error log.
 */
package com.alralin.empay.utils

import android.util.Log

/**
 * The library's log.
 */
object EMPayLog {
    fun e(tag: String, msg: String, th: Throwable?) {
        Log.e(tag, msg, th)
    }
}
