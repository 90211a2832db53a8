/*
 * Holds one global mutable list of pending event objects that any caller can modify.
 */
package com.bytedance.sdk.empay.proguard.events

object PendingEvents {
    @JvmField
    var pendingEvents: MutableList<Any> = ArrayList()
}
