/*
 * Bus event whose constructor takes a downgrade flag that defaults to false.
 */
package com.android.ttcjpaysdk.base.framework.event

class CJPayFlagEvent constructor(isDowngrade: Boolean = false) : com.bytedance.sdk.empay.proguard.eventbus.BaseEvent()
