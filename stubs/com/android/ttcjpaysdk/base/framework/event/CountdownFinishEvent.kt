package com.android.ttcjpaysdk.base.framework.event

import com.bytedance.sdk.empay.proguard.eventbus.BaseEvent

/**
 * Stand-in for the TTCJPay SDK's event that an order's countdown ran out.
 */
class CountdownFinishEvent : BaseEvent()
