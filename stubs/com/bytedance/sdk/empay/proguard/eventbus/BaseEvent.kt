package com.bytedance.sdk.empay.proguard.eventbus

/**
 * Stand-in for the TTCJPay SDK's base of its internal events.
 */
open class BaseEvent
