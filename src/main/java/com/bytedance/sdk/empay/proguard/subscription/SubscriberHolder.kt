/*
 * Wraps a subscriber object in a public field; the constructor also accepts a sticky flag and an
 * optional lifecycle.
 */
package com.bytedance.sdk.empay.proguard.subscription

import androidx.lifecycle.Lifecycle

class SubscriberHolder(
    @JvmField val subscriber: Any,
    sticky: Boolean,
    lifecycle: Lifecycle? = null
) {
    @JvmField
    val lifecycle: Lifecycle? = null
}
