package com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean

import com.android.ttcjpaysdk.base.json.CJPayObject
import com.android.ttcjpaysdk.base.ui.data.CJPayButtonInfo
import java.io.Serializable

/**
 * Stand-in for the TTCJPay SDK's answer bean of tp.customer.bind_bytepay: whether the binding is
 * complete, or where to go on, or the dialog to show. "UM0000" is a good answer.
 */
class CJPayBindBytePayBean(
    var code: String = "",
    var msg: String = "",
    var is_complete: Boolean = false,
    var redirect_url: String = "",
    var is_redirect_url_lynx: Boolean = false,
    var button_info: CJPayButtonInfo? = null
) : CJPayObject, Serializable {
    val isResponseOK: Boolean
        get() = "UM0000" == code
}
