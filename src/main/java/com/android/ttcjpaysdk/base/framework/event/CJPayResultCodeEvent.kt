/*
 * Bus event carrying a required, read-only result code string.
 */
package com.android.ttcjpaysdk.base.framework.event

class CJPayResultCodeEvent(@JvmField val code: String) : com.bytedance.sdk.empay.proguard.eventbus.BaseEvent()
