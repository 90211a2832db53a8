/*
 * Bus event carrying a read-only from string, empty by default.
 */
package com.android.ttcjpaysdk.base.framework.event

class CJPayFromEvent @JvmOverloads constructor(@JvmField val from: String = "") : com.bytedance.sdk.empay.proguard.eventbus.BaseEvent()
