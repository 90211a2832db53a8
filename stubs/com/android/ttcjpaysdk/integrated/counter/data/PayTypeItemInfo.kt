package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.CJPayObject
import java.io.Serializable

/**
 * Stand-in for the TTCJPay SDK's pay-type item of the counter: the paying user and the promotion
 * process.
 */
class PayTypeItemInfo(
    var user_info: UserInfo = UserInfo(),
    var promotion_process: PromotionProcessInfo = PromotionProcessInfo()
) : CJPayObject, Serializable {
    class UserInfo(var uid: String = "") : CJPayObject, Serializable
}
