package com.android.ttcjpaysdk.integrated.counter

import android.content.Context
import android.widget.TextView

/**
 * Stand-in for the TTCJPay SDK's label styling of a method row: a usable row's label is enabled,
 * an unusable row's label disabled.
 */
object CounterStyleUtils {
    @JvmStatic
    fun updateLabelStyle(label: TextView, context: Context, enabled: Boolean, style: Int) {
        label.isEnabled = enabled
    }
}
