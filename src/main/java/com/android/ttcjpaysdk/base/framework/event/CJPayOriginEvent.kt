/*
 * Bus event carrying a required, read-only from string.
 */
package com.android.ttcjpaysdk.base.framework.event

class CJPayOriginEvent(@JvmField val from: String) : com.bytedance.sdk.empay.proguard.eventbus.BaseEvent()
