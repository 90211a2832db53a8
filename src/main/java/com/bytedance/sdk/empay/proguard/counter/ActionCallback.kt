/*
 * Declares one callback with a single no-argument onResult method.
 */
package com.bytedance.sdk.empay.proguard.counter

interface ActionCallback {
    fun onResult()
}
