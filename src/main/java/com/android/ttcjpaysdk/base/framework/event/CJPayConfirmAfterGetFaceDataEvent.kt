/*
 * Carries face-verification results through the event bus and turns them into JSON request
 * parameters for two consumers. The sender sets a source code, and the event compares it with four
 * fixed codes to tell which flow raised it. The cash-desk builder and the member builder both
 * start from the same three common keys, then add their own scene keys.
 */
package com.android.ttcjpaysdk.base.framework.event

import com.android.ttcjpaysdk.base.json.CJPayJsonField
import com.android.ttcjpaysdk.base.json.CJPayObject
import com.bytedance.bdtracker.g
import org.json.JSONObject

/**
 * All strings default to empty, and source defaults to -1. That matches none of the four codes, so
 * every isFrom property is false until the sender sets source.
 */
class CJPayConfirmAfterGetFaceDataEvent constructor(
        @JvmField
        var ticket: String = "",
        @JvmField
        var sdkData: String = "",
        @JvmField
        var faceAppId: String = "",
        @JvmField
        var scene: String = "",
        @JvmField
        @CJPayJsonField
        var source: Int = -1,
        @JvmField
        var faceScene: String = ""
) : com.bytedance.sdk.empay.proguard.eventbus.BaseEvent(), CJPayObject {

    /**
     * Each isFrom property compares source with exactly one of these distinct codes, so at most
     * one of them is true for any event.
     */
    companion object {
        private const val PAY_SOURCE = 1000
        private const val BIND_CARD_SOURCE = 1001
        private const val BULLET_FACE_SOURCE = 1003
        private const val PWD_WRONG_VERIFY_SOURCE = 1004
    }

    val isFromPay: Boolean
        get() = this.source == PAY_SOURCE

    val isFromBindCard: Boolean
        get() = this.source == BIND_CARD_SOURCE

    val isFromPwdWrongVerify: Boolean
        get() = this.source == PWD_WRONG_VERIFY_SOURCE

    val isFromBullet: Boolean
        get() = this.source == BULLET_FACE_SOURCE

    /**
     * Builds a new JSONObject on each call and hands g.U the keys face_app_id, face_veri_ticket
     * and face_sdk_data with this event's values. The labelled this@ is needed because a plain
     * this inside apply is the JSONObject.
     */
    private fun getCommonFaceCheckParams(): JSONObject {
        return JSONObject().apply {
            g.U(this, "face_app_id", this@CJPayConfirmAfterGetFaceDataEvent.faceAppId)
            g.U(this, "face_veri_ticket", this@CJPayConfirmAfterGetFaceDataEvent.ticket)
            g.U(this, "face_sdk_data", this@CJPayConfirmAfterGetFaceDataEvent.sdkData)
        }
    }

    /**
     * In the cash-desk variant, scene goes under the key face_scene and faceScene is not read.
     */
    fun getFaceCheckParamsForCashDesk(): JSONObject {
        return getCommonFaceCheckParams().apply {
            g.U(this, "face_scene", this@CJPayConfirmAfterGetFaceDataEvent.scene)
        }
    }

    /**
     * In the member variant, scene goes under scene and faceScene under face_scene, so the two
     * fields land in separate keys.
     */
    fun getFaceCheckParamsForMember(): JSONObject {
        return getCommonFaceCheckParams().apply {
            g.U(this, "scene", this@CJPayConfirmAfterGetFaceDataEvent.scene)
            g.U(this, "face_scene", this@CJPayConfirmAfterGetFaceDataEvent.faceScene)
        }
    }
}
