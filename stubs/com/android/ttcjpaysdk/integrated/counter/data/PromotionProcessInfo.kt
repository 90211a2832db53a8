package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.CJPayObject
import java.io.Serializable

/**
 * Stand-in for the TTCJPay SDK's promotion process of a pay type.
 */
class PromotionProcessInfo(var process_id: String = "") : CJPayObject, Serializable
