package com.android.ttcjpaysdk.base.framework

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Stand-in for the TTCJPay SDK's half-screen page fragment: its panel, its dimmed background and
 * the transition it is pushed with (-1 = the navigator's own).
 */
open class BaseFragment : Fragment() {
    @JvmField
    var panelView: View? = null
    @JvmField
    var bgView: View? = null
    @JvmField
    var isBgEnabled = false
    @JvmField
    var transitionId = -1
}
