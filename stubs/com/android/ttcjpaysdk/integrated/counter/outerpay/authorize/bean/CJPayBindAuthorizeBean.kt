package com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean

import com.android.ttcjpaysdk.base.json.CJPayObject
import java.io.Serializable

/**
 * Stand-in for the TTCJPay SDK's answer bean of the authorize query: what is authorized and the
 * protocols to agree to. "UM0000" is a good answer.
 */
class CJPayBindAuthorizeBean(
    var code: String = "",
    var msg: String = "",
    var authorize_brief_info: AuthorizeBriefInfo = AuthorizeBriefInfo(),
    var protocol_group_contents: ProtocolGroupContents = ProtocolGroupContents()
) : CJPayObject, Serializable {
    val isResponseOK: Boolean
        get() = "UM0000" == code

    class AuthorizeBriefInfo(var display_desc: String = "") : CJPayObject, Serializable
}
