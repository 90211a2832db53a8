/*
 * Process-wide mutable strings for cold start and outer aid, both initially empty.
 */
package com.bytedance.sdk.empay.proguard.enums

object PayConstants {
    var coldStart = ""
    var outerAid = ""
}
