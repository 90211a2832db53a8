/*
 * Bus event carrying a required, read-only token string.
 */
package com.android.ttcjpaysdk.base.framework.event

class CJPayTokenEvent(@JvmField val token: String) : com.bytedance.sdk.empay.proguard.eventbus.BaseEvent()
