/*
 * Holds a mutable open timestamp that starts at 0, and the OpenType choices: third app, browser or
 * unknown.
 */
package com.bytedance.sdk.empay.proguard.enums

object PayTypes {
    var openTimestamp = 0L

    enum class OpenType {
        TYPE_THIRD_APP,
        TYPE_BROWSER,
        TYPE_UNKNOWN
    }
}
