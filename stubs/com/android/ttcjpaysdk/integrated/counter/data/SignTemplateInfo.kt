package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.CJPayObject
import java.io.Serializable

/**
 * Stand-in for the TTCJPay SDK's sign template of a sign query (QuerySignInfo).
 */
class SignTemplateInfo : CJPayObject, Serializable
