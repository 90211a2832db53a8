package com.android.ttcjpaysdk.base.ui.data

import com.android.ttcjpaysdk.base.json.CJPayObject
import java.io.Serializable

/**
 * Stand-in for the TTCJPay SDK's button info of a gateway answer: the dialog it asks for.
 */
class CJPayButtonInfo(
    var main_title: String = "",
    var page_desc: String = "",
    var button_desc: String = ""
) : CJPayObject, Serializable
