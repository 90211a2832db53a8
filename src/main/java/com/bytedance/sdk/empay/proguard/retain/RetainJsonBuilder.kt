/*
 * Turns retention dialog state into the JSON passed to RetainActionListener callbacks. buildParams
 * sets the click and discount flags, then adds bonus fields from RetainInfo: through
 * buildBonusInfo for new-style info or getBonusLabel for old-style info. It adds the verification
 * texts only when asked to. RetainDialogContent carries the dialog's texts plus the flags that the
 * click listeners read back.
 */
package com.bytedance.sdk.empay.proguard.retain

import com.android.ttcjpaysdk.base.ui.data.RetainInfo
import org.json.JSONObject

object RetainJsonBuilder {

    fun buildParams(
        hasVerify: Boolean,
        isButtonClick: Boolean,
        isBonus: Boolean,
        retainInfo: RetainInfo?,
        dialogType: Int,
        anotherVerifyTxt: String,
        anotherVerifyType: String,
        buttonVerify: String,
    ): JSONObject {
        val paramsJson = JSONObject()
        // Any exception stops filling and returns the keys written so far; nothing is thrown to
        // the caller.
        try {
            paramsJson.put("button_name", if (isButtonClick) 1 else 0)
            paramsJson.put("is_discount", if (isBonus) 1 else 0)
            if (retainInfo != null) {
                // New-style info contributes num, now and next from a message list. Old-style info
                // contributes a single activity_label string.
                if (retainInfo.isNewStyle()) {
                    val bonusJson = buildBonusInfo(retainInfo, dialogType)
                    // optInt and optString fall back to 0 and an empty string when buildBonusInfo
                    // did not set the key.
                    paramsJson.put("num", bonusJson.optInt("num"))
                    paramsJson.put("now", bonusJson.optString("now"))
                    paramsJson.put("next", bonusJson.optString("next"))
                } else {
                    paramsJson.put("activity_label", getBonusLabel(retainInfo, dialogType))
                }
            }
            // The three verification keys are written together or not at all. main_verify takes
            // anotherVerifyTxt and other_verify takes anotherVerifyType.
            if (hasVerify) {
                paramsJson.put("main_verify", anotherVerifyTxt)
                paramsJson.put("other_verify", anotherVerifyType)
                paramsJson.put("button_verify", buttonVerify)
            }
        } catch (e: Exception) {
        }
        return paramsJson
    }

    fun buildBonusInfo(retainInfo: RetainInfo, dialogType: Int): JSONObject {
        val jsonObject = JSONObject()
        try {
            // dialogType 1 reads the text list and 2 reads the bonus list, matching
            // RetainParams.dialogType. Any other value returns an empty object.
            val messageList = when (dialogType) {
                1 -> retainInfo.retain_msg_text_list
                2 -> retainInfo.retain_msg_bonus_list
                else -> null
            }
            messageList?.let { list ->
                jsonObject.put("num", list.size)
                for (info in list) {
                    // Only voucher types 1 and 2 are recorded, and when several entries share a
                    // type the last one wins, while num counts every entry. Example: entries of
                    // type 1, 1, 2 give num 3, now from the second entry and next from the third.
                    when (info.voucher_type) {
                        1 -> {
                            jsonObject.put("now", info.left_msg + "_" + info.right_msg)
                        }
                        2 -> {
                            jsonObject.put("next", info.left_msg + "_" + info.right_msg)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return jsonObject
    }

    fun getBonusLabel(retainInfo: RetainInfo, dialogType: Int): String {
        val msg = when (dialogType) {
            1 -> retainInfo.retain_msg_text
            2 -> retainInfo.retain_msg_bonus
            else -> ""
        }
        var str = ""
        // The label is the text between the first and last '$'. Example: "a$b$c" gives "b", while
        // text with one '$' or none gives an empty string.
        val indexOfFirst = msg.indexOf('$')
        val indexOfLast = msg.lastIndexOf('$')
        if (indexOfFirst != -1 && indexOfFirst < indexOfLast) {
            str = msg.substring(startIndex = indexOfFirst + 1, endIndex = indexOfLast)
        }
        return str
    }

    /**
     * isSecondary decides which KeepDialog button continues payment in RetainKeepDialogListener.
     * showVerify decides whether buildParams writes the verification keys.
     */
    class RetainDialogContent(
        @JvmField val title: String,
        @JvmField val content: Any,
        @JvmField val btnTxt: String,
        @JvmField val anotherVerify: String,
        @JvmField val isDiscount: Boolean,
        @JvmField val showVerify: Boolean,
        @JvmField val isSecondary: Boolean,
    )
}
