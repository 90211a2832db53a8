package com.android.ttcjpaysdk.base.ui.data

import com.android.ttcjpaysdk.base.json.CJPayObject
import java.io.Serializable

/**
 * Stand-in for the TTCJPay SDK's button info of a gateway answer: the dialog it asks for, its
 * buttons' texts and the action codes they carry ("2" and "5" are two-button types).
 */
class CJPayButtonInfo(
    var main_title: String = "",
    var page_desc: String = "",
    var button_desc: String = "",
    var left_button_desc: String = "",
    var right_button_desc: String = "",
    var button_type: String = "",
    var action: Int = 0,
    var left_button_action: Int = 0,
    var right_button_action: Int = 0
) : CJPayObject, Serializable
