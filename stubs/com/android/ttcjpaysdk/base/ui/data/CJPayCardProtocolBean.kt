package com.android.ttcjpaysdk.base.ui.data

import com.android.ttcjpaysdk.base.json.CJPayObject
import java.io.Serializable

/**
 * Stand-in for the TTCJPay SDK's protocol entry: the group it is shown in.
 */
class CJPayCardProtocolBean(var group: String = "") : CJPayObject, Serializable
