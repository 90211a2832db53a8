/*
 * Bus event pairing an event code with a data string, both empty by default.
 */
package com.android.ttcjpaysdk.base.framework.event

import com.android.ttcjpaysdk.base.json.CJPayObject

class CJPayMiniAppCallbackEvent constructor(@JvmField var eventCode:String = "", @JvmField var data:String = "") : com.bytedance.sdk.empay.proguard.eventbus.BaseEvent(),
    CJPayObject {

    /**
     * String constants for the two card states, has_card and none_card.
     */
    companion object {

        /** 有卡 **/
        const val HAS_CARD = "has_card"

        /** 无卡 **/
        const val NONE_CARD = "none_card"

    }

}
