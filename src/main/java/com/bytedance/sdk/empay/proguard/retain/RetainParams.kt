/*
 * Mutable settings for one retention flow: the trade number, retention info, bonus and verify
 * flags, and the listener that receives dialog outcomes. The listener defaults to one that ignores
 * every event. dialogType works out which message set applies, and subclasses may override it or
 * isSkipRetain.
 */
package com.bytedance.sdk.empay.proguard.retain

import com.android.ttcjpaysdk.base.ui.data.RetainInfo

open class RetainParams(
    @JvmField var tradeNo: String = "",
    @JvmField var retainInfo: RetainInfo? = null,
    @JvmField var hasBonus: Boolean = false,
    @JvmField var hasVerify: Boolean = false,
    @JvmField var actionListener: RetainActionListener = NoOpRetainActionListener(),
) {

    /** 挽留类型：0 无挽留文案，1 普通文案，2 优惠文案。*/
    open val dialogType: Int
        get() {
            // Example: null info gives 0. New-style info with hasBonus false and a non-empty text
            // list gives 1. New-style info with hasBonus true and a non-empty bonus list gives 2.
            // New-style info never consults the single-string fields.
            val info = retainInfo ?: return 0
            return when {
                info.isNewStyle() -> {
                    when {
                        hasBonus && info.retain_msg_bonus_list.isNotEmpty() -> 2
                        info.retain_msg_text_list.isNotEmpty() -> 1
                        else -> 0
                    }
                }
                hasBonus && info.retain_msg_bonus.isNotEmpty() -> 2
                info.retain_msg_text.isNotEmpty() -> 1
                else -> 0
            }
        }

    open val isSkipRetain: Boolean get() = false
}
