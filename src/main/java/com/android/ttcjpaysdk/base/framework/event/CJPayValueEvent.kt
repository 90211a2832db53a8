/*
 * Bus event carrying a read-only string value that may be null.
 */
package com.android.ttcjpaysdk.base.framework.event

class CJPayValueEvent(@JvmField val value: String?) : com.bytedance.sdk.empay.proguard.eventbus.BaseEvent()
