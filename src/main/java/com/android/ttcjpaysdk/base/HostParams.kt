/*
 * Carries launch parameters from the host and decides how to read them. getType treats a non-empty
 * payInfo as a third-party-app launch, otherwise a non-empty token as a browser launch, and
 * anything else as unknown. getParam parses payInfo as JSON for third-party launches and uses the
 * params map in every other case.
 */
package com.android.ttcjpaysdk.base

import java.io.Serializable
import org.json.JSONObject

class HostParams : Serializable {
    @JvmField
    var mode: Int = 0
    @JvmField
    var params: Map<String, String>? = HashMap<String, String>()
    @JvmField
    var rooterCreateTime: String = ""
    @JvmField
    var coldStart: String = ""
    @JvmField
    var nickName: String = ""
    @JvmField
    var avatar: String = ""
    @JvmField
    var bindPhone: String = ""
    @JvmField
    var dypayVersion: String = ""
    @JvmField
    var token: String = ""
    @JvmField
    var payInfo: String = ""
    @JvmField
    var paySource: String = ""

    fun getType(): LaunchType {
        return when {
            this.payInfo.isNotEmpty() -> LaunchType.TYPE_THIRD_APP
            this.token.isNotEmpty() -> LaunchType.TYPE_BROWSER
            else -> LaunchType.TYPE_UNKNOWN
        }
    }

    fun getParam(key: String): String? {
        return if (getType() == LaunchType.TYPE_THIRD_APP) {
            // An unparsable payInfo is treated as an empty object
            val jsonObject = try {
                JSONObject(this.payInfo)
            } catch (e: Exception) {
                JSONObject()
            }
            // A missing key gives an empty string here, while the map path below gives null.
            jsonObject.optString(key)
        } else {
            params?.get(key)
        }
    }
}
